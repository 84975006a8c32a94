/*
 * combine always throws UnsupportedOperationException, so no call with two ints ever returns.
 */
package index;

/**
 * Stands where a helper of the hidden strings' decoder was. Hidden strings are not decoded.
 */
public final class IndexFold {
   public static int combine(int a, int b) {
      throw new UnsupportedOperationException("Hidden strings are not decoded");
   }
}
