/*
 * Holds one state object, fixed at construction.
 */
package codec;

public final class StateRef {
	public final Object state;

	public StateRef(Object state) {
		this.state = state;
	}
}
