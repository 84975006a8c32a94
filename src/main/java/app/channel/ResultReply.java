/*
 * A callback that takes one string result through its reply method.
 */
package app.channel;

public interface ResultReply {
   void reply(String result);
}
