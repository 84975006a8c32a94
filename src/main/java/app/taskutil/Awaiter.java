/*
 * Waits on the source's own monitor and checks complete again after every wakeup. The stored
 * error, if any, is thrown as is; otherwise the result is returned.
 */
package app.taskutil;

import app.tasks.ResultSource;

public final class Awaiter {
   /**
    * Waits until the source completes, then gives its result or throws its error.
    */
   public static Object await(ResultSource source) throws Exception {
      synchronized(source) {
         while(!source.complete) {
            source.wait();
         }
      }

      if(source.error != null) {
         throw source.error;
      }

      return source.result;
   }
}
