package app.transition;

public final class TransitionSupport {
   public static final TransitionHelper helper = new TransitionHelper();
}
