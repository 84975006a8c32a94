/*
 * A minimal future. AtomicHelper writes value once by compare-and-set from null, then complete
 * wakes the threads blocked in get, which turns NULL_VALUE back into null and rethrows a stored
 * failure wrapped in ExecutionException.
 */
package app.concurrent;

import app.result.FailureResult;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A future whose value slot is null until it completes. A null result is stored as NULL_VALUE and
 * a failure as a FailureResult.
 */
public abstract class BaseFuture {
   public static final Object NULL_VALUE = new Object();
   public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();
   public volatile Object value;

   /**
    * Wakes what waits in get().
    */
   public static void complete(BaseFuture future) {
      // notifyAll needs the future's monitor, the one get waits on; without it the call throws
      // IllegalMonitorStateException.
      synchronized(future) {
         future.notifyAll();
      }
   }

   public synchronized Object get() throws InterruptedException, ExecutionException {
      // The loop checks value again after every wakeup, so a spurious wakeup, or a notify that
      // arrives before value is set, sends the thread back to wait.
      while(this.value == null) {
         this.wait();
      }

      if(this.value instanceof FailureResult) {
         throw new ExecutionException(((FailureResult)this.value).exception);
      }

      return this.value == NULL_VALUE ? null : this.value;
   }

   public static final class AtomicHelper {
      /**
       * The updater finds the field by its name, and the field must be volatile for the updater to
       * be created.
       */
      private static final AtomicReferenceFieldUpdater<BaseFuture, Object> VALUE = AtomicReferenceFieldUpdater.newUpdater(BaseFuture.class, Object.class, "value");

      public boolean compareAndSetValue(BaseFuture future, Object expected, Object update) {
         return VALUE.compareAndSet(future, expected, update);
      }
   }
}
