/*
 * An event's payload bytes and string metadata, both stored as given rather than copied.
 */
package app.transport;

import java.util.Map;

public final class DeliveryEvent {
   public final byte[] data;
   public final Map<String, String> metadata;

   public DeliveryEvent(byte[] data, Map<String, String> metadata) {
      this.data = data;
      this.metadata = metadata;
   }
}
