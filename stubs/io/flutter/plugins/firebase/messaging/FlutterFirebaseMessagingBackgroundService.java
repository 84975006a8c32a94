package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for the messaging plugin's background service: i hands each message on to the
 * handled list, where the background handler would take it, and counts the latch down.
 */
public class FlutterFirebaseMessagingBackgroundService {
   public static final MessageHandler i = new MessageHandler();

   public static class MessageHandler {
      public final List<Intent> handled = new CopyOnWriteArrayList<>();

      public void v(Intent intent, CountDownLatch latch) {
         this.handled.add(intent);
         latch.countDown();
      }
   }
}
