/*
 * Receives either the loaded typeface or the throwable that stopped the load.
 */
package app.codec;

import android.graphics.Typeface;

/**
 * The callback of an emoji font load: one of the two calls ends it.
 */
public interface EmojiFontCallback {
   void onLoaded(Typeface typeface);

   void onFailed(Throwable t);
}
