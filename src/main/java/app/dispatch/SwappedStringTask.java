/*
 * Runnable that passes the target and text to a static t0_2 method. Unlike StringActionTask, mode
 * 0 calls t0_2.b and any other value calls t0_2.a.
 */
package app.dispatch;

import com.adivery.sdk.t0_2;

public final class SwappedStringTask implements Runnable {
   public final int mode;
   public final t0_2 target;
   public final String text;

   public SwappedStringTask(t0_2 target, String text, int mode) {
      this.mode = mode;
      this.target = target;
      this.text = text;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         t0_2.b(this.target, this.text);
         break;
      default:
         t0_2.a(this.target, this.text);
      }

   }
}
