/*
 * Runnable that holds three untyped arguments and a selector. run() casts them to the types the
 * selector expects and performs one background job, such as scheduling a delivery event, encoding
 * an app icon as Base64, loading an emoji font, or answering Firebase core and messaging calls.
 * Selectors 0 to 11 each have a branch, and every other value runs the messaging auto-init branch.
 * Results return through a ScheduleCallback, a ResultReply posted on the main handler, a font
 * callback or a ResultSource. The two typed constructors fix selector 3 or 1 and place each
 * argument in the slot that case reads.
 */
package app.dispatch;

import app.backend.DeliveryBackend;
import app.callbacks.ScheduleCallback;
import app.channel.ResultReply;
import app.codec.EmojiFontCallback;
import app.codec.EmojiFontFinder;
import app.codec.EmojiLoader;
import app.collections.CompactMap;
import app.datacollection.DataCollectionConfig;
import app.delivery.DefaultBackend;
import app.firebase.AppInstance;
import app.firebasecore.AppMessage;
import app.firebasecore.FirebaseCoreHandler;
import app.firebasecore.OptionsMessage;
import app.font.FontConfig;
import app.font.FontMetadataLoader;
import app.font.LoaderCallback;
import app.guard.SectionGuard;
import app.icons.IconLoader;
import app.messaging.IntentHandler;
import app.scheduling.EventScheduler;
import app.store.EventStore;
import app.tasks.ResultSource;
import app.taskutil.Awaiter;
import app.transport.DeliveryContext;
import app.transport.DeliveryEvent;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.adivery.sdk.B0_2;
import com.adivery.sdk.l_2$a;
import com.adivery.sdk.networks.mbridge.MBridgeAdapter;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mbridge.msdk.system.MBridgeSDKImpl;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.ExternalParser;

public final class TaskRunner implements Runnable {
   // Selects which action run() performs.
   public final int selector;
   /**
    * Argument slots whose types depend on selector; see the matching case in run().
    */
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;
   // Set only by the scheduling constructor; case 3 tells it the outcome.
   public ScheduleCallback callback;

   /**
    * The caller chooses the selector and must supply arguments of the types that case casts to, or
    * run() throws ClassCastException.
    */
   public TaskRunner(Object first, Object second, Object third, int selector) {
      this.selector = selector;
      this.firstArg = first;
      this.secondArg = second;
      this.thirdArg = third;
   }

   /**
    * Always selects case 3. The event goes in the third slot, the one case 3 reads.
    */
   public TaskRunner(EventScheduler scheduler, DeliveryContext context, ScheduleCallback callback, DeliveryEvent event) {
      this.selector = 3;
      this.firstArg = scheduler;
      this.secondArg = context;
      this.thirdArg = event;
      this.callback = callback;
   }

   /**
    * Selects case 1 and reorders the parameters into loader first, executor second and latch
    * third. Case 1 reads them back to call l_2$a.a(latch, executor, loader).
    */
   public TaskRunner(CountDownLatch latch, ExecutorService executor, l_2$a loader) {
      this.selector = 1;
      this.firstArg = loader;
      this.secondArg = executor;
      this.thirdArg = latch;
   }

