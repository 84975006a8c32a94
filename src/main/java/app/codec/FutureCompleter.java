/*
 * Fails a PendingFuture at most once: the compare-and-set from null lets only the first completion
 * in, and only that winner wakes the threads waiting in get.
 */
package app.codec;

import app.concurrent.BaseFuture;
import app.executors.PendingFuture;
import app.result.FailureResult;

/**
 * Completes its future with a failure unless the future is already complete.
 */
public final class FutureCompleter {
   public final PendingFuture future;

   public FutureCompleter(PendingFuture future) {
      this.future = future;
   }

   public void fail(Exception e) {
      if(BaseFuture.ATOMIC_HELPER.compareAndSetValue(this.future, null, new FailureResult(e))) {
         BaseFuture.complete(this.future);
      }
   }
}
