/*
 * A single-method callback that is handed an InstanceProvider.
 */
package app.dispatch;

import app.inject.InstanceProvider;

/**
 * What a deferred provider holds until its delegate is provided; it is then handed that delegate.
 */
public interface PendingHandler {
   void handle(InstanceProvider provider);
}
