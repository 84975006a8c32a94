/*
 * A delivery backend that adds the device's SDK level to an event's metadata under the sdk-version
 * key.
 */
package app.delivery;

import app.backend.DeliveryBackend;
import app.transport.DeliveryEvent;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public final class DefaultBackend implements DeliveryBackend {
   /**
    * Returns a copy of the event whose metadata also holds the device's SDK level.
    */
   public DeliveryEvent decorate(DeliveryEvent event) {
      // The metadata is copied into a new HashMap, so the incoming event's map is never changed;
      // the data array is passed on as is.
      Map<String, String> metadata = new HashMap<>(event.metadata);
      metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
      return new DeliveryEvent(event.data, metadata);
   }
}
