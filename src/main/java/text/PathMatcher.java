package text;

public final class PathMatcher {

	// Drops leading and trailing white space.
	public static CharSequence trim(String value) {
		return value.strip();
	}
}
