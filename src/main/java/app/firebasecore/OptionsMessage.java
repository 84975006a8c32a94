/*
 * Holds a HashMap copy of the options, so later changes to the source map do not reach it.
 */
package app.firebasecore;

import java.util.HashMap;
import java.util.Map;

public final class OptionsMessage {
   public final Map<String, String> values;

   public OptionsMessage(Map<String, String> options) {
      this.values = new HashMap<>(options);
   }
}
