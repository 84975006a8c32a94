/*
 * Pairs a thread priority with a StrictMode thread policy; both are fixed at construction.
 */
package app.executors;

import android.os.StrictMode;

public final class ThreadConfig {
   public final int priority;
   public final StrictMode.ThreadPolicy threadPolicy;

   public ThreadConfig(int priority, StrictMode.ThreadPolicy threadPolicy) {
      this.priority = priority;
      this.threadPolicy = threadPolicy;
   }
}
