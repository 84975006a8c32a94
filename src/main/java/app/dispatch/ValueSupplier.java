/*
 * Producer whose get() computes a value from the B0_2 target on each call. Mode 0 returns
 * m_2.a(target), and any other mode returns x_2.h(target).
 */
package app.dispatch;

import app.functions.Producer;

import com.adivery.sdk.B0_2;
import com.adivery.sdk.m_2;

public final class ValueSupplier implements Producer {
   public final int mode;
   public final B0_2 target;

   public ValueSupplier(B0_2 target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object get() {
      switch(this.mode) {
      case 0:
         return m_2.a(this.target);
      default:
         return com.adivery.sdk.x_2.h(this.target);
      }
   }
}
