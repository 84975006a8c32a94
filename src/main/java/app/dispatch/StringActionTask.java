/*
 * Runnable that passes the target and the fixed text to a static u0_2 method. Mode 0 calls u0_2.a,
 * and any other value calls u0_2.b.
 */
package app.dispatch;

import com.adivery.sdk.u0_2;

public final class StringActionTask implements Runnable {
   public final int mode;
   public final u0_2 target;
   public final String text;

   public StringActionTask(u0_2 target, String text, int mode) {
      this.mode = mode;
      this.target = target;
      this.text = text;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         u0_2.a(this.target, this.text);
         break;
      default:
         u0_2.b(this.target, this.text);
      }

   }
}
