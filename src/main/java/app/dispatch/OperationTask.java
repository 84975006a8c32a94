/*
 * Runnable that calls one static s0_2 method with the target: mode 0 calls a, mode 1 calls b, and
 * any other value calls c.
 */
package app.dispatch;

import com.adivery.sdk.s0_2;

public final class OperationTask implements Runnable {
   public final int mode;
   public final s0_2 target;

   public OperationTask(s0_2 target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         s0_2.a(this.target);
         break;
      case 1:
         s0_2.b(this.target);
         break;
      default:
         s0_2.c(this.target);
      }

   }
}
