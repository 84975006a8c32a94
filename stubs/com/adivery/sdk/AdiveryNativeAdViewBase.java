package com.adivery.sdk;

import android.view.View;
import com.adivery.sdk.networks.adivery.AdiveryNativeAd;

/**
 * Stand-in for the ad SDK's AdiveryNativeAdViewBase: records each call, with its arguments, in StandInCalls.
 */
public class AdiveryNativeAdViewBase {
   public static void a(AdiveryNativeAdViewBase target, View view) {
      StandInCalls.record("AdiveryNativeAdViewBase.a", target, view);
   }

   public static void a(AdiveryNativeAd ad, View view) {
      StandInCalls.record("AdiveryNativeAdViewBase.a", ad, view);
   }

   public static void b(AdiveryNativeAd ad, View view) {
      StandInCalls.record("AdiveryNativeAdViewBase.b", ad, view);
   }
}
