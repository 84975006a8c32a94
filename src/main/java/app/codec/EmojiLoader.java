/*
 * Holds the Context that emoji loading works with, fixed at construction.
 */
package app.codec;

import android.content.Context;

public final class EmojiLoader {
   public final Context context;

   public EmojiLoader(Context context) {
      this.context = context;
   }
}
