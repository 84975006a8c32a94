/*
 * A callback that is handed a Typeface once one is ready.
 */
package app.typeface;

import android.graphics.Typeface;

public interface TypefaceCallback {
   void onTypefaceReady(Typeface typeface);
}
