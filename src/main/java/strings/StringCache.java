package strings;

public final class StringCache {

	public static String concat(String first, String second, String third) {
		return first + second + third;
	}
}
