/*
 * combine always throws UnsupportedOperationException, whatever its four arguments, so no call
 * ever returns a value.
 */
package app.codec;

/**
 * Stands where a helper of the hidden strings' decoder was. Hidden strings are not decoded.
 */
public final class LongBlend {
   public static long combine(long a, long b, long c, long d) {
      throw new UnsupportedOperationException("Hidden strings are not decoded");
   }
}
