/*
 * Drives DispatchTask, TaskRunner and their sibling tasks and checks the outcome of each case.
 * Each task is built from a target, an argument and an integer case number that picks the work to
 * do. Most tests call run() directly on the test thread, so work, callbacks and thrown exceptions
 * all land before the asserts. The icon test instead idles the main looper to deliver replies
 * posted there. The first test clears the static StandInCalls log and expects each task to add
 * exactly one entry, so entry positions line up with task positions.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.channel.ResultReply;
import app.codec.ContextTask;
import app.codec.EmojiFontCallback;
import app.codec.EmojiLoader;
import app.codec.FutureCompleter;
import app.codec.MessageSink;
import app.components.DeferredProvider;
import app.components.ProviderSet;
import app.concurrent.BaseFuture;
import app.datacollection.DataCollectionConfig;
import app.delivery.DefaultBackend;
import app.executors.PendingFuture;
import app.inject.InstanceProvider;
import app.messaging.IntentReceiver;
import app.messaging.ResultComputation;
import app.typeface.TypefaceCallback;
import app.executors.ThreadConfig;
import app.filepicker.PickerResultHandler;
import app.firebase.AppInstance;
import app.firebasecore.AppMessage;
import app.icons.IconLoader;
import app.messaging.IntentHandler;
import app.scheduling.EventScheduler;
import app.store.EventStore;
import app.tasks.ResultSource;
import app.transition.TransitionHelper;
import app.transport.DeliveryContext;
import app.transport.DeliveryEvent;
import app.util.ObjectHolder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a_2;
import androidx.fragment.app.e_2;
import androidx.fragment.app.q_2;

import com.adivery.sdk.*;
import com.adivery.sdk.networks.adivery.AdiveryNativeAd;
import com.adivery.sdk.networks.mbridge.MBridgeAdapter;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.mbridge.msdk.system.MBridgeSDKImpl;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.LogRecord;
import java.util.regex.Pattern;

import methodchannel.MethodResult;

import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.ExternalParser;
import org.apache.tika.pipes.async.AsyncProcessor;
import org.apache.tika.pipes.pipesiterator.TotalCounter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchJobsTest {
   /**
    * The Robolectric application, used across tests as a Context for views, package-manager
    * shadows and loaders.
    */
   private final Context context = RuntimeEnvironment.getApplication();

   /**
    * Returns the name of the newest call, the first element of the last log entry. It fails with
    * an index error on an empty log. If a task logs nothing, it returns the previous task's name,
    * which then shows up as a duplicate in the compared list.
    */
   private static Object lastCall() {
      List<List<Object>> calls = StandInCalls.calls;
      return calls.get(calls.size() - 1).get(0);
   }

   @Test
   public void adCallbacksCallTheMethodTheirCodeNames() {
      // The log is static and shared, so it is emptied first; the reads of entries 23 and 30 to 32
      // below count from this test's first call.
      StandInCalls.calls.clear();
      s0_2 s = new s0_2();
      t0_2 t = new t0_2();
      u0_2 u = new u0_2();
      v0_2 v = new v0_2();
      w0_2 w = new w0_2();
      View view = new View(this.context);
      // Thirty tasks, each pairing a target with a case number that chooses which call is made;
      // the expected list below gives the name logged for each, in the same order. For example,
      // ActionTask on u logs e, d and c for cases 0, 1 and 2, and SwappedStringTask on t logs b,
      // then a.
      Runnable[] tasks = {new ActionTask(u, 0), new ActionTask(u, 1), new ActionTask(u, 2), new AdStringTask(w, "x", 0),
         new AdStringTask(w, "x", 1), new OperationTask(s, 0), new OperationTask(s, 1), new OperationTask(s, 2),
         new StringActionTask(u, "x", 0), new StringActionTask(u, "x", 1), new StringOperationTask(s, "x", 0),
         new StringOperationTask(s, "x", 1), new SwappedStringTask(t, "x", 0), new SwappedStringTask(t, "x", 1),
         new ViewActionTask(v, 0), new ViewActionTask(v, 1), new ViewStringTask(v, "x", 0), new ViewStringTask(v, "x", 1),
         new DispatchTask(new AdiveryBannerAdViewBase(), 0, view), new DispatchTask(this.context, 1, "x"),
         new DispatchTask("x", 2, new b0_2()), new DispatchTask(new ObjectHolder(), 3, (Runnable)() -> {}),
         new DispatchTask(s, 4, new A_2()), new DispatchTask(t, 5, view), new DispatchTask(u, 6, new A_2()),
         new DispatchTask(v, 7, new NativeAd()), new DispatchTask(w, 8, new A_2()),
         new DispatchTask(new com.adivery.sdk.networks.adivery.a_2(), 9, this.context),
         new TaskRunner(this.context, "x", new v_2(), 2), new TaskRunner(new MBridgeSDKImpl(), new HashMap(), new MBridgeAdapter(), 4)};
      List<Object> names = new ArrayList<>();
      // Each task runs on this thread and must log exactly one call, so reading the newest name
      // right after run pairs every task with its own entry.
      for(Runnable task : tasks) {
         task.run();
         names.add(lastCall());
      }

      assertEquals(Arrays.asList("u0_2.e", "u0_2.d", "u0_2.c", "w0_2.a", "w0_2.b", "s0_2.a", "s0_2.b", "s0_2.c", "u0_2.a", "u0_2.b",
         "s0_2.a", "s0_2.b", "t0_2.b", "t0_2.a", "v0_2.a", "v0_2.b", "v0_2.a", "v0_2.b", "AdiveryBannerAdViewBase.a", "K_2.a",
         "b0_2.a", "d0_2.a", "s0_2.a", "t0_2.a", "u0_2.a", "v0_2.a", "w0_2.a", "AdActivity.a_2.a", "v_2.a", "MBridgeAdapter.a"), names);
      // Task 23, DispatchTask(t, 5, view), also logs its arguments: the entry holds the name, then
      // the target t, then the view it was given.
      assertEquals(Arrays.asList("t0_2.a", t, view), StandInCalls.calls.get(23));

      AdiveryNativeAdViewBase nativeView = new AdiveryNativeAdViewBase();
      AdiveryNativeAd ad = new AdiveryNativeAd();
      // Thirty tasks logged one entry each, so this click is entry 30 and must carry both the
      // native view and the clicked view.
      new ClickDispatcher(nativeView, 0).onClick(view);
      assertEquals(Arrays.asList("AdiveryNativeAdViewBase.a", nativeView, view), StandInCalls.calls.get(30));
      // The next two clicks become entries 31 and 32; the ad's listener logs the native view
      // base's a for case 0 and its b for case 1.
      new ClickDispatcher(new z0_2(), 1).onClick(view);
      new NativeAdClickListener(ad, 0).onClick(view);
      new NativeAdClickListener(ad, 1).onClick(view);
      assertEquals(Arrays.asList("z0_2.a", "AdiveryNativeAdViewBase.a", "AdiveryNativeAdViewBase.b"),
         Arrays.asList(StandInCalls.calls.get(31).get(0), StandInCalls.calls.get(32).get(0), lastCall()));

      B0_2 b = new B0_2();
      // ValueSupplier hands back the very object it wraps while logging a side call: m_2.a for
      // case 0 and x_2.h for case 1.
      assertSame(b, new ValueSupplier(b, 0).get());
      assertEquals("m_2.a", lastCall());
      assertSame(b, new ValueSupplier(b, 1).get());
      assertEquals("x_2.h", lastCall());

      // The latch starts at 2 and is read right after both runs, so each runner must have counted
      // down once by then; the second runner gets a single-thread executor and a fresh l_2$a.
      CountDownLatch latch = new CountDownLatch(2);
      new TaskRunner(new l_2$a(), b, latch, 0).run();
      new TaskRunner(latch, Executors.newSingleThreadExecutor(), new l_2$a()).run();
      assertEquals(0, latch.getCount());
   }

   @Test
   public void deferredProviderIsProvidedOnce() {
      // Collects what DeferredProvider passes to its callback, to show the provider is handed over
      // exactly once.
      List<InstanceProvider> handed = new ArrayList<>();
      DeferredProvider deferred = new DeferredProvider(handed::add);
      InstanceProvider provider = () -> "value";
      // Case 10 stores the provider as the delegate, hands it to the callback, then drops the
      // callback; a second attempt throws IllegalStateException instead of replacing the delegate.
      new DispatchTask(deferred, 10, provider).run();
      assertSame(provider, deferred.delegate);
      assertEquals(List.of(provider), handed);
      assertNull(deferred.handler);
      assertThrows(IllegalStateException.class, new DispatchTask(deferred, 10, provider)::run);
   }

   @Test
   public void providerSetQueuesUntilResolved() {
      ProviderSet set = new ProviderSet();
      InstanceProvider provider = () -> "value";
      // While set.values is still null, case 11 only queues the provider; once values exists, the
      // same case adds the provider's value, here "value", straight into it.
      new DispatchTask(set, 11, provider).run();
      assertTrue(set.pendingProviders.contains(provider));
      set.values = new HashSet<>();
      new DispatchTask(set, 11, provider).run();
      assertEquals(Set.of("value"), set.values);
   }

   @Test
   public void actionRunsUnderThreadConfig() {
      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
      int[] seen = new int[1];
      // The action runs inside run on the test thread, so it sees the priority that case 12
      // applied. The policy is checked after run returns, compared through toString, which lists
      // its settings, rather than by object identity.
      new DispatchTask(new ThreadConfig(Process.THREAD_PRIORITY_BACKGROUND, policy), 12, (Runnable)() -> seen[0] = Process.getThreadPriority(Process.myTid())).run();
      assertEquals(Process.THREAD_PRIORITY_BACKGROUND, seen[0]);
      assertEquals(policy.toString(), StrictMode.getThreadPolicy().toString());
   }

   @Test
   public void futureTakesFirstValueOrFailure() throws Exception {
      PendingFuture future = new PendingFuture();
      // Case 13 completes the future with the callable's outcome; a null result is kept as
      // BaseFuture.NULL_VALUE so it differs from not-done, and get turns it back into null.
      new DispatchTask((Callable)() -> null, 13, new FutureCompleter(future)).run();
      assertSame(BaseFuture.NULL_VALUE, future.value);
      // Later completions, whether a value or an exception, leave the first outcome in place.
      new DispatchTask((Callable)() -> "late", 13, new FutureCompleter(future)).run();
      new DispatchTask((Callable)() -> { throw new IOException("late"); }, 13, new FutureCompleter(future)).run();
      assertNull(future.get());

      PendingFuture failed = new PendingFuture();
      // A throwing callable completes the future with that exception, which get rethrows wrapped
      // in ExecutionException.
      new DispatchTask((Callable)() -> { throw new IOException("boom"); }, 13, new FutureCompleter(failed)).run();
      ExecutionException e = assertThrows(ExecutionException.class, failed::get);
      assertEquals("boom", e.getCause().getMessage());
   }

   @Test
   public void jobFinishesWithoutReschedule() {
      JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
      // Case 14 with no argument must finish the job and ask for no reschedule; the Robolectric
      // service shadow records both.
      new DispatchTask(service, 14, null).run();
      assertTrue(shadowOf(service).getIsJobFinished());
      assertFalse(shadowOf(service).getIsRescheduleNeeded());
   }

   @Test
   public void externalProcessIsFedAndItsOutputRead() throws Exception {
      // Runs a real cat process, so the host needs that program; cat echoes its input, so what
      // case 15 writes to the process comes back on its output stream.
      java.lang.Process cat = new ProcessBuilder("cat").start();
      new DispatchTask(cat, 15, new ByteArrayInputStream("Title: Moon\nPages: 3\n".getBytes(StandardCharsets.UTF_8))).run();
      ExternalParser parser = new ExternalParser();
      // Only the Pages line matches; its first group, 3, is stored under pages, while the Title
      // line matches nothing and adds no entry.
      parser.metadataPatterns.put(Pattern.compile("^Pages: (\\d+)"), "pages");
      Metadata metadata = new Metadata();
      // Case 5 reads the process output and applies the parser's patterns to it, writing matches
      // into metadata.
      new TaskRunner(parser, cat.getInputStream(), metadata, 5).run();
      assertEquals(Map.of("pages", "3"), metadata.values);
   }

   @Test
   public void asyncProcessorStartsItsCount() {
      int[] started = new int[1];
      // Case 17 must start the counter exactly once.
      new DispatchTask(new AsyncProcessor(), 17, (TotalCounter)() -> started[0]++).run();
      assertEquals(1, started[0]);
   }

   @Test
   public void handOffsPassTheirValueOn() {
      List<Object> got = new ArrayList<>();
      Intent intent = new Intent("ping");
      Typeface typeface = Typeface.DEFAULT;
      // Each case passes its value to the given callback during run, so got fills in call order:
      // 16 reply, 18 message, 19 context, 21 intent and 99 typeface.
      new DispatchTask((ResultReply)got::add, 16, "reply").run();
      new DispatchTask("message", 18, (MessageSink)got::add).run();
      new DispatchTask(this.context, 19, (ContextTask)got::add).run();
      new DispatchTask((IntentReceiver)got::add, 21, intent).run();
      new DispatchTask((TypefaceCallback)got::add, 99, typeface).run();
      assertEquals(Arrays.asList("reply", "message", this.context, intent, typeface), got);

      ResultSource source = new ResultSource();
      // Seeded with a non-null value so that the null seen afterwards proves the runner wrote it.
      source.result = "unset";
      TaskRunner handler = new TaskRunner((IntentHandler)i -> { throw new IllegalStateException("handle"); }, intent, source, 8);
      // Case 8 lets the handler's exception escape, yet the source is still marked complete with a
      // null result.
      assertThrows(IllegalStateException.class, handler::run);
      assertTrue(source.complete);
      assertNull(source.result);
   }

   @Test
   public void pickerResultsAreReturned() {
      List<Object> replies = new ArrayList<>();
      MethodResult result = new MethodResult() {
         // Throws on null so the test can see how the handler reacts when success itself fails.
         public void success(Object value) {
            if(value == null) {
               throw new OutOfMemoryError();
            }
            replies.add(value);
         }

         public void error(Object details, String code, String message) {
            replies.add(code);
         }
      };
      // Cases 20 and 27 both reply success with their value. For null, success throws
      // OutOfMemoryError, and the handler turns that into an error with code out_of_memory.
      new DispatchTask(new PickerResultHandler(result), 20, "files").run();
      new DispatchTask(new PickerResultHandler(result), 27, "more").run();
      new DispatchTask(new PickerResultHandler(result), 20, null).run();
      assertEquals(Arrays.asList("files", "more", "out_of_memory"), replies);
   }

   @Test
   public void computationEndsInResultSource() {
      ResultSource done = new ResultSource();
      // Case 22 stores the computation's value as the result and a thrown exception, the same
      // instance, as the error.
      new DispatchTask((ResultComputation)() -> 7, 22, done).run();
      assertEquals(7, done.result);
      ResultSource failed = new ResultSource();
      IOException error = new IOException();
      new DispatchTask((ResultComputation)() -> { throw error; }, 22, failed).run();
      assertSame(error, failed.error);
   }

   @Test
   public void fragmentTransitionsComplete() {
      q_2 in = new q_2();
      q_2 out = new q_2();
      in.c = new Fragment();
      out.c = new Fragment();
      e_2 controller = new e_2();
      // Case 23 marks the transition as completed.
      new DispatchTask(in, 23, controller).run();
      assertTrue(in.completed);

      // Runs once with controller.o false and once with it true; each fragment's enter-transition
      // callback is read exactly once across both runs, so one of the two flag values skips the
      // read.
      new TaskRunner(in, out, controller, 10).run();
      controller.o = true;
      new TaskRunner(in, out, controller, 10).run();
      assertEquals(1, in.c.enterTransitionCallbackReads);
      assertEquals(1, out.c.enterTransitionCallbackReads);

      FrameLayout container = new FrameLayout(this.context);
      View child = new View(this.context);
      container.addView(child);
      // Starting a transition before removal keeps the child's parent set while it leaves. The
      // null parent after case 9 shows the transition was ended, and the controller records the
      // animation as ended.
      container.startViewTransition(child);
      container.removeView(child);
      a_2 animation = new a_2();
      animation.c = in;
      in.a = controller;
      new TaskRunner(container, child, animation, 9).run();
      assertNull(child.getParent());
      assertSame(animation, controller.endedAnimation);
   }

   @Test
   public void epicenterIsTheViewsBoundsOnScreen() {
      Activity activity = Robolectric.setupActivity(Activity.class);
      FrameLayout root = new FrameLayout(activity);
      View view = new View(activity);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 50);
      params.setMargins(10, 20, 0, 0);
      root.addView(view, params);
      activity.setContentView(root);
      // Idles the main looper so the layout pass runs and the view gets its size and position.
      shadowOf(Looper.getMainLooper()).idle();
      int[] origin = new int[2];
      root.getLocationOnScreen(origin);
      Rect bounds = new Rect();
      // This form takes no case number; it fills bounds with the view's rectangle in screen
      // coordinates.
      new DispatchTask(new TransitionHelper(), view, bounds).run();
      // Margins of 10 and 20 plus a 100 by 50 size: if the root sat at (0, 60) on screen, bounds
      // would be (10, 80, 110, 130).
      assertEquals(new Rect(origin[0] + 10, origin[1] + 20, origin[0] + 110, origin[1] + 70), bounds);
   }

   @Test
   public void appsAreDescribedAndDeleted() {
      // The app carries a name, options and a supplier of its data-collection setting, which is
      // read when the app is described.
      AppInstance app = new AppInstance("described", Map.of("projectId", "p1"), () -> new DataCollectionConfig(true));
      ResultSource described = new ResultSource();
      // Case 11 with a null first argument describes the app into an AppMessage holding its name,
      // options, data-collection flag and an empty map of plugin constants.
      new TaskRunner(null, app, described, 11).run();
      AppMessage message = (AppMessage)described.result;
      assertEquals("described", message.name);
      assertEquals(Map.of("projectId", "p1"), message.options.values);
      assertTrue(message.dataCollectionEnabled);
      assertEquals(Map.of(), message.pluginConstants);

      ResultSource deleted = new ResultSource();
      // Case 25 deletes the app by name, and the first delete completes without error. Repeating
      // the delete, or describing the app afterwards, ends with an IllegalStateException as the
      // error.
      new DispatchTask("described", 25, deleted).run();
      assertTrue(deleted.complete);
      assertNull(deleted.error);
      ResultSource unknown = new ResultSource();
      new DispatchTask("described", 25, unknown).run();
      assertTrue(unknown.error instanceof IllegalStateException);
      ResultSource gone = new ResultSource();
      new TaskRunner(null, app, gone, 11).run();
      assertTrue(gone.error instanceof IllegalStateException);
   }

   @Test
   public void backgroundMessageIsHandedOn() {
      Intent intent = new Intent("message");
      CountDownLatch latch = new CountDownLatch(1);
      // Case 26 passes the intent on, so it appears in the handled list reached through the
      // service's static field, and counts the latch down once.
      new DispatchTask(intent, 26, latch).run();
      assertEquals(0, latch.getCount());
      assertTrue(FlutterFirebaseMessagingBackgroundService.i.handled.contains(intent));
   }

   @Test
   public void eventIsScheduledOnlyForRegisteredBackend() {
      EventScheduler scheduler = new EventScheduler();
      // Only backends in the registry accept events: cct is registered here and none is not.
      scheduler.backendRegistry.put("cct", new DefaultBackend());
      DeliveryContext context = new DeliveryContext("cct");
      List<Exception> outcomes = new ArrayList<>();
      // The scheduler stores the event under its context, adds an sdk-version entry to the
      // metadata and reports success to the callback as null.
      new TaskRunner(scheduler, context, outcomes::add, new DeliveryEvent(new byte[]{1}, Map.of("k", "v"))).run();
      DeliveryEvent stored = ((EventStore)scheduler.guard).events.get(context).get(0);
      assertEquals(Map.of("k", "v", "sdk-version", "35"), stored.metadata);
      assertEquals(Arrays.asList((Exception)null), outcomes);

      List<LogRecord> warnings = new ArrayList<>();
      java.util.logging.Handler handler = new java.util.logging.Handler() {
         public void publish(LogRecord record) {
            warnings.add(record);
         }

         public void flush() {
         }

         public void close() {
         }
      };
      // A handler on the scheduler's logger captures the warning; it is removed before the
      // asserts, so a failing check cannot leave it attached for other tests.
      EventScheduler.LOGGER.addHandler(handler);
      DeliveryContext unknown = new DeliveryContext("none");
      // An unregistered backend yields the same message twice, logged as a warning and passed to
      // the callback as an exception, and stores nothing.
      new TaskRunner(scheduler, unknown, outcomes::add, stored).run();
      EventScheduler.LOGGER.removeHandler(handler);
      assertEquals("Transport backend 'none' is not registered", warnings.get(0).getMessage());
      assertEquals("Transport backend 'none' is not registered", outcomes.get(1).getMessage());
      assertFalse(((EventStore)scheduler.guard).events.containsKey(unknown));
   }

   @Test
   public void appIconIsRepliedAsBase64Png() {
      // Robolectric's package-manager shadow gives this package a solid red icon; the other
      // package name is never installed.
      shadowOf(this.context.getPackageManager()).setApplicationIcon("com.example.icon", new ColorDrawable(Color.RED));
      List<String> replies = new ArrayList<>();
      IconLoader loader = new IconLoader(this.context, new Handler(Looper.getMainLooper()));
      // Replies are posted to the main-thread handler, so none arrive until the main looper idles.
      new TaskRunner(loader, "com.example.icon", (ResultReply)replies::add, 6).run();
      new TaskRunner(loader, "com.example.missing", (ResultReply)replies::add, 6).run();
      // A loader with no context sends no reply at all, so only two replies arrive.
      new TaskRunner(new IconLoader(null, loader.mainHandler), "com.example.icon", (ResultReply)replies::add, 6).run();
      assertTrue(replies.isEmpty());
      shadowOf(Looper.getMainLooper()).idle();
      // After one leading signature byte, bytes 1 to 3 of any PNG file spell PNG.
      byte[] png = Base64.decode(replies.get(0), Base64.NO_WRAP);
      assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));
      // Replies follow call order: the icon first, then null for the missing package.
      assertEquals(Arrays.asList(replies.get(0), null), replies);
   }

   @Test
   public void emojiFontLoadsOnTheExecutor() throws Exception {
      List<String> failures = new ArrayList<>();
      EmojiFontCallback callback = new EmojiFontCallback() {
         public void onLoaded(Typeface typeface) {
         }

         public void onFailed(Throwable t) {
            // Records the thread name with the message, to show which thread reported the failure.
            failures.add(Thread.currentThread().getName() + ": " + t.getMessage());
         }
      };
      // No font provider is registered yet, so the load fails on the calling thread and the
      // executor is shut down unused.
      ThreadPoolExecutor none = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
      new TaskRunner(new EmojiLoader(this.context), callback, none, 7).run();
      assertTrue(none.isShutdown());
      assertEquals(Thread.currentThread().getName() + ": EmojiCompat font provider not available on this device.", failures.get(0));

      // A system font provider is found; its authority is served by nobody, so the fetch fails on the executor.
      ResolveInfo info = new ResolveInfo();
      info.providerInfo = new ProviderInfo();
      info.providerInfo.authority = "fonts.example";
      info.providerInfo.packageName = "com.example.fonts";
      info.providerInfo.applicationInfo = new ApplicationInfo();
      info.providerInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
      PackageInfo fonts = new PackageInfo();
      fonts.packageName = "com.example.fonts";
      fonts.signatures = new Signature[]{new Signature(new byte[]{1})};
      shadowOf(this.context.getPackageManager()).installPackage(fonts);
      shadowOf(this.context.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
      // Names its thread font so the failure message shows the fetch ran on this executor.
      ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> new Thread(r, "font"));
      new TaskRunner(new EmojiLoader(this.context), callback, executor, 7).run();
      // Termination within ten seconds shows the loader shut the executor down once its work
      // ended.
      assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
      assertEquals("font: No package found for authority: fonts.example", failures.get(1));
   }

   @Test
   public void autoInitIsSetAndReadBack() {
      ResultSource off = new ResultSource();
      // Case 12 sets auto-init from the map's enabled entry and replies with the value read back
      // under isAutoInitEnabled.
      new TaskRunner(null, Map.of("enabled", false), off, 12).run();
      assertEquals(Map.of("isAutoInitEnabled", false), off.result);
      ResultSource missing = new ResultSource();
      // Without an enabled entry, the NullPointerException becomes the source's error instead of
      // escaping run.
      new TaskRunner(null, Map.of(), missing, 12).run();
      assertTrue(missing.error instanceof NullPointerException);
      ResultSource on = new ResultSource();
      // Setting it back to true last shows the readback follows the newest value.
      new TaskRunner(null, Map.of("enabled", true), on, 12).run();
      assertEquals(Map.of("isAutoInitEnabled", true), on.result);
   }
}
