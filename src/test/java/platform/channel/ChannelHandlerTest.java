/*
 * Exercises ChannelHandler, which takes a different role for each constructor argument and kind
 * number. Its roles include method-call handler, cursor setter, header list, flow collector, flag
 * reader and cipher provider chooser. It also acts as signed-attribute lookup, permission reply,
 * payload holder and dialog observer. Most tests drive a handler and compare what reaches the
 * shared ResultHandler, recorded as short strings, against an expected list in call order.
 */
package platform.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.codec.BitOps;
import codec.FlowSource;
import codec.PlatformViewsHandler;
import codec.StateRef;
import com.android.apksig.internal.asn1.Asn1OpaqueObject;
import com.android.apksig.internal.pkcs7.Attribute;
import com.android.apksig.internal.pkcs7.Pkcs7DecodingException;
import crypto.EngineWrapper;
import handlers.CallbackHandler;
import holders.BitOpsHolder;
import io.flutter.embedding.engine.FlutterJNI;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import messaging.Messenger;
import methodchannel.MethodCall;
import methodchannel.MethodCallHandler;
import platformviews.PlatformViewsController;
import plugins.PlatformPlugin;
import plugins.ResultHandler;
import state.StateHolder;
import viewhost.ViewFactory;
import views.HostView;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelHandlerTest {

	/**
	 * The Robolectric application, used for views and as the wrapped base in the localization
	 * test.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	// Records each answer as "success:value", "error:code" or "notImplemented".
	private final List<Object> replies = new ArrayList<>();

	/**
	 * One recorder is shared by every handler in a test, so a call that never answers leaves the
	 * list unchanged and is checked by emptiness.
	 */
	private final ResultHandler result = new ResultHandler() {
		public void success(Object value) {
			replies.add("success:" + value);
		}

		public void error(Object details, String code, String message) {
			replies.add("error:" + code);
		}

		public void notImplemented() {
			replies.add("notImplemented");
		}
	};

	@Test
	public void dialChars() {
		for (char c : "0123456789#*".toCharArray()) {
			assertTrue(ChannelHandler.isDialChar(c));
		}
		// Letters and + fall outside the accepted set of digits, # and *.
		assertFalse(ChannelHandler.isDialChar('a'));
		assertFalse(ChannelHandler.isDialChar('+'));
	}

	@Test
	public void cursorNamesSetSystemPointerIcons() {
		HostView view = new HostView(context);
		PlatformPlugin plugin = new PlatformPlugin();
		plugin.delegate = view;
		// Kind 0 with a plugin makes a handler that sets the pointer icon on the plugin's delegate
		// view by cursor name.
		ChannelHandler handler = new ChannelHandler(plugin, 0);
		String[] names = {"resizeDownLeft", "resizeUpLeft", "resizeUpRight", "text", "unknown", "none"};
		// Expected icon types: resizeDownLeft and resizeUpRight share one type, an unknown name
		// falls back to 1000, and none gives 0.
		int[] types = {1016, 1017, 1016, 1008, 1000, 0};
		for (int i = 0; i < names.length; i++) {
			handler.setCursorByName(names[i]);
			assertEquals(names[i], types[i], view.getPointerIcon().getType());
		}
	}

	@Test
	public void headerList() {
		// Kind 8 builds a header list in which names compare case-insensitively, values are
		// trimmed of spaces and tabs, and null names or values throw.
		ChannelHandler headers = new ChannelHandler(8);
		headers.addPair("Accept", "  text/html \t");
		headers.addPair("X-Id", "1");
		assertThrows(NullPointerException.class, () -> headers.addPair(null, "v"));
		assertThrows(NullPointerException.class, () -> headers.addPair("n", null));
		headers.addPair("x-id", "2");
		headers.removeAttribute("X-ID");
		// X-ID removes both X-Id and x-id, leaving Accept with its trimmed value in a flat
		// name-then-value array.
		assertArrayEquals(new String[] {"Accept", "text/html"}, headers.buildStringList().namesAndValues);
	}

	@Test
	public void collectPassesValuesAndSuspension() {
		// Emits 1 and 2, in order, to whatever collector is passed.
		FlowSource source = new FlowSource();
		source.values.addAll(Arrays.asList(1, 2));
		List<Object> got = new ArrayList<>();
		// A collector that returns an ordinary value lets collection run to the end, and the
		// result is Unit.
		assertSame(Unit.INSTANCE, new ChannelHandler(source, 0).collect((v, c) -> got.add(v), null));
		FlowCollector suspending = (v, c) -> {
			got.add(v);
			return CoroutineSingletons.COROUTINE_SUSPENDED;
		};
		// The suspending collector stops the run after the first value, and its marker is returned
		// as is, so got ends as 1, 2, 1.
		assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, new ChannelHandler(source, 0).collect(suspending, null));
		assertEquals(Arrays.asList(1, 2, 1), got);
	}

	@Test
	public void stateFlagReaders() {
		for (boolean set : new boolean[] {true, false}) {
			StateHolder holder = new StateHolder();
			holder.enabled = set;
			ChannelHandler h = new ChannelHandler(new StateRef(holder), 0);
			// When enabled, findFlagValue and checkFlagState give 1 and the other five give null;
			// when disabled, all seven give 0.
			Integer off = set ? null : 0;
			assertEquals(Arrays.asList(set ? 1 : 0, off, off, off, off, set ? 1 : 0, off),
					Arrays.asList(h.findFlagValue(), h.findOptionalValue(), h.findTriState(), h.lookupFlag(),
							h.lookupFlagOrDefault(), h.checkFlagState(), h.readFlagState()));
		}
	}

	@Test
	public void firstListedProviderThatSucceeds() throws Exception {
		// Tries providers in turn and keeps the first that supplies the algorithm; the name must
		// be one of the three listed, whichever this runtime has.
		Cipher cipher = (Cipher) new ChannelHandler((EngineWrapper) Cipher::getInstance, 0).getInstance("AES/GCM/NoPadding");
		assertTrue(Arrays.asList("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt").contains(cipher.getProvider().getName()));
		NoSuchAlgorithmException failure = new NoSuchAlgorithmException("none");
		EngineWrapper failing = (algorithm, provider) -> {
			throw failure;
		};
		// When every provider fails, the error is a GeneralSecurityException whose cause is the
		// failure the wrapper threw.
		GeneralSecurityException e = assertThrows(GeneralSecurityException.class,
				() -> new ChannelHandler(failing, 0).getInstance("AES"));
		assertSame(failure, e.getCause());
	}

	@Test
	public void permissionResults() {
		// Success reports the granted flag, and a request made while one is pending gets the error
		// code permissionRequestInProgress.
		ChannelHandler handler = new ChannelHandler(result, 0);
		handler.onResult(true);
		handler.onRequestInProgress();
		assertEquals(Arrays.asList("success:true", "error:permissionRequestInProgress"), replies);
	}

	/**
	 * Builds a signed attribute from a type and any number of values, set directly on its fields.
	 */
	private static Attribute attribute(String type, Asn1OpaqueObject... values) {
		Attribute attribute = new Attribute();
		attribute.attrType = type;
		attribute.attrValues = Arrays.asList(values);
		return attribute;
	}

	@Test
	public void signedAttributes() throws Exception {
		Asn1OpaqueObject one = new Asn1OpaqueObject(new byte[] {1});
		ChannelHandler attributes = new ChannelHandler(new ArrayList<>(Arrays.asList(
				attribute("1.2.1", one), attribute("1.2.2", one, one), attribute("1.2.3"))));
		// A single value is returned as is, and an attribute with no values or a missing type
		// gives null; two values throw with the type in the message.
		assertSame(one, attributes.getAttribute("1.2.1"));
		assertNull(attributes.getAttribute("1.2.3"));
		assertNull(attributes.getAttribute("1.2.4"));
		assertEquals("Attribute 1.2.2 has multiple values",
				assertThrows(Pkcs7DecodingException.class, () -> attributes.getAttribute("1.2.2")).getMessage());
		// Two attributes with the same type are rejected when the handler is built.
		assertThrows(Pkcs7DecodingException.class, () -> new ChannelHandler(new ArrayList<>(Arrays.asList(
				attribute("1.2.1", one), attribute("1.2.1", one)))));
	}

	@Test
	public void localizationCalls() throws Exception {
		FlowSource localization = new FlowSource();
		// Kind 9 answers localization calls through the source's localization handler.
		ChannelHandler handler = new ChannelHandler(localization, 9);
		String method = "Localization.getStringResource";
		handler.onMethodCall(new MethodCall(method, new JSONObject().put("key", "cancel")), result);
		// With no handler set yet, the call gets no reply at all.
		assertTrue(replies.isEmpty());

		// Reports the package as android, so the lookup by package name reaches the platform's own
		// strings, which include cancel.
		Context framework = new ContextWrapper(context) {
			public String getPackageName() {
				return "android";
			}
		};
		localization.localizationHandler = new CallbackHandler(framework, 9);
		handler.onMethodCall(new MethodCall(method, new JSONObject().put("key", "cancel")), result);
		handler.onMethodCall(new MethodCall(method, new JSONObject().put("key", "cancel").put("locale", "fr")), result);
		// Expected replies: Cancel, then Annuler for locale fr, null for an unknown key, an error
		// when key is missing, and notImplemented for another method.
		handler.onMethodCall(new MethodCall(method, new JSONObject().put("key", "no_such_string")), result);
		handler.onMethodCall(new MethodCall(method, new JSONObject()), result);
		handler.onMethodCall(new MethodCall("Localization.other", null), result);
		assertEquals(Arrays.asList("success:Cancel", "success:Annuler", "success:null", "error:error", "notImplemented"), replies);
	}

	@Test
	public void platformViewCalls() {
		PlatformViewsController controller = new PlatformViewsController();
		controller.activity = Robolectric.setupActivity(Activity.class);
		List<Object> touches = new ArrayList<>();
		// Sets up two view types: text decodes params as UTF-8, shows them and records touch x
		// positions, while empty has no codec and builds no view.
		controller.registry.factories.put("text", new ViewFactory(
				buffer -> StandardCharsets.UTF_8.decode(buffer).toString(),
				(context, id, params) -> {
					TextView view = new TextView(context);
					view.setText(String.valueOf(params));
					view.setOnTouchListener((v, event) -> touches.add(event.getX()));
					return view;
				}));
		controller.registry.factories.put("empty", new ViewFactory(null, (context, id, params) -> null));
		PlatformPlugin plugin = new PlatformPlugin();
		ChannelHandler handler = new ChannelHandler(plugin, 0);
		// Until the plugin has a views handler, calls get no reply.
		handler.onMethodCall(new MethodCall("dispose", Map.of("id", 1)), result);
		assertTrue(replies.isEmpty());

		plugin.viewsHandler = new PlatformViewsHandler(controller);
		// Direction 1 gives right-to-left layout and 0 gives left-to-right; a create without
		// params shows null as its text.
		handler.onMethodCall(new MethodCall("create", Map.of("id", 1, "viewType", "text", "direction", 1,
				"params", "hi".getBytes(StandardCharsets.UTF_8))), result);
		handler.onMethodCall(new MethodCall("create", Map.of("id", 2, "viewType", "text", "direction", 0)), result);
		// An unregistered type and a builder that returns null both answer with an error and store
		// no view, so only ids 1 and 2 remain.
		handler.onMethodCall(new MethodCall("create", Map.of("id", 3, "viewType", "map", "direction", 0)), result);
		handler.onMethodCall(new MethodCall("create", Map.of("id", 4, "viewType", "empty", "direction", 0)), result);
		TextView first = (TextView) controller.views.get(1).view;
		assertEquals("hi", first.getText().toString());
		assertEquals(View.LAYOUT_DIRECTION_RTL, first.getRawLayoutDirection());
		assertEquals("null", ((TextView) controller.views.get(2).view).getText().toString());
		assertEquals(Arrays.asList(1, 2), new ArrayList<>(controller.views.keySet()));

		handler.onMethodCall(new MethodCall("setDirection", Map.of("id", 1, "direction", 0)), result);
		assertEquals(View.LAYOUT_DIRECTION_LTR, first.getRawLayoutDirection());
		handler.onMethodCall(new MethodCall("clearFocus", 1), result);
		List<Object> pointer = Arrays.asList(Arrays.asList(0, 1));
		List<Object> coords = Arrays.asList(Arrays.asList(0.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 12.5, 3.0));
		// The arguments carry one pointer and its coordinates, and the listener sees 12.5, the
		// eighth coordinate, as x.
		handler.onMethodCall(new MethodCall("touch", Arrays.asList(1, 10, 10, 0, 1, pointer, coords, 0, 0, 1.0, 1.0,
				0, 0, 0, 0, 7)), result);
		assertEquals(Arrays.asList(12.5f), touches);
		handler.onMethodCall(new MethodCall("dispose", Map.of("id", 2)), result);
		assertFalse(controller.views.containsKey(2));
		// Setting direction on a disposed id answers with an error.
		handler.onMethodCall(new MethodCall("setDirection", Map.of("id", 2, "direction", 0)), result);
		// With no engine binding, surface control reads as false; once a binding reports it
		// enabled, it reads as true.
		handler.onMethodCall(new MethodCall("isSurfaceControlEnabled", null), result);
		controller.flutterJNI = new FlutterJNI();
		controller.flutterJNI.surfaceControlEnabled = true;
		handler.onMethodCall(new MethodCall("isSurfaceControlEnabled", null), result);
		handler.onMethodCall(new MethodCall("offset", null), result);
		// Replies come in call order: two creates succeed and two fail, then direction, focus,
		// touch and dispose succeed. After that, the disposed id fails, surface control gives
		// false then true, and offset is notImplemented.
		assertEquals(Arrays.asList("success:null", "success:null", "error:error", "error:error", "success:null",
				"success:null", "success:null", "success:null", "error:error", "success:false", "success:true",
				"notImplemented"), replies);
	}

	@Test
	public void sensitiveContentChannelIsRegistered() {
		Map<String, MethodCallHandler> registered = new HashMap<>();
		// Building the handler from a messenger registers a method handler under
		// flutter/sensitivecontent.
		new ChannelHandler((Messenger) registered::put);
		// setContentSensitivity with no arguments is answered with notImplemented.
		registered.get("flutter/sensitivecontent").onMethodCall(new MethodCall("setContentSensitivity", null), result);
		assertEquals(Arrays.asList("notImplemented"), replies);
	}

	@Test
	public void payloadByKind() {
		// The kind number picks the payload: 8 an ArrayList, 19 a map in access order and 3 a
		// synchronized hash map, while a BitOps argument is wrapped in a BitOpsHolder.
		assertTrue(new ChannelHandler(8).payload instanceof ArrayList);
		Map accessOrdered = (Map) new ChannelHandler(19).payload;
		accessOrdered.put("a", 1);
		accessOrdered.put("b", 2);
		// Reading a moves it behind b, which only an access-ordered map does.
		accessOrdered.get("a");
		assertEquals(Arrays.asList("b", "a"), new ArrayList<>(accessOrdered.keySet()));
		Map synced = (Map) new ChannelHandler(3).payload;
		synced.put("k", 1);
		synced.put("k", 2);
		assertEquals(Map.of("k", 2), synced);
		// Compared by class with a synchronizedMap wrapper, since that wrapper class is not
		// public.
		assertSame(Collections.synchronizedMap(new HashMap<>()).getClass(), synced.getClass());
		BitOps bitOps = new BitOps();
		assertSame(bitOps, ((BitOpsHolder) new ChannelHandler(bitOps).payload).bitOps);
	}

	@Test
	public void dialogContentView() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		DialogFragment fragment = new DialogFragment();
		fragment.mView = new View(activity);
		// An observer over the fragment that attaches the fragment's view to the dialog's content
		// once an owner arrives and a dialog exists.
		ChannelHandler observer = new ChannelHandler(fragment, 0);
		// A null owner, or an owner while no dialog exists, leaves the view unattached.
		observer.onChanged(null);
		observer.onChanged("owner");
		assertNull(fragment.mView.getParent());
		fragment.mDialog = new Dialog(activity);
		observer.onChanged("owner");
		assertSame(fragment.mView, ((ViewGroup) fragment.mDialog.findViewById(android.R.id.content)).getChildAt(0));
		// A repeat call fails with IllegalStateException once the view is already in the dialog.
		assertThrows(IllegalStateException.class, () -> observer.onChanged("owner"));
	}
}
