package androidx.fragment.app;

/**
 * Stand-in for the fragment library's shrunk e_2, a special-effects controller: o tells whether
 * it runs a pop; c(a_2) notes the animation that has ended.
 */
public class e_2 {
   public boolean o;
   public a_2 endedAnimation;

   public void c(a_2 animation) {
      this.endedAnimation = animation;
   }
}
