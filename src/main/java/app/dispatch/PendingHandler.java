package app.dispatch;

/**
 * What a deferred provider holds until its delegate is provided.
 */
public class PendingHandler {
}
