/*
 * Holds the static app registry and turns an options map into an OptionsMessage, which copies the
 * map.
 */
package app.firebasecore;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseCoreHandler {
   // App name to app, filled as apps are made.
   public static final HashMap registry = new HashMap();

   public static OptionsMessage convertOptions(Map<String, String> options) {
      return new OptionsMessage(options);
   }
}
