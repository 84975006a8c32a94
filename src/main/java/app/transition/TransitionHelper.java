/*
 * Takes a view's top-left corner from getLocationOnScreen and adds its width and height; a
 * location of (10, 20) with a size of 100 by 50 gives the rect (10, 20, 110, 70).
 */
package app.transition;

import android.graphics.Rect;
import android.view.View;

public class TransitionHelper {
   /**
    * Sets the rect to the view's bounds on screen, the epicenter of a transition.
    */
   public static void applyBounds(Rect rect, View view) {
      int[] location = new int[2];
      view.getLocationOnScreen(location);
      rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
   }
}
