package com.adivery.sdk;

/**
 * Stand-in for the ad SDK's s0_2: records each call, with its arguments, in StandInCalls.
 */
public class s0_2 {
   public static void a(s0_2 target, A_2 ad) {
      StandInCalls.record("s0_2.a", target, ad);
   }

   public static void a(s0_2 target) {
      StandInCalls.record("s0_2.a", target);
   }

   public static void b(s0_2 target) {
      StandInCalls.record("s0_2.b", target);
   }

   public static void c(s0_2 target) {
      StandInCalls.record("s0_2.c", target);
   }

   public static void a(s0_2 target, String text) {
      StandInCalls.record("s0_2.a", target, text);
   }

   public static void b(s0_2 target, String text) {
      StandInCalls.record("s0_2.b", target, text);
   }
}
