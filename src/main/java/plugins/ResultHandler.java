/*
 * Adds notImplemented to MethodResult, for answering calls that the handler does not support.
 */
package plugins;

import methodchannel.MethodResult;

// The result a call is answered through.
public interface ResultHandler extends MethodResult {
	void notImplemented();
}
