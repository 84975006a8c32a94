/*
 * Click listener that passes its target and the clicked view to a static method. Mode 0 casts the
 * target to AdiveryNativeAdViewBase, and any other mode casts it to z0_2. A target of the wrong
 * type throws ClassCastException on click.
 */
package app.dispatch;

import android.view.View;

import com.adivery.sdk.AdiveryNativeAdViewBase;
import com.adivery.sdk.z0_2;

public final class ClickDispatcher implements View.OnClickListener {
   public final int mode;
   public final Object target;

   public ClickDispatcher(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         AdiveryNativeAdViewBase.a((AdiveryNativeAdViewBase)this.target, view);
         break;
      default:
         z0_2.a((z0_2)this.target, view);
      }

   }
}
