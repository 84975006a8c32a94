package androidx.fragment.app;

import android.app.SharedElementCallback;

/**
 * Stand-in for the fragment library's Fragment: the enter-transition callback, counting its reads.
 */
public class Fragment {
   public SharedElementCallback enterTransitionCallback;
   public int enterTransitionCallbackReads;

   public SharedElementCallback getEnterTransitionCallback() {
      // The real Fragment returns this callback without counting reads.
      this.enterTransitionCallbackReads++;
      return this.enterTransitionCallback;
   }
}
