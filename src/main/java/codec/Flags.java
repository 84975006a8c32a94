package codec;

public final class Flags {
	public static int marker;
}
