/*
 * A receiver of string messages; deliver hands one message to the given sink.
 */
package app.codec;

public interface MessageSink {
   void receive(String message);

   static void deliver(String message, MessageSink sink) {
      sink.receive(message);
   }
}
