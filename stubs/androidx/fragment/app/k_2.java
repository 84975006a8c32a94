package androidx.fragment.app;

/**
 * Stand-in for the fragment library's shrunk k_2: its logging switch.
 */
public class k_2 {
   public static boolean k(int level) {
      return FragmentManager.isLoggingEnabled(level);
   }
}
