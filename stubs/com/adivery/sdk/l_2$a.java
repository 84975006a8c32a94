package com.adivery.sdk;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the ad SDK's l_2$a: records each call, with its arguments, in StandInCalls.
 */
public class l_2$a {
   public static void a(l_2$a loader, B0_2 target, CountDownLatch latch) {
      StandInCalls.record("l_2$a.a", loader, target, latch);
      latch.countDown();
   }

   public static void a(CountDownLatch latch, ExecutorService executor, l_2$a loader) {
      StandInCalls.record("l_2$a.a", latch, executor, loader);
      latch.countDown();
   }
}
