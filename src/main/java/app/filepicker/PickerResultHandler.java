/*
 * Holds one MethodResult, fixed at construction.
 */
package app.filepicker;

import methodchannel.MethodResult;

public final class PickerResultHandler {
   public final MethodResult result;

   public PickerResultHandler(MethodResult result) {
      this.result = result;
   }
}
