/*
 * Registers one method-call handler per channel name through setMessageHandler.
 */
package messaging;

import methodchannel.MethodCallHandler;

// Handed in by the host engine, which delivers each channel's calls to its handler.
public interface Messenger {
	void setMessageHandler(String channel, MethodCallHandler handler);
}
