/*
 * Holds a shared logger, a map from backend name to backend, and an EventStore as its guard;
 * GuardedTask casts that guard back to EventStore.
 */
package app.scheduling;

import app.backend.DeliveryBackend;
import app.guard.SectionGuard;
import app.store.EventStore;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public final class EventScheduler {
   public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());
   // Backend name to backend.
   public final Map<String, DeliveryBackend> backendRegistry = new HashMap<>();
   public final SectionGuard guard = new EventStore();
}
