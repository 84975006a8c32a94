/*
 * A task run with a Context; runWith invokes the given task on the given context.
 */
package app.codec;

import android.content.Context;

public interface ContextTask {
   void run(Context context);

   static void runWith(Context context, ContextTask task) {
      task.run(context);
   }
}
