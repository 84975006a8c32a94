/*
 * A mutable message describing one app, filled field by field.
 */
package app.firebasecore;

import java.util.Map;

public final class AppMessage {
   public String name;
   public OptionsMessage options;
   public Boolean dataCollectionEnabled;
   public Map pluginConstants;
}
