/*
 * Forwards a font load's outcome to the EmojiFontCallback, then shuts down the thread pool the
 * load used. The pool stops taking tasks, while a task already running can finish.
 */
package app.font;

import app.codec.EmojiFontCallback;

import android.graphics.Typeface;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Passes the outcome of a font load on and shuts the load's executor down.
 */
public final class LoaderCallback {
   public final EmojiFontCallback callback;
   public final ThreadPoolExecutor executor;

   public LoaderCallback(EmojiFontCallback callback, ThreadPoolExecutor executor) {
      this.callback = callback;
      this.executor = executor;
   }

   public void onLoaded(Typeface typeface) {
      this.callback.onLoaded(typeface);
      this.executor.shutdown();
   }

   public void onFailed(Throwable t) {
      this.callback.onFailed(t);
      this.executor.shutdown();
   }
}
