package com.adivery.sdk;

/**
 * Stand-in for the ad SDK's b0_2: records each call, with its arguments, in StandInCalls.
 */
public class b0_2 {
   public static void a(String text, b0_2 target) {
      StandInCalls.record("b0_2.a", text, target);
   }
}
