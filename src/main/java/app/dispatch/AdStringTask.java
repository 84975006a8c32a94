/*
 * Runnable that passes the target and the fixed text to a static w0_2 method. Mode 0 calls w0_2.a,
 * and any other mode calls w0_2.b.
 */
package app.dispatch;

import com.adivery.sdk.w0_2;

public final class AdStringTask implements Runnable {
   public final int mode;
   public final w0_2 target;
   public final String text;

   public AdStringTask(w0_2 target, String text, int mode) {
      this.mode = mode;
      this.target = target;
      this.text = text;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         w0_2.a(this.target, this.text);
         break;
      default:
         w0_2.b(this.target, this.text);
      }

   }
}
