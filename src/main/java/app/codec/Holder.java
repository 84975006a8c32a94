/*
 * An empty class with no fields or methods.
 */
package app.codec;

public class Holder {
}
