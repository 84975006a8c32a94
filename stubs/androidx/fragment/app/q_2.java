package androidx.fragment.app;

/**
 * Stand-in for the fragment library's shrunk q_2, an operation on fragment c run by controller a;
 * c(e_2) marks it complete.
 */
public class q_2 {
   public Fragment c;
   public e_2 a;
   public boolean completed;

   public void c(e_2 controller) {
      this.completed = true;
   }
}
