/*
 * events is a plain HashMap. Writes are serialized only when they go through runCriticalSection,
 * which runs each task while holding this store's monitor.
 */
package app.store;

import app.guard.SectionGuard;
import app.transport.DeliveryContext;
import app.transport.DeliveryEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the events stored per context. Writes go through runCriticalSection.
 */
public final class EventStore implements SectionGuard {
   public final Map<DeliveryContext, List<DeliveryEvent>> events = new HashMap<>();

   public synchronized void runCriticalSection(Runnable task) {
      task.run();
   }
}
