/*
 * A singleton: the private constructor leaves INSTANCE as the only instance.
 */
package methodchannel;

// The codec a channel's calls are encoded with.
public final class StandardMethodCodec {

	public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

	private StandardMethodCodec() {
	}
}
