/*
 * Checks thin static wrappers around platform APIs: building window insets, setting and clearing a
 * notification delegate, making image readers and turning on TLS session tickets.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Insets;
import android.media.ImageReader;
import android.view.WindowInsets;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlatformApiTest {
   @Test
   public void wrappers() throws Exception {
      // Makes insets with only the bottom edge set, here 48.
      Insets bottom = PlatformApi.insetsOf(48);
      assertEquals(Insets.of(0, 0, 0, 48), bottom);
      WindowInsets.Builder builder = PlatformApi.newBuilder();
      // The stable insets set on the builder survive newBuilderFrom, which starts a builder from
      // the built insets.
      PlatformApi.setSystemWindowInsets(builder, bottom);
      PlatformApi.setStableInsets(builder, Insets.of(0, 0, 0, 8));
      WindowInsets insets = builder.build();
      assertEquals(bottom, insets.getSystemWindowInsets());
      assertEquals(Insets.of(0, 0, 0, 8), PlatformApi.newBuilderFrom(insets).build().getStableInsets());

      NotificationManager manager = (NotificationManager)RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
      // The delegate package is set and then cleared to null on the same manager.
      PlatformApi.setGmsNotificationDelegate(manager);
      assertEquals("com.google.android.gms", manager.getNotificationDelegate());
      PlatformApi.clearNotificationDelegate(manager);
      assertNull(manager.getNotificationDelegate());

      ImageReader reader = PlatformApi.newImageReader(640, 480);
      // Width, height, format and max images are joined into one string, so a mismatch shows all
      // four; the two readers differ in format and in how many images they hold.
      assertEquals("640x480 format 1 max 3", reader.getWidth() + "x" + reader.getHeight() + " format " + reader.getImageFormat() + " max " + reader.getMaxImages());
      ImageReader privateReader = PlatformApi.newPrivateImageReader(32, 16);
      assertEquals("32x16 format 34 max 7", privateReader.getWidth() + "x" + privateReader.getHeight() + " format " + privateReader.getImageFormat() + " max " + privateReader.getMaxImages());

      // Only the platform's own TLS sockets take session tickets, and this JVM has none of them.
      SSLSocket socket = (SSLSocket)SSLContext.getDefault().getSocketFactory().createSocket();
      assertEquals("Socket is not a supported socket.", assertThrows(IllegalArgumentException.class, () -> PlatformApi.enableSessionTickets(socket)).getMessage());
   }
}
