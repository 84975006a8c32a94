/*
 * A Runnable carrying a scheduler, a context and an event. What run does is chosen by mode.
 */
package app.dispatch;

import app.scheduling.EventScheduler;
import app.store.EventStore;
import app.transport.DeliveryContext;
import app.transport.DeliveryEvent;

import java.util.ArrayList;

/**
 * Runs inside the event store's critical section. Mode 2 stores the event for its context.
 */
public final class GuardedTask implements Runnable {
   public final int mode;
   public final EventScheduler scheduler;
   public final DeliveryContext context;
   public final DeliveryEvent event;

   public GuardedTask(EventScheduler scheduler, DeliveryContext context, DeliveryEvent event, int mode) {
      this.mode = mode;
      this.scheduler = scheduler;
      this.context = context;
      this.event = event;
   }

   @Override
   public final void run() {
      // Any mode other than 2 matches no case, and the task does nothing.
      switch(this.mode) {
      // Appends the event to its context's list in the scheduler's EventStore, creating the list
      // on first use; the cast needs the guard to be an EventStore.
      case 2:
         ((EventStore)this.scheduler.guard).events.computeIfAbsent(this.context, key -> new ArrayList<>()).add(this.event);
         break;
      }

   }
}
