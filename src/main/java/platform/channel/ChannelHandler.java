/*
 * Holds one role-specific object in payload, and kind records which role a handler was built for.
 * Each method casts payload to the type its role needs, so calling a method meant for another role
 * throws ClassCastException. The constructors choose the payload: a list of alternating names and
 * values for kind 8, an access-ordered map for kind 19, a synchronized map by default, a holder
 * for kind 6, an attribute-type map for kind 4, and none for kind 11. Kind 11 instead registers a
 * handler on a method channel. onMethodCall answers localization calls for kind 9 and
 * platform-view calls for every other kind, while several small state-machine methods turn one
 * shared enabled flag into 0, 1 or null.
 */
package platform.channel;

import codec.FlowSource;
import codec.PlatformViewsHandler;
import codec.StateRef;

import adapters.CollectorAdapter;

import views.HostView;
import views.LookupMap;

import strings.StringConcat;

import android.app.Activity;
import android.util.Log;
import android.view.PointerIcon;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.android.apksig.internal.asn1.Asn1OpaqueObject;
import com.android.apksig.internal.pkcs7.Attribute;
import com.android.apksig.internal.pkcs7.Pkcs7DecodingException;

import methodchannel.MethodCall;
import methodchannel.MethodCallHandler;
import methodchannel.MethodChannel;
import methodchannel.MethodResult;
import methodchannel.StandardMethodCodec;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.codec.BitOps;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.collections.CompactMap;
import crypto.EnginePolicy;
import crypto.EngineWrapper;
import handlers.CallbackHandler;
import holders.BitOpsHolder;
import http.Headers;
import messaging.Messenger;
import mouse.CursorTarget;
import permissions.PermissionCallback;
import platformviews.PlatformViewsController;
import plugins.PlatformPlugin;
import plugins.ResultHandler;
import plugins.TouchEvent;
import state.StateHolder;
import viewhost.PlatformViewWrapper;
import viewhost.ViewFactory;

