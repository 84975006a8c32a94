/*
 * Holds the state that platform views share: the engine's JNI handle, the activity, a registry of
 * view factories by type, and the id-to-view map that PlatformViewsHandler reads and edits.
 */
package platformviews;

import android.app.Activity;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.HashMap;

import viewhost.PlatformViewWrapper;
import viewhost.ViewFactory;

public final class PlatformViewsController {

	public FlutterJNI flutterJNI;

	public final Registry registry = new Registry();

	public Activity activity;

	// View id to the view made for it.
	public final HashMap<Integer, PlatformViewWrapper> views = new HashMap<>();

	public static final class Registry {
		// View type to the factory that makes its views.
		public final HashMap<String, ViewFactory> factories = new HashMap<>();
	}
}
