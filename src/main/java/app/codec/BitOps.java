/*
 * An empty final class with no members; BitOpsHolder keeps a reference to one.
 */
package app.codec;

public final class BitOps {
}
