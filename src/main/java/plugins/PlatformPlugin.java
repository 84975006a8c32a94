/*
 * Holds a static cursor map built on first use, plus an untyped delegate and views handler.
 */
package plugins;

import java.util.Map;

public final class PlatformPlugin {

	// Cursor name to system pointer icon type, built on first use.
	public static Map cursorMap;

	public Object delegate;

	public Object viewsHandler;
}
