/*
 * Holds one public mutable flag, which is false until a caller sets it.
 */
package state;

public final class StateHolder {
	public boolean enabled;
}
