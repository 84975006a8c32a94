package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

/**
 * Stand-in for the fragment library's DialogFragment: whether it shows a dialog, the dialog, and
 * its view.
 */
public class DialogFragment extends Fragment {
   public boolean mShowsDialog = true;
   public Dialog mDialog;
   public View mView;

   public final View requireView() {
      if(this.mView == null) {
         throw new IllegalStateException("Fragment " + this + " did not return a View");
      }

      return this.mView;
   }
}
