/*
 * A single-method callback that is handed an Intent to handle.
 */
package app.messaging;

import android.content.Intent;

public interface IntentHandler {
   void handle(Intent intent);
}
