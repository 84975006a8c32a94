/*
 * combine always throws UnsupportedOperationException, so no call with four ints ever returns.
 */
package arith;

/**
 * Stands where a helper of the hidden strings' decoder was. Hidden strings are not decoded.
 */
public final class LengthMix {
   public static int combine(int a, int b, int c, int d) {
      throw new UnsupportedOperationException("Hidden strings are not decoded");
   }
}
