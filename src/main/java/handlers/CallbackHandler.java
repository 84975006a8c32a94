/*
 * Answers every method call as not implemented. getStringResource separately looks up one of the
 * owner's string resources by name, optionally under another locale.
 */
package handlers;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import methodchannel.MethodCall;
import methodchannel.MethodCallHandler;
import methodchannel.MethodResult;
import plugins.ResultHandler;

// Answers a channel on behalf of its owner.
public final class CallbackHandler implements MethodCallHandler {

	public final Object owner;

	public final int kind;

	public CallbackHandler(Object owner, int kind) {
		this.owner = owner;
		this.kind = kind;
	}

	// Kind 11, the sensitive-content channel, implements no method here.
	@Override
	public void onMethodCall(MethodCall call, MethodResult result) {
		((ResultHandler) result).notImplemented();
	}

	// The owner Context's string of that name, in the locale when one is given; null when none.
	public String getStringResource(String key, String locale) {
		// The owner must be a Context; any other object throws ClassCastException here.
		Context context = (Context) owner;
		// getIdentifier gives 0 when the package has no string of that name, and the method then
		// returns null.
		int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
		if (id == 0) {
			return null;
		}
		if (locale != null) {
			// The configuration is copied, so the owner's own resources keep their locale; a tag
			// such as fr-CA selects that locale's translation.
			Configuration config = new Configuration(context.getResources().getConfiguration());
			config.setLocale(Locale.forLanguageTag(locale));
			// Only the context changes: the same resource id then resolves to the string for the
			// new locale.
			context = context.createConfigurationContext(config);
		}
		return context.getString(id);
	}
}
