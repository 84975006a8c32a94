package com.adivery.sdk;

import android.view.View;

/**
 * Stand-in for the ad SDK's AdiveryBannerAdViewBase: records each call, with its arguments, in StandInCalls.
 */
public class AdiveryBannerAdViewBase {
   public static void a(AdiveryBannerAdViewBase view, View child) {
      StandInCalls.record("AdiveryBannerAdViewBase.a", view, child);
   }
}
