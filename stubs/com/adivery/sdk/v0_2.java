package com.adivery.sdk;

/**
 * Stand-in for the ad SDK's v0_2: records each call, with its arguments, in StandInCalls.
 */
public class v0_2 {
   public static void a(v0_2 target, NativeAd ad) {
      StandInCalls.record("v0_2.a", target, ad);
   }

   public static void a(v0_2 target) {
      StandInCalls.record("v0_2.a", target);
   }

   public static void b(v0_2 target) {
      StandInCalls.record("v0_2.b", target);
   }

   public static void a(v0_2 target, String text) {
      StandInCalls.record("v0_2.a", target, text);
   }

   public static void b(v0_2 target, String text) {
      StandInCalls.record("v0_2.b", target, text);
   }
}
