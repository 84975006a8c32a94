package androidx.fragment.app;

import android.util.Log;

/**
 * Stand-in for the fragment library's FragmentManager: its logging switch.
 */
public class FragmentManager {
   public static boolean isLoggingEnabled(int level) {
      return Log.isLoggable("FragmentManager", level);
   }
}
