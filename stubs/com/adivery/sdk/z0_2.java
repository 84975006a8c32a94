package com.adivery.sdk;

import android.view.View;

/**
 * Stand-in for the ad SDK's z0_2: records each call, with its arguments, in StandInCalls.
 */
public class z0_2 {
   public static void a(z0_2 target, View view) {
      StandInCalls.record("z0_2.a", target, view);
   }
}
