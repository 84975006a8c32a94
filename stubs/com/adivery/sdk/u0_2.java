package com.adivery.sdk;

/**
 * Stand-in for the ad SDK's u0_2: records each call, with its arguments, in StandInCalls.
 */
public class u0_2 {
   public static void a(u0_2 target, A_2 ad) {
      StandInCalls.record("u0_2.a", target, ad);
   }

   public static void c(u0_2 target) {
      StandInCalls.record("u0_2.c", target);
   }

   public static void d(u0_2 target) {
      StandInCalls.record("u0_2.d", target);
   }

   public static void e(u0_2 target) {
      StandInCalls.record("u0_2.e", target);
   }

   public static void a(u0_2 target, String text) {
      StandInCalls.record("u0_2.a", target, text);
   }

   public static void b(u0_2 target, String text) {
      StandInCalls.record("u0_2.b", target, text);
   }
}
