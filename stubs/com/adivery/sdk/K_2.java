package com.adivery.sdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK's K_2: records each call, with its arguments, in StandInCalls.
 */
public class K_2 {
   public static void a(Context context, String text) {
      StandInCalls.record("K_2.a", context, text);
   }
}
