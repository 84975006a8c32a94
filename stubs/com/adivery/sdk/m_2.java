package com.adivery.sdk;

/**
 * Stand-in for the ad SDK's m_2: records each call, with its arguments, in StandInCalls.
 */
public class m_2 {
   public static B0_2 a(B0_2 target) {
      StandInCalls.record("m_2.a", target);
      return target;
   }
}
