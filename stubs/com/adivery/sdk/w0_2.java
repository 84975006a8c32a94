package com.adivery.sdk;

/**
 * Stand-in for the ad SDK's w0_2: records each call, with its arguments, in StandInCalls.
 */
public class w0_2 {
   public static void a(w0_2 target, A_2 ad) {
      StandInCalls.record("w0_2.a", target, ad);
   }

   public static void a(w0_2 target, String text) {
      StandInCalls.record("w0_2.a", target, text);
   }

   public static void b(w0_2 target, String text) {
      StandInCalls.record("w0_2.b", target, text);
   }
}
