/*
 * load reads the executor under the lock, then on that executor fetches the font family from its
 * provider and builds a typeface. Exactly one of onLoaded or onFailed is then called on the
 * LoaderCallback.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.concurrent.Executor;

/**
 * Fetches the requested font from its provider on the executor and hands the typeface to the
 * callback.
 */
public final class FontMetadataLoader {
   public final Object lock = new Object();
   /**
    * Must be set before load is called; load reads it under the lock, and a null executor makes
    * load throw NullPointerException on the calling thread.
    */
   public Executor executor;
   public final Context context;
   public final FontRequest request;

   public FontMetadataLoader(Context context, FontRequest request) {
      this.context = context;
      this.request = request;
   }

   public void load(LoaderCallback callback) {
      Executor target;
      synchronized(this.lock) {
         target = this.executor;
      }

      target.execute(() -> {
         Typeface typeface;
         try {
            FontsContract.FontFamilyResult result = FontsContract.fetchFonts(this.context, null, this.request);
            int status = result.getStatusCode();
            // A non-OK status, or an OK result with no fonts, becomes an exception carrying the
            // status, so it reaches onFailed like any other failure.
            if(status != FontsContract.FontFamilyResult.STATUS_OK || result.getFonts().length == 0) {
               throw new RuntimeException("fetchFonts failed (" + status + ")");
            }

            typeface = FontsContract.buildTypeface(this.context, null, result.getFonts());
            if(typeface == null) {
               throw new RuntimeException("Unable to open the emoji font");
            }
         } catch (Throwable t) {
            // Every failure, including errors thrown by fetchFonts or buildTypeface, goes to
            // onFailed, and the task then returns.
            callback.onFailed(t);
            return;
         }

         // Outside the try, so a failing onLoaded is not reported again as onFailed.
         callback.onLoaded(typeface);
      });
   }
}
