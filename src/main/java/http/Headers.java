/*
 * The array is kept as given; each name's value sits at the next index.
 */
package http;

// Header names and values, alternating.
public final class Headers {

	public final String[] namesAndValues;

	public Headers(String[] namesAndValues) {
		this.namesAndValues = namesAndValues;
	}
}
