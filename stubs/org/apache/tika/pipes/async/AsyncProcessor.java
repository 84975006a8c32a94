package org.apache.tika.pipes.async;

import org.apache.tika.pipes.pipesiterator.TotalCounter;

/**
 * Stand-in for Tika's AsyncProcessor: starts the total count of its iterator.
 */
public class AsyncProcessor {
   public static void a(AsyncProcessor processor, TotalCounter counter) {
      counter.startTotalCount();
   }
}
