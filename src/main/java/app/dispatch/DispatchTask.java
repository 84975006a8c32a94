/*
 * Runnable that holds two untyped arguments and an integer mode. run() casts both arguments to the
 * types that mode expects and performs that one action, which may be an ad callback, provider
 * wiring, completing a future, a picker reply or deleting a Firebase app. Modes 0 to 27 each have
 * a case, and any other value falls to the default, which delivers a Typeface. Callers must pair
 * each mode with arguments of the matching types, or run() throws ClassCastException. Cases 13, 22
 * and 25 catch exceptions and report them through a completer or ResultSource.
 */
package app.dispatch;

import app.channel.ResultReply;
import app.codec.ContextTask;
import app.codec.FutureCompleter;
import app.codec.MessageSink;
import app.components.DeferredProvider;
import app.components.ProviderSet;
import app.concurrent.BaseFuture;
import app.executors.PendingFuture;
import app.executors.ThreadConfig;
import app.filepicker.PickerResultHandler;
import app.firebase.AppInstance;
import app.inject.InstanceProvider;
import app.messaging.IntentReceiver;
import app.messaging.ResultComputation;
import app.tasks.ResultSource;
import app.transition.TransitionHelper;
import app.typeface.TypefaceCallback;
import app.util.ObjectHolder;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import com.adivery.sdk.AdiveryBannerAdViewBase;
import com.adivery.sdk.NativeAd;
import com.adivery.sdk.networks.adivery.AdActivity;
import com.adivery.sdk.s0_2;
import com.adivery.sdk.t0_2;
import com.adivery.sdk.u0_2;
import com.adivery.sdk.v0_2;
import com.adivery.sdk.w0_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

import org.apache.tika.parser.external.ExternalParser;
import org.apache.tika.pipes.async.AsyncProcessor;
import org.apache.tika.pipes.pipesiterator.TotalCounter;

public final class DispatchTask implements Runnable {
   // Selects which action run() performs.
   public final int mode;
   /**
    * Argument slots whose types depend on mode; see the matching case in run().
    */
   public final Object first;
   public final Object second;

