package com.adivery.sdk;

import app.util.ObjectHolder;

/**
 * Stand-in for the ad SDK's d0_2: records each call, with its arguments, in StandInCalls.
 */
public class d0_2 {
   public static void a(ObjectHolder holder, Runnable action) {
      StandInCalls.record("d0_2.a", holder, action);
   }
}
