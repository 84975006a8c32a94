package com.adivery.sdk.networks.adivery;

import android.content.Context;

import com.adivery.sdk.StandInCalls;

/**
 * Stand-in for the ad SDK's AdActivity: its nested a_2 records each call, with its arguments, in
 * StandInCalls.
 */
public class AdActivity {
   public static class a_2 {
      public static void a(com.adivery.sdk.networks.adivery.a_2 ad, Context context) {
         StandInCalls.record("AdActivity.a_2.a", ad, context);
      }
   }
}