   public DispatchTask(Object first, int mode, Object second) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   /**
    * Fixes mode 24 and stores the bounds in first and the view in second, the slots case 24 reads.
    */
   public DispatchTask(TransitionHelper helper, View view, Rect bounds) {
      this.mode = 24;
      this.second = view;
      this.first = bounds;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         AdiveryBannerAdViewBase.a((AdiveryBannerAdViewBase)this.first, (View)this.second);
         break;
      case 1:
         com.adivery.sdk.K_2.a((Context)this.first, (String)this.second);
         break;
      case 2:
         com.adivery.sdk.b0_2.a((String)this.first, (com.adivery.sdk.b0_2)this.second);
         break;
      case 3:
         com.adivery.sdk.d0_2.a((ObjectHolder)this.first, (Runnable)this.second);
         break;
      case 4:
         s0_2.a((s0_2)this.first, (com.adivery.sdk.A_2)this.second);
         break;
      case 5:
         t0_2.a((t0_2)this.first, (View)this.second);
         break;
      case 6:
         u0_2.a((u0_2)this.first, (com.adivery.sdk.A_2)this.second);
         break;
      case 7:
         v0_2.a((v0_2)this.first, (NativeAd)this.second);
         break;
      case 8:
         w0_2.a((w0_2)this.first, (com.adivery.sdk.A_2)this.second);
         break;
      case 9:
         AdActivity.a_2.a((com.adivery.sdk.networks.adivery.a_2)this.first, (Context)this.second);
         break;
      case 10: {
         DeferredProvider deferredProvider = (DeferredProvider)this.first;
         InstanceProvider instanceProvider = (InstanceProvider)this.second;
         // provide may succeed only once. A delegate still equal to the EMPTY sentinel marks the
         // first call, so a second provider is rejected before any state changes.
         if(deferredProvider.delegate != DeferredProvider.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
         }

         PendingHandler handler;
         // The pending handler is taken and cleared and the delegate is installed in one locked
         // step. The handler is then invoked with the new provider after the lock is released.
         synchronized(deferredProvider) {
            handler = deferredProvider.handler;
            deferredProvider.handler = null;
            deferredProvider.delegate = instanceProvider;
         }
         handler.handle(instanceProvider);
         break;
      }
      case 11: {
         ProviderSet providerSet = (ProviderSet)this.first;
         InstanceProvider instanceProvider = (InstanceProvider)this.second;
         synchronized(providerSet) {
            // A null values list means the set is not filled yet, so the provider is queued and
            // its get() is deferred. Otherwise get() runs now, inside the lock, and its result is
            // added.
            if(providerSet.values == null) {
               providerSet.pendingProviders.add(instanceProvider);
            } else {
               providerSet.values.add(instanceProvider.get());
            }
         }
         break;
      }
      case 12: {
         ThreadConfig threadConfig = (ThreadConfig)this.first;
         // Priority and, when present, the StrictMode policy are applied to the current thread
         // before the action runs, so the action executes under that configuration.
         android.os.Process.setThreadPriority(threadConfig.priority);
         StrictMode.ThreadPolicy policy = threadConfig.threadPolicy;
         if(policy != null) {
            StrictMode.setThreadPolicy(policy);
         }

         Runnable action = (Runnable)this.second;
         action.run();
         break;
      }
      case 13: {
         Callable callable = (Callable)this.first;
         FutureCompleter completer = (FutureCompleter)this.second;

         try {
            Object value = callable.call();
            PendingFuture future = completer.future;
            // A null result is stored as the NULL_VALUE sentinel, because null in the future means
            // not yet completed. The compare-and-set from null lets only the first completion win.
            // If the future already holds a value, this result is dropped and complete is not
            // called.
            Object stored = value == null ? BaseFuture.NULL_VALUE : value;
            if(BaseFuture.ATOMIC_HELPER.compareAndSetValue(future, null, stored)) {
               BaseFuture.complete(future);
            }
         } catch (Exception e) {
            // Any exception from the callable goes to the completer instead of leaving run().
            completer.fail(e);
         }
         break;
      }
      case 14: {
         JobInfoSchedulerService service = (JobInfoSchedulerService)this.first;
         JobParameters parameters = (JobParameters)this.second;
         // Passing false tells the job scheduler the job is done and needs no reschedule.
         service.jobFinished(parameters, false);
         break;
      }
      case 15:
         ExternalParser.b((Process)this.first, (InputStream)this.second);
         break;
      case 16: {
         ResultReply reply = (ResultReply)this.first;
         String text = (String)this.second;
         reply.reply(text);
         break;
      }
      case 17:
         AsyncProcessor.a((AsyncProcessor)this.first, (TotalCounter)this.second);
         break;
      case 18:
         MessageSink.deliver((String)this.first, (MessageSink)this.second);
         break;
      case 19:
         ContextTask.runWith((Context)this.first, (ContextTask)this.second);
         break;
      case 20: {
         PickerResultHandler pickerHandler = (PickerResultHandler)this.first;
         Object payload = this.second;

         // Only OutOfMemoryError is caught here, and it becomes an out_of_memory error reply
         // instead of propagating. Case 27 makes the same success call without this guard.
         try {
            pickerHandler.result.success(payload);
            return;
         } catch (OutOfMemoryError e) {
            pickerHandler.result.error(null, "out_of_memory", "Selected files are too large to return in memory. Disable withData or use withReadStream.");
            return;
         }
      }
      case 21: {
         IntentReceiver receiver = (IntentReceiver)this.first;
         Intent intent = (Intent)this.second;
         receiver.onIntent(intent);
         break;
      }
      case 22: {
         ResultSource resultSource = (ResultSource)this.second;
         ResultComputation computation = (ResultComputation)this.first;

         // Any exception, including one thrown by compute, is passed to setError.
         try {
            resultSource.setResult(computation.compute());
            return;
         } catch (Exception e) {
            resultSource.setError(e);
            return;
         }
      }
      case 23: {
         androidx.fragment.app.q_2 operation = (androidx.fragment.app.q_2)this.first;
         Intrinsics.checkNotNullParameter(operation, "$operation");
         androidx.fragment.app.e_2 controller = (androidx.fragment.app.e_2)this.second;
         Intrinsics.checkNotNullParameter(controller, "this$0");
         // The completion message is logged only when k_2.k(Log.VERBOSE) returns true.
         // operation.c(controller) runs either way.
         if(androidx.fragment.app.k_2.k(Log.VERBOSE)) {
            Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
         }

         operation.c(controller);
         break;
      }
      case 24:
         TransitionHelper.applyBounds((Rect)this.first, (View)this.second);
         break;
      case 25: {
         String appName = (String)this.first;
         ResultSource resultSource = (ResultSource)this.second;

         try {
            // A failure looking up the named app goes to setError. An IllegalStateException from
            // delete() is ignored, and the result is still set to null, so the caller sees
            // success.
            AppInstance firebaseApp = AppInstance.forName(appName);

            try {
               firebaseApp.delete();
            } catch (IllegalStateException e) {
               ;
            }

            resultSource.setResult(null);
         } catch (Exception e) {
            resultSource.setError(e);
         }
         break;
      }
      case 26:
         FlutterFirebaseMessagingBackgroundService.i.v((Intent)this.first, (CountDownLatch)this.second);
         break;
      // Delivers the payload to the picker result with no OutOfMemoryError handling, unlike case
      // 20.
      case 27:
         ((PickerResultHandler)this.first).result.success(this.second);
         break;
      // Every mode without its own case, negatives included, lands here and needs a
      // TypefaceCallback in first and a Typeface in second.
      default:
         TypefaceCallback typefaceCallback = (TypefaceCallback)this.first;
         Typeface typeface = (Typeface)this.second;
         typefaceCallback.onTypefaceReady(typeface);
      }

   }
}
