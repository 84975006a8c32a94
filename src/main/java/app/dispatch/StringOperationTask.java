/*
 * Runnable that passes the target and the fixed text to a static s0_2 method. Mode 0 calls s0_2.a,
 * and any other value calls s0_2.b.
 */
package app.dispatch;

import com.adivery.sdk.s0_2;

public final class StringOperationTask implements Runnable {
   public final int mode;
   public final s0_2 target;
   public final String text;

   public StringOperationTask(s0_2 target, String text, int mode) {
      this.mode = mode;
      this.target = target;
      this.text = text;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         s0_2.a(this.target, this.text);
         break;
      default:
         s0_2.b(this.target, this.text);
      }

   }
}
