/*
 * Holds one mutable flag saying whether data collection is enabled.
 */
package app.datacollection;

public final class DataCollectionConfig {
   public boolean enabled;

   public DataCollectionConfig(boolean enabled) {
      this.enabled = enabled;
   }
}
