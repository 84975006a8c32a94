/*
 * Runnable that calls a static v0_2 method with the target. Mode 0 calls v0_2.a, and any other
 * value calls v0_2.b.
 */
package app.dispatch;

import com.adivery.sdk.v0_2;

public final class ViewActionTask implements Runnable {
   public final int mode;
   public final v0_2 target;

   public ViewActionTask(v0_2 target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         v0_2.a(this.target);
         break;
      default:
         v0_2.b(this.target);
      }

   }
}