   @Override
   public final void run() {
      switch(this.selector) {
      case 0:
         l_2$a.a((l_2$a)this.firstArg, (B0_2)this.secondArg, (CountDownLatch)this.thirdArg);
         break;
      case 1:
         l_2$a.a((CountDownLatch)this.thirdArg, (ExecutorService)this.secondArg, (l_2$a)this.firstArg);
         break;
      case 2:
         com.adivery.sdk.v_2.a((Application)this.firstArg, (String)this.secondArg, (com.adivery.sdk.v_2)this.thirdArg);
         break;
      case 3: {
         DeliveryContext context = (DeliveryContext)this.secondArg;
         String backendName = context.backendName;
         DeliveryEvent event = (DeliveryEvent)this.thirdArg;
         EventScheduler scheduler = (EventScheduler)this.firstArg;
         Logger logger = EventScheduler.LOGGER;

         // Every exception is logged and handed to the callback, so a scheduling failure never leaves run().
         try {
            DeliveryBackend backend = scheduler.backendRegistry.get(backendName);
            // An unregistered backend name produces a warning and fails the callback. Nothing is scheduled.
            if(backend == null) {
               String message = "Transport backend '" + backendName + "' is not registered";
               logger.warning(message);
               this.callback.onSchedule(new IllegalArgumentException(message));
            } else {
               // The backend decorates the event, which is then wrapped with the scheduler and
               // context into a GuardedTask and run through the guard's critical section. Null is
               // reported only after runCriticalSection returns. A backend that is not a
               // DefaultBackend throws ClassCastException here, which the catch below handles.
               DeliveryEvent decorated = ((DefaultBackend)backend).decorate(event);
               SectionGuard guard = scheduler.guard;
               GuardedTask task = new GuardedTask(scheduler, context, decorated, 2);
               ((EventStore)guard).runCriticalSection(task);
               this.callback.onSchedule(null);
            }
         } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            this.callback.onSchedule(e);
         }
         break;
      }
      case 4:
         Map settings = (Map)this.secondArg;
         MBridgeAdapter.a((MBridgeSDKImpl)this.firstArg, settings, (MBridgeAdapter)this.thirdArg);
         break;
      case 5:
         ExternalParser.c((ExternalParser)this.firstArg, (InputStream)this.secondArg, (Metadata)this.thirdArg);
         break;
      case 6: {
         IconLoader iconLoader = (IconLoader)this.firstArg;
         Context context = iconLoader.context;
         // With a null context nothing is posted, so this call never answers the reply.
         if(context != null) {
            String packageName = (String)this.secondArg;
            Object iconData;
            try {
               PackageManager packageManager = context.getPackageManager();
               Drawable icon = packageManager.getApplicationIcon(packageName);
               Intrinsics.checkNotNullExpressionValue(icon, "getApplicationIcon(...)");
               Bitmap bitmap;
               // Bitmap drawables are used as they are. Any other drawable is rendered onto a new
               // ARGB_8888 bitmap.
               if(icon instanceof BitmapDrawable) {
                  bitmap = ((BitmapDrawable)icon).getBitmap();
                  Intrinsics.checkNotNullExpressionValue(bitmap, "getBitmap(...)");
               } else {
                  // Non-positive intrinsic sizes, such as -1 for drawables that have none, are
                  // clamped to 1. For example, width 48 and height -1 give a 48×1 bitmap, and the
                  // drawable is stretched over that whole canvas.
                  int intrinsicWidth = icon.getIntrinsicWidth();
                  int height = 1;
                  int width = Math.max(1, intrinsicWidth);
                  int intrinsicHeight = icon.getIntrinsicHeight();
                  if(intrinsicHeight > 0) {
                     height = icon.getIntrinsicHeight();
                  }

                  Bitmap created = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                  Intrinsics.checkNotNullExpressionValue(created, "createBitmap(...)");
                  Canvas canvas = new Canvas(created);
                  icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                  icon.draw(canvas);
                  bitmap = created;
               }

               // The bitmap is compressed to PNG in memory and Base64-encoded with NO_WRAP, so the
               // text contains no line breaks.
               ByteArrayOutputStream stream = new ByteArrayOutputStream();
               bitmap.compress(Bitmap.CompressFormat.PNG, 10, stream);
               iconData = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
               Intrinsics.checkNotNullExpressionValue(iconData, "encodeToString(...)");
            } catch (Throwable t) {
               iconData = ResultKt.createFailure(t);
            }

            if(iconData instanceof Result.Failure) {
               iconData = null;
            }

            String encoded = (String)iconData;
            // The reply is answered on the main handler through DispatchTask mode 16, which calls
            // reply(encoded).
            iconLoader.mainHandler.post(new DispatchTask((ResultReply)this.thirdArg, 16, encoded));
            break;
         } else {
            break;
         }
      }
      case 7: {
         EmojiLoader emojiLoader = (EmojiLoader)this.firstArg;
         EmojiFontCallback loaderCallback = (EmojiFontCallback)this.secondArg;
         ThreadPoolExecutor executor = (ThreadPoolExecutor)this.thirdArg;

         try {
            // A device without an emoji font provider gets a RuntimeException here, handled by the
            // same catch as any load failure.
            FontConfig fontConfig = EmojiFontFinder.createFontConfig(emojiLoader.context);
            if(fontConfig == null) {
               throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }

            FontMetadataLoader metadataLoader = fontConfig.loader;
            // The executor is handed to the metadata loader under the loader's lock, before load
            // is called.
            synchronized(metadataLoader.lock) {
               metadataLoader.executor = executor;
            }

            fontConfig.loader.load(new LoaderCallback(loaderCallback, executor));
         } catch (Throwable t) {
            // On any failure the callback is told and the executor passed in is shut down. On
            // success the executor is left running.
            loaderCallback.onFailed(t);
            executor.shutdown();
         }
         break;
      }
      case 8: {
         Intent intent = (Intent)this.secondArg;
         ResultSource resultSource = (ResultSource)this.thirdArg;
         IntentHandler intentHandler = (IntentHandler)this.firstArg;

         // The ResultSource is completed with null whether or not handle throws. An exception from
         // handle still leaves run() after that.
         try {
            intentHandler.handle(intent);
            return;
         } finally {
            resultSource.setResult(null);
         }
      }
      case 9: {
         ViewGroup container = (ViewGroup)this.firstArg;
         Intrinsics.checkNotNullParameter(container, "$container");
         androidx.fragment.app.a_2 animationInfo = (androidx.fragment.app.a_2)this.thirdArg;
         Intrinsics.checkNotNullParameter(animationInfo, "this$0");
         // The container's view transition ends before animationInfo.c.a.c is called with
         // animationInfo.
         container.endViewTransition((View)this.secondArg);
         animationInfo.c.a.c(animationInfo);
         break;
      }
      case 10: {
         androidx.fragment.app.e_2 controller = (androidx.fragment.app.e_2)this.thirdArg;
         Intrinsics.checkNotNullParameter(controller, "this$0");
         Fragment inFragment = ((androidx.fragment.app.q_2)this.firstArg).c;
         Fragment outFragment = ((androidx.fragment.app.q_2)this.secondArg).c;
         Intrinsics.checkNotNullParameter(inFragment, "inFragment");
         Intrinsics.checkNotNullParameter(outFragment, "outFragment");
         // When controller.o is true the outgoing fragment's enter-transition callback is read.
         // Otherwise the incoming fragment's callback is read.
         if(controller.o) {
            outFragment.getEnterTransitionCallback();
            break;
         }

         inFragment.getEnterTransitionCallback();
         break;
      }
      case 11: {
         AppInstance firebaseApp = (AppInstance)this.secondArg;
         ResultSource resultSource = (ResultSource)this.thirdArg;

         try {
            // ensureActive runs before each read of the app's name, options and data-collection
            // config. Any exception it or a later step throws goes to setError.
            firebaseApp.ensureActive();
            String name = firebaseApp.name;
            firebaseApp.ensureActive();
            OptionsMessage options = FirebaseCoreHandler.convertOptions(firebaseApp.options);
            firebaseApp.ensureActive();
            DataCollectionConfig collectionConfig = (DataCollectionConfig)firebaseApp.dataCollectionConfig.get();
            boolean enabled;
            // The enabled flag is read under the config's own lock.
            synchronized(collectionConfig) {
               enabled = collectionConfig.enabled;
            }

            Map pluginConstants = (Map)Awaiter.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(firebaseApp));
            AppMessage message = new AppMessage();
            // A missing name or plugin-constants map becomes an IllegalStateException, which is
            // reported through setError like any other failure.
            if(name == null) {
               throw new IllegalStateException("Nonnull field \"name\" is null.");
            }

            message.name = name;
            message.options = options;
            message.dataCollectionEnabled = enabled;
            if(pluginConstants == null) {
               throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
            }

            message.pluginConstants = pluginConstants;
            resultSource.setResult(message);
            return;
         } catch (Exception e) {
            resultSource.setError(e);
         }
         break;
      }
      default: {
         Map arguments = (Map)this.secondArg;
         ResultSource resultSource = (ResultSource)this.thirdArg;

         try {
            // The arguments map must hold a non-null Boolean under "enabled". A missing key throws
            // NullPointerException and a wrong type throws ClassCastException, and both are sent
            // to setError.
            FirebaseMessaging messaging = FirebaseMessaging.c();
            Object enabledValue = arguments.get("enabled");
            Objects.requireNonNull(enabledValue);
            messaging.i((Boolean)enabledValue);
            // The reply is a new one-entry map whose isAutoInitEnabled value is read back after
            // the setting was applied.
            AbstractMap reply = new CompactMap(0);
            reply.put("isAutoInitEnabled", messaging.e.h());
            resultSource.setResult(reply);
            return;
         } catch (Exception e) {
            resultSource.setError(e);
         }
      }
      }

   }
}
