package org.apache.tika.pipes.pipesiterator;

/**
 * Stand-in for Tika's TotalCounter: counts the items of a pipes iterator, from when it is started.
 */
public interface TotalCounter {
   /**
    * Tika's TotalCounter also declares getTotalCount, which this stub leaves out.
    */
   void startTotalCount();
}
