/*
 * A raw-typed HashMap whose only addition is a constructor that takes a capacity.
 */
package views;

import java.util.HashMap;

public final class LookupMap extends HashMap {

	public LookupMap(int capacity) {
		super(capacity);
	}
}
