package com.adivery.sdk;

import android.view.View;

/**
 * Stand-in for the ad SDK's t0_2: records each call, with its arguments, in StandInCalls.
 */
public class t0_2 {
   public static void a(t0_2 target, View view) {
      StandInCalls.record("t0_2.a", target, view);
   }

   public static void a(t0_2 target, String text) {
      StandInCalls.record("t0_2.a", target, text);
   }

   public static void b(t0_2 target, String text) {
      StandInCalls.record("t0_2.b", target, text);
   }
}
