package com.adivery.sdk;

import android.app.Application;

/**
 * Stand-in for the ad SDK's v_2: records each call, with its arguments, in StandInCalls.
 */
public class v_2 {
   public static void a(Application application, String text, v_2 target) {
      StandInCalls.record("v_2.a", application, text, target);
   }
}
