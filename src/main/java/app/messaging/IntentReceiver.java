/*
 * A single-method callback that is notified with an Intent.
 */
package app.messaging;

import android.content.Intent;

public interface IntentReceiver {
   void onIntent(Intent intent);
}
