/*
 * Binds a channel name and codec to a messenger. setMethodCallHandler only passes the handler to
 * the messenger under that name, so the messenger decides how calls reach it.
 */
package methodchannel;

import messaging.Messenger;

public final class MethodChannel {

	public final Messenger messenger;

	public final String name;

	public final StandardMethodCodec codec;

	public MethodChannel(Messenger messenger, String name, StandardMethodCodec codec) {
		this.messenger = messenger;
		this.name = name;
		this.codec = codec;
	}

	// Registers the handler with the messenger under the channel's name.
	public void setMethodCallHandler(MethodCallHandler handler) {
		messenger.setMessageHandler(name, handler);
	}
}
