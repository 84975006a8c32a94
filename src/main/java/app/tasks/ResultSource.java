/*
 * A one-shot result holder. Both setters synchronize, record only while the source is not
 * complete, and notify waiters, so Awaiter can block on the same monitor.
 */
package app.tasks;

/**
 * Takes the first result or error set on it; later ones are dropped. Waiters are woken on
 * completion.
 */
public class ResultSource {
   public boolean complete;
   public Object result;
   public Exception error;

   public synchronized void setResult(Object result) {
      if(!this.complete) {
         this.result = result;
         this.complete = true;
         this.notifyAll();
      }
   }

   public synchronized void setError(Exception error) {
      if(!this.complete) {
         this.error = error;
         this.complete = true;
         this.notifyAll();
      }
   }
}
