/*
 * Runnable that calls one static u0_2 method with the target, chosen by mode: 0 calls e, 1 calls
 * d, and any other value calls c.
 */
package app.dispatch;

import com.adivery.sdk.u0_2;

public final class ActionTask implements Runnable {
   public final int mode;
   public final u0_2 target;

   public ActionTask(u0_2 target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         u0_2.e(this.target);
         break;
      case 1:
         u0_2.d(this.target);
         break;
      default:
         u0_2.c(this.target);
      }

   }
}
