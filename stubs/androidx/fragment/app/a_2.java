package androidx.fragment.app;

/**
 * Stand-in for the fragment library's shrunk a_2, the animation of operation c.
 */
public class a_2 {
   public q_2 c;
}