// One class serving several roles; kind selects what the payload holds.
public final class ChannelHandler
		implements Flow, Observer, MethodCallHandler, PermissionCallback, EnginePolicy {

	/**
	 * Role selector set once by each constructor; only onMethodCall reads it, where 9 means
	 * localization and any other value means platform views.
	 */
	public final int kind;

	/**
	 * Role-dependent object; its runtime type must match what the called method casts it to, or a
	 * ClassCastException follows.
	 */
	public Object payload;

	/**
	 * Accepts any value with any kind and checks neither, so the caller must pair them correctly.
	 */
	public ChannelHandler(Object value, int kind) {
		this.kind = kind;
		this.payload = value;
	}

	// Digits, '#' and '*' as found on a phone keypad.
	public static boolean isDialChar(int ch) {
		return ('0' <= ch && ch <= '9') || ch == '#' || ch == '*';
	}

	@Override
	public void onChanged(Object t) {
	    // A null value is ignored, and only a fragment shown as a dialog gets its view moved into
	    // the dialog.
	    if (t != null) {
	        DialogFragment fragment = (DialogFragment) this.payload;
			if (fragment.mShowsDialog) {
	            final View view = fragment.requireView();
	            // An Android view can have only one parent, so a view already placed in a
	            // container cannot also become the dialog's content.
	            if (view.getParent() != null) {
	                throw new IllegalStateException(
	                        "DialogFragment can not be attached to a container view");
	            }
	            // If the dialog has not been created yet, nothing is attached and no error is
	            // raised.
	            if (fragment.mDialog != null) {
	                if (FragmentManager.isLoggingEnabled(Log.DEBUG)) {
						Log.d(
								"FragmentManager",
								"DialogFragment " + this + " setting the content view on " + fragment.mDialog);
					}
					fragment.mDialog.setContentView(view);
	            }
	        }
	    }
	}

	/**
	 * Payload must be a PlatformPlugin whose delegate is both a CursorTarget, which receives the
	 * icon, and a HostView, which supplies the Context.
	 */
	public void setCursorByName(String cursorName) {
		PlatformPlugin plugin = (PlatformPlugin) this.payload;
		CursorTarget view = (CursorTarget) plugin.delegate;

		// Built lazily: cursor name to system pointer icon type.
		if (PlatformPlugin.cursorMap == null) {
			// The map is built on the first call and kept in a static field, so later calls reuse
			// it. Several names share one icon type, e.g. resizeLeft and resizeRight both map to
			// TYPE_HORIZONTAL_DOUBLE_ARROW.
			LookupMap map = new LookupMap(0);

			map.put("alias", PointerIcon.TYPE_ALIAS);
			map.put("allScroll", PointerIcon.TYPE_ALL_SCROLL);
			map.put("basic", PointerIcon.TYPE_ARROW);
			map.put("cell", PointerIcon.TYPE_CELL);
			map.put("click", PointerIcon.TYPE_HAND);
			map.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU);
			map.put("copy", PointerIcon.TYPE_COPY);
			map.put("forbidden", PointerIcon.TYPE_NO_DROP);
			map.put("grab", PointerIcon.TYPE_GRAB);
			map.put("grabbing", PointerIcon.TYPE_GRABBING);
			map.put("help", PointerIcon.TYPE_HELP);
			map.put("move", PointerIcon.TYPE_ALL_SCROLL);
			map.put("none", PointerIcon.TYPE_NULL);
			map.put("noDrop", PointerIcon.TYPE_NO_DROP);
			map.put("precise", PointerIcon.TYPE_CROSSHAIR);
			map.put("text", PointerIcon.TYPE_TEXT);
			map.put("resizeColumn", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
			map.put("resizeDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
			map.put("resizeDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
			map.put("resizeDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
			map.put("resizeLeft", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
			map.put("resizeLeftRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
			map.put("resizeRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
			map.put("resizeRow", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
			map.put("resizeUp", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
			map.put("resizeUpDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
			map.put("resizeUpLeft", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
			map.put("resizeUpRight", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
			map.put("resizeUpLeftDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW);
			map.put("resizeUpRightDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW);
			map.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT);
			map.put("wait", PointerIcon.TYPE_WAIT);
			map.put("zoomIn", PointerIcon.TYPE_ZOOM_IN);
			map.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT);

			PlatformPlugin.cursorMap = map;
		}

		// Unknown names fall back to TYPE_ARROW, the value "basic" uses. "none" maps to TYPE_NULL.
		int mapped = (Integer) PlatformPlugin.cursorMap.getOrDefault(cursorName, PointerIcon.TYPE_ARROW);
		final PointerIcon icon = PointerIcon.getSystemIcon(
				((HostView) plugin.delegate).getContext(), mapped);
		view.setPointerIcon(icon);
	}

	/**
	 * Appends the name and then the value, so the list alternates name, value; buildStringList and
	 * removeAttribute rely on this even layout. Only the value is trimmed, so " a " is stored as
	 * "a" while the name keeps its spaces.
	 */
	public void addPair(String name, String value) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(value, "value");

		ArrayList list = (ArrayList) this.payload;
		list.add(name);
		CharSequence trimmed = StringsKt.trim(value);
		list.add(trimmed.toString());
	}

	@Override
	public Object collect(FlowCollector collector, Continuation continuation) {
		// Wraps the caller's collector before the source collects into it.
		CollectorAdapter adapter = new CollectorAdapter(collector, 0);

		Object result =
				((FlowSource) this.payload).collect(adapter, continuation);

		// The suspension marker must pass through unchanged so the coroutine machinery suspends;
		// any other result is replaced by Unit, so the source's own return value is dropped.
		return (result == CoroutineSingletons.COROUTINE_SUSPENDED)
				? result
				: Unit.INSTANCE;
	}

	// 1 when the state flag is set, otherwise 0.
	public Integer findFlagValue() {
		ChannelHandler handler = null;
		Integer flag = null;
		// These state values only pick the next case to run, and the loop ends only at the return
		// case.
		int state = 60053058;

		for (; ; ) {
			switch (state) {
				case 60053058:
					handler = this;
					state = -233729332;
					break;

				case -233729332:
					boolean on = ((StateHolder)
							((StateRef) handler.payload).state).enabled;
					state = on ? 1142981305 : -1277054763;
					break;

				case -1277054763:
					flag = 0;
					state = 1287590564;
					break;

				case 1142981305:
					flag = 1;
					state = 1287590564;
					break;

				case 1287590564:
					return flag;
			}
		}
	}

	/**
	 * Copies the list into a String array in its stored order, so Headers receives alternating
	 * names and values; a non-String element makes toArray throw ArrayStoreException.
	 */
	public Headers buildStringList() {
		ArrayList list = (ArrayList) this.payload;
		return new Headers((String[]) list.toArray(new String[0]));
	}

	// null when the state flag is set, otherwise 0.
	public Integer findOptionalValue() {
		ChannelHandler handler = null;
		Integer holder = null;
		int state = -1273640626;

		for (; ; ) {
			switch (state) {
				case -1273640626:
					handler = this;
					state = 102494537;
					break;

				case 102494537:
					// Despite the local's name, this is the same enabled flag of the StateHolder
					// that the other flag methods read.
					boolean optionalIsEmpty =
							((StateHolder)
									((StateRef) handler.payload).state)
									.enabled;
					state = optionalIsEmpty ? -85143277 : -338127575;
					break;

				case -338127575:
					holder = 0;
					state = 252109406;
					break;

				case -85143277:
					holder = null;
					state = 252109406;
					break;

				case 252109406:
					return holder;
			}
		}
	}

	@Override
	public Object getInstance(String algorithm) throws GeneralSecurityException {
		// Providers are tried in this fixed order, and a name that Security does not know returns
		// null and is skipped.
		String[] providerNames = {
				"GmsCore_OpenSSL",
				"AndroidOpenSSL",
				"Conscrypt"
		};

		ArrayList<Provider> providers = new ArrayList<>();
		for (int i = 0; i < providerNames.length; i++) {
			Provider p = Security.getProvider(providerNames[i]);
			if (p != null) {
				providers.add(p);
			}
		}

		// Stays null if no listed provider is installed, in which case the thrown exception has no
		// cause.
		Exception lastException = null;

		// The first provider that succeeds wins; the first failure is reported.
		for (Provider provider : providers) {
			try {
				// For example, if the first provider throws and the second succeeds, the second
				// one's instance is returned; if both fail, the first failure becomes the cause.
				return ((EngineWrapper) this.payload)
						.createInstance(algorithm, provider);
			} catch (Exception e) {
				if (lastException == null) {
					lastException = e;
				}
			}
		}

		throw new GeneralSecurityException(
				"No good Provider found.",
				lastException);
	}

	/**
	 * Passes the permission outcome straight to the pending result as a success value.
	 */
	@Override
	public void onResult(boolean value) {
		((MethodResult) this.payload).success(value);
	}

	/**
	 * Despite the name, there are only two outcomes: null when the enabled flag is set, 0
	 * otherwise.
	 */
	public Integer findTriState() {
		Integer result = null;
		int state = 1649374578;

		for (; ; ) {
			switch (state) {
				case 1649374578:
					boolean isEmpty =
							((StateHolder)
									((StateRef) this.payload).state)
									.enabled;
					state = isEmpty ? -574698933 : 58989951;
					break;

				case 58989951:
					result = 0;
					state = -538291859;
					break;

				case -574698933:
					result = null;
					state = -538291859;
					break;

				case -538291859:
					return result;

				// An unknown state jumps straight to the return case, which would return null.
				default:
					state = -538291859;
					break;
			}
		}
	}

	/**
	 * Completes the pending result with an error instead of a value, telling the caller another
	 * request is still running.
	 */
	@Override
	public void onRequestInProgress() {
		((MethodResult) this.payload).error(
				null,
				"permissionRequestInProgress",
				"Another permission request is already in progress");
	}

	/**
	 * Payload is the map built by the ArrayList constructor, from attribute type to value list. A
	 * missing type or empty list gives null, exactly one value is returned, and two or more throw;
	 * for example a type with values [v1, v2] throws.
	 */
	public Asn1OpaqueObject getAttribute(String oid) throws Pkcs7DecodingException {
		List values = (List)
				((HashMap) this.payload).get(oid);

		if (values != null && !values.isEmpty()) {
			if (values.size() <= 1) {
				return (Asn1OpaqueObject) values.get(0);
			} else {
				String msg = StringConcat.concat(
						"Attribute ", oid,
						" has multiple values");
				throw new Pkcs7DecodingException(msg);
			}
		}
		return null;
	}

	/**
	 * Gives null when the enabled flag is set and 0 otherwise; the labelled break leaves the loop
	 * instead of returning inside it.
	 */
	public Integer lookupFlag() {
		Integer result = null;
		int state = -317924745;

		l1:
		for (; ; ) {
			switch (state) {
				case -317924745:
					boolean empty =
							((StateHolder)
									((StateRef) this.payload).state)
									.enabled;
					state = empty ? -609669441 : -837574625;
					break;

				case -837574625:
					result = 0;
					state = 732912720;
					break;

				case -609669441:
					result = null;
					state = 732912720;
					break;

				case 732912720:
					break l1;

				default:
					state = 732912720;
					break;
			}
		}

		return result;
	}

	@Override
	public void onMethodCall(MethodCall call, MethodResult result) {
		switch (this.kind) {
			case 9:
				FlowSource localization = (FlowSource) this.payload;
				// When no localization handler is set, the call is dropped without calling any
				// method on result.
				if (localization.localizationHandler != null) {
					String method = call.method;
					// Forces a NullPointerException when the method name is null, before any
					// dispatch happens.
					method.getClass();

					if (method.equals("Localization.getStringResource")) {
						// Arguments must be a JSONObject. "key" is required, and its absence
						// becomes an error reply carrying the JSONException message; "locale" is
						// optional and stays null when absent.
						JSONObject args = (JSONObject) call.arguments;
						try {
							String key = args.getString("key");
							String locale = null;
							if (args.has("locale")) {
								locale = args.getString("locale");
							}
							String value =
									((CallbackHandler) localization.localizationHandler)
											.getStringResource(key, locale);
							((ResultHandler) result).success(value);
						} catch (JSONException e) {
							String err = e.getMessage();
							((ResultHandler) result)
									.error(null, "error", err);
						}
					} else {
						((ResultHandler) result).notImplemented();
					}
				}
				break;

			default:
				PlatformPlugin plugin = (PlatformPlugin) this.payload;
				// As above, with no views handler the call receives no reply at all.
				if (plugin.viewsHandler != null) {
					String method = call.method;
					method.getClass();

					Object args = call.arguments;

					switch (method) {
						case "create": {
							// "params" is optional; without it the buffer stays null and the
							// factory is given null creation arguments.
							ByteBuffer byteBuffer = null;

							Map m = (Map) args;
							if (m.containsKey("params")) {
								byte[] params =
										(byte[]) m.get("params");
								byteBuffer = ByteBuffer.wrap(params);
							}

							try {
								// Only IllegalStateException is caught below, so a missing "id" or
								// "direction" throws while unboxing instead of producing an error
								// reply.
								int viewId = (Integer) m.get("id");
								String viewType =
										(String) m.get("viewType");
								int direction =
										(Integer) m.get("direction");

								PlatformViewsController platformViewsController =
										(PlatformViewsController)
												((PlatformViewsHandler) plugin.viewsHandler).controller;

								// Factories are keyed by view type; an unregistered type throws,
								// and the catch turns that into an error reply.
								ViewFactory factory =
										(ViewFactory)
												((HashMap) platformViewsController.registry.factories)
														.get(viewType);

								if (factory == null) {
									throw new IllegalStateException(
											"Trying to create a platform view of unregistered type: "
													+ viewType);
								}

								// The factory's own codec decodes the raw params bytes, so their
								// format is whatever that codec expects.
								Object createParams =
										(byteBuffer != null)
												? factory.argsCodec.decode(byteBuffer)
												: null;

								Activity activity =
										platformViewsController.activity;

								PlatformViewWrapper createdView =
										new PlatformViewWrapper(
												activity,
												viewId,
												factory.viewBuilder,
												createParams);

								View view = createdView.view;
								if (view == null) {
									throw new IllegalStateException(
											"PlatformView#getView() returned null, but an Android view reference was expected.");
								}

								// The layout direction is applied before the view is stored, so it
								// is already set once success is reported.
								view.setLayoutDirection(direction);

								// Success is reported only after the view is stored under its id.
								platformViewsController.views.put(
										viewId, createdView);

								((ResultHandler) result).success(null);
							} catch (IllegalStateException e) {
								// The error details carry the full stack trace text rather than
								// only the message.
								String stack =
										Log.getStackTraceString(e);
								((ResultHandler) result)
										.error(null, "error", stack);
							}
							break;
						}

						case "setDirection": {
							Map m = (Map) args;
							// These reads sit outside the try, so missing values throw instead of
							// producing an error reply.
							int viewId = (Integer) m.get("id");
							int direction =
									(Integer) m.get("direction");

							try {
								((PlatformViewsHandler) plugin.viewsHandler)
										.setDirection(viewId, direction);
								((ResultHandler) result).success(null);
							} catch (IllegalStateException e) {
								String stack =
										Log.getStackTraceString(e);
								((ResultHandler) result)
										.error(null, "error", stack);
							}
							break;
						}

						case "dispose": {
							Map m = (Map) args;
							int viewId = (Integer) m.get("id");

							try {
								((PlatformViewsHandler) plugin.viewsHandler)
										.dispose(viewId);
								((ResultHandler) result).success(null);
							} catch (IllegalStateException e) {
								String stack =
										Log.getStackTraceString(e);
								((ResultHandler) result)
										.error(null, "error", stack);
							}
							break;
						}

						case "isSurfaceControlEnabled": {
							PlatformViewsController controller =
									(PlatformViewsController)
											((PlatformViewsHandler) plugin.viewsHandler).controller;

							// Without a FlutterJNI instance the reply is false rather than an
							// error.
							FlutterJNI jni = controller.flutterJNI;

							Boolean enabled = false;
							if (jni != null) {
								enabled = jni.IsSurfaceControlEnabled();
							}

							((ResultHandler) result).success(enabled);
							break;
						}

						case "clearFocus": {
							// Unlike the other calls, the arguments here are the bare Integer id
							// rather than a map.
							int viewId = (Integer) args;
							try {
								((PlatformViewsHandler) plugin.viewsHandler)
										.clearFocus(viewId);
								((ResultHandler) result).success(null);
							} catch (IllegalStateException e) {
								String stack =
										Log.getStackTraceString(e);
								((ResultHandler) result)
										.error(null, "error", stack);
							}
							break;
						}

						case "touch": {
							// The arguments are a list of 16 positional values. Entries 9 and 10
							// must be Doubles and are narrowed to float, entry 15 may be any
							// Number and is widened to long, and entries 5 and 6 pass through
							// untyped.
							List t = (List) args;
							TouchEvent touch =
									new TouchEvent(
											(Integer) t.get(0),
											(Number) t.get(1),
											(Number) t.get(2),
											(Integer) t.get(3),
											(Integer) t.get(4),
											t.get(5),
											t.get(6),
											(Integer) t.get(7),
											(Integer) t.get(8),
											((Double) t.get(9)).floatValue(),
											((Double) t.get(10)).floatValue(),
											(Integer) t.get(11),
											(Integer) t.get(12),
											(Integer) t.get(13),
											(Integer) t.get(14),
											((Number) t.get(15)).longValue());

							try {
								((PlatformViewsHandler) plugin.viewsHandler)
										.onTouch(touch);
								((ResultHandler) result).success(null);
							} catch (IllegalStateException e) {
								String stack =
										Log.getStackTraceString(e);
								((ResultHandler) result)
										.error(null, "error", stack);
							}
							break;
						}

						default:
							((ResultHandler) result).notImplemented();
							break;
					}
				}
				break;
		}
	}

	/**
	 * Gives null when the enabled flag is set and 0 otherwise; an unknown state falls into the 0
	 * branch.
	 */
	public Integer lookupFlagOrDefault() {
		Integer result = null;
		int state = -1335185467;

		for (; ; ) {
			switch (state) {
				case -1335185467:
					boolean empty =
							((StateHolder)
									((StateRef) this.payload).state)
									.enabled;
					state = empty ? -1657257359 : 1616047344;
					break;

				case 1616047344:
					result = 0;
					state = 142341592;
					break;

				case -1657257359:
					result = null;
					state = 142341592;
					break;

				case 142341592:
					return result;

				default:
					state = 1616047344;
					break;
			}
		}
	}

	/**
	 * Gives 1 when the enabled flag is set and 0 otherwise, the same result as findFlagValue.
	 */
	public Integer checkFlagState() {
		Integer result = null;
		int state = -574246506;

		l1:
		for (; ; ) {
			switch (state) {
				case -574246506:
					boolean isSet =
							((StateHolder)
									((StateRef) this.payload).state)
									.enabled;
					state = isSet ? -1305855479 : 722473017;
					break;

				case -1305855479:
					result = 1;
					state = -1403280428;
					break;

				case 722473017:
					result = 0;
					state = -1403280428;
					break;

				case -1403280428:
					break l1;

				default:
					state = -1403280428;
					break;
			}
		}

		return result;
	}

	// The list holds name/value pairs; drops every pair whose name matches.
	public void removeAttribute(String name) {
		// Only even indexes are compared, ignoring case, so values are never matched by name. The
		// list must have even length, as addPair keeps it, or removing the value of a trailing
		// name fails.
		ArrayList list = (ArrayList) this.payload;

		int i = 0;
		while (i < list.size()) {
			String element = (String) list.get(i);
			if (name.equalsIgnoreCase(element)) {
				// Removing twice at i deletes the name and then its value, which has shifted into
				// index i.
				list.remove(i);
				list.remove(i);
				// Cancels the step below so the same index, which now holds the next pair's name,
				// is checked again. For example, removing "b" from [a,1,B,2,b,3] checks index 2
				// twice and leaves [a,1].
				i -= 2;
			}
			i += 2;
		}
	}

	/**
	 * Gives null when the enabled flag is set and 0 otherwise; an unknown state falls into the 0
	 * branch.
	 */
	public Integer readFlagState() {
		Integer result = null;
		int state = 428838434;

		for (; ; ) {
			switch (state) {
				case 428838434:
					boolean isPresent =
							((StateHolder)
									((StateRef) this.payload).state)
									.enabled;
					state = isPresent ? -1458390638 : 1637054682;
					break;

				case 1637054682:
					result = 0;
					state = -1120997592;
					break;

				case -1458390638:
					result = null;
					state = -1120997592;
					break;

				case -1120997592:
					return result;

				default:
					state = 1637054682;
					break;
			}
		}
	}

	/**
	 * Chooses an empty container by kind; kinds other than 8 and 19 get the synchronized map.
	 */
	public ChannelHandler(int kind) {
		this.kind = kind;

		switch (kind) {
			case 8:
				// Kind 8 gets the name/value list used by addPair, buildStringList and
				// removeAttribute.
				this.payload = new ArrayList(20);
				break;

			case 19:
				// Access-ordered map.
				this.payload =
						new LinkedHashMap(0, 0.75F, true);
				break;

			default: {
				Map map =
						new CompactMap(0);
				// Each single map call locks on the wrapper, but iterating still needs the caller
				// to synchronize on it.
				this.payload = Collections.synchronizedMap(map);
				break;
			}
		}
	}

	/**
	 * Kind 6 wraps the given bit operations in a holder.
	 */
	public ChannelHandler(BitOps bitOps) {
		this.kind = 6;
		this.payload = new BitOpsHolder(bitOps);
	}

	/**
	 * Kind 11 leaves payload null and registers a CallbackHandler, which keeps a reference back to
	 * this handler, on the "flutter/sensitivecontent" channel with the standard codec.
	 */
	public ChannelHandler(Messenger messenger) {
		this.kind = 11;

		CallbackHandler handler = new CallbackHandler(this, 11);

		MethodChannel channel =
				new MethodChannel(
						messenger,
						"flutter/sensitivecontent",
						StandardMethodCodec.INSTANCE);

		channel.setMethodCallHandler(handler);
	}

	public ChannelHandler(ArrayList attributes) throws Pkcs7DecodingException {
		this.kind = 4;

		int capacity = attributes.size();
		// Sized to the attribute count because each attribute adds at most one key.
		HashMap map = new HashMap(capacity);

		// Every element must be an Attribute, or the loop throws ClassCastException.
		for (Attribute attr : (ArrayList<Attribute>) attributes) {
			// put returns the earlier value for a repeated type, so a second attribute with the
			// same type is rejected instead of overwriting the first.
			if (map.put(attr.attrType, attr.attrValues) != null) {
				String msg =
						"Duplicate signed attribute: " + attr.attrType;
				throw new Pkcs7DecodingException(msg);
			}
		}

		this.payload = map;
	}
}
