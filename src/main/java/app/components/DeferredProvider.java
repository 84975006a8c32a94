/*
 * Holds a volatile delegate that starts as EMPTY, whose get returns null, so other threads see a
 * replacement delegate; it also keeps the handler given at construction.
 */
package app.components;

import app.dispatch.PendingHandler;
import app.inject.InstanceProvider;

/**
 * A provider whose delegate is provided later, once.
 */
public final class DeferredProvider {
   public static final InstanceProvider EMPTY = () -> null;
   public volatile InstanceProvider delegate = EMPTY;
   public PendingHandler handler;

   public DeferredProvider(PendingHandler handler) {
      this.handler = handler;
   }
}
