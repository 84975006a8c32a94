/*
 * A concrete BaseFuture with nothing added, so one can be created directly.
 */
package app.executors;

import app.concurrent.BaseFuture;

public final class PendingFuture extends BaseFuture {
}
