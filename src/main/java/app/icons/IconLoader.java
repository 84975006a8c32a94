/*
 * Holds a Context and a Handler kept as the main handler, both fixed at construction.
 */
package app.icons;

import android.content.Context;
import android.os.Handler;

public final class IconLoader {
   public final Context context;
   public final Handler mainHandler;

   public IconLoader(Context context, Handler mainHandler) {
      this.context = context;
      this.mainHandler = mainHandler;
   }
}
