/*
 * An empty abstract class with no members.
 */
package arith;

public abstract class BitAdder {
}
