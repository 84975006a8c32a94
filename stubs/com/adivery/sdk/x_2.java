package com.adivery.sdk;

/**
 * Stand-in for the ad SDK's x_2: records each call, with its arguments, in StandInCalls.
 */
public class x_2 {
   public static B0_2 h(B0_2 target) {
      StandInCalls.record("x_2.h", target);
      return target;
   }
}
