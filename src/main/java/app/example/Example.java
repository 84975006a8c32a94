/*
 * Runs a sequence of library jobs from main and prints each outcome: ChannelHandler's
 * dial-character check and header editing, a DispatchTask given a computation and a
 * FutureCompleter, then a TaskRunner and two DispatchTasks given an app, each reporting into its
 * own ResultSource.
 */
package app.example;

import app.codec.FutureCompleter;
import app.datacollection.DataCollectionConfig;
import app.dispatch.DispatchTask;
import app.dispatch.TaskRunner;
import app.executors.PendingFuture;
import app.firebase.AppInstance;
import app.firebasecore.AppMessage;
import app.tasks.ResultSource;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import platform.channel.ChannelHandler;

/**
 * Runs a few of the library's jobs on its own values and prints what comes back.
 */
public final class Example {
   public static void main(String[] args) throws Exception {
      System.out.println("isDialChar('#') = " + ChannelHandler.isDialChar('#') + ", isDialChar('x') = " + ChannelHandler.isDialChar('x'));

      ChannelHandler headers = new ChannelHandler(8);
      headers.addPair("Accept", "  text/html ");
      headers.addPair("X-Trace", "1");
      headers.addPair("x-trace", "2");
      headers.removeAttribute("X-TRACE");
      System.out.println("headers = " + Arrays.toString(headers.buildStringList().namesAndValues));

      PendingFuture future = new PendingFuture();
      // future.get blocks until the future's value is set, then returns it, or throws
      // ExecutionException when a FailureResult was stored.
      new DispatchTask((Callable<Integer>)() -> 6 * 7, 13, new FutureCompleter(future)).run();
      System.out.println("future = " + future.get());

      // Building the AppInstance registers it under the name example in
      // FirebaseCoreHandler.registry.
      AppInstance app = new AppInstance("example", Map.of("projectId", "demo"), () -> new DataCollectionConfig(true));
      ResultSource described = new ResultSource();
      new TaskRunner(null, app, described, 11).run();
      // The result is read as soon as run returns, not through Awaiter.await, so it is expected to
      // be set by then.
      AppMessage message = (AppMessage)described.result;
      System.out.println("app = " + message.name + " " + message.options.values + ", data collection " + message.dataCollectionEnabled);

      ResultSource deleted = new ResultSource();
      new DispatchTask("example", 25, deleted).run();
      ResultSource again = new ResultSource();
      new DispatchTask("example", 25, again).run();
      System.out.println("delete = " + deleted.result + ", delete again = " + again.error);
   }
}
