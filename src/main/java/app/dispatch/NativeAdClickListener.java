/*
 * Click listener that passes its fixed AdiveryNativeAd and the clicked view to
 * AdiveryNativeAdViewBase. Mode 0 uses its method a and any other mode uses b, and every click
 * repeats the same call.
 */
package app.dispatch;

import android.view.View;

import com.adivery.sdk.AdiveryNativeAdViewBase;
import com.adivery.sdk.networks.adivery.AdiveryNativeAd;

public final class NativeAdClickListener implements View.OnClickListener {
   public final int mode;
   public final AdiveryNativeAd target;

   public NativeAdClickListener(AdiveryNativeAd target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         AdiveryNativeAdViewBase.a(this.target, view);
         break;
      default:
         AdiveryNativeAdViewBase.b(this.target, view);
      }

   }
}
