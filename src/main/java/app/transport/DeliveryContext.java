/*
 * Names a backend. As an EventStore key it matches only the same instance, since equals is not
 * overridden.
 */
package app.transport;

public final class DeliveryContext {
   public final String backendName;

   public DeliveryContext(String backendName) {
      this.backendName = backendName;
   }
}
