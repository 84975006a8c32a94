/*
 * Static helpers that each wrap a single Android framework call for window insets, notification
 * delegation, TLS session tickets or image readers. They keep no state and return whatever the
 * framework returns.
 */
package app.dispatch;

import android.app.NotificationManager;
import android.graphics.ImageFormat;
import android.graphics.Insets;
import android.graphics.PixelFormat;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.net.ssl.SSLSockets;
import android.view.WindowInsets;

import javax.net.ssl.SSLSocket;

public abstract class PlatformApi {
   public static void noOp() {
   }

   public static WindowInsets.Builder newBuilder() {
      return new WindowInsets.Builder();
   }

   public static WindowInsets.Builder newBuilderFrom(WindowInsets insets) {
      return new WindowInsets.Builder(insets);
   }

   /**
    * Builds insets with only the bottom edge set. For example, insetsOf(48) gives left 0, top 0,
    * right 0 and bottom 48.
    */
   public static Insets insetsOf(int bottom) {
      return Insets.of(0, 0, 0, bottom);
   }

   public static void setGmsNotificationDelegate(NotificationManager manager) {
      manager.setNotificationDelegate("com.google.android.gms");
   }

   /**
    * Passing null clears any delegate set earlier, for example by setGmsNotificationDelegate.
    */
   public static void clearNotificationDelegate(NotificationManager manager) {
      manager.setNotificationDelegate((String)null);
   }

   public static void enableSessionTickets(SSLSocket socket) {
      SSLSockets.setUseSessionTickets(socket, true);
   }

   public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setStableInsets(insets);
   }

   public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setSystemWindowInsets(insets);
   }

   /**
    * Holds up to 3 RGBA_8888 images at once, usable both as a GPU texture and as a render target.
    * newPrivateImageReader instead uses the private format, up to 7 images, and sampling usage
    * only.
    */
   public static ImageReader newImageReader(int width, int height) {
      return ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 3, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT);
   }

   public static ImageReader newPrivateImageReader(int width, int height) {
      return ImageReader.newInstance(width, height, ImageFormat.PRIVATE, 7, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
   }
}
