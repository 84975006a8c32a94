package com.google.firebase.messaging;

/**
 * Stand-in for the messaging SDK's FirebaseMessaging: the one instance and its auto-init
 * setting, on until it is turned off.
 */
public class FirebaseMessaging {
   private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
   public final AutoInit e = new AutoInit();

   public static FirebaseMessaging c() {
      return INSTANCE;
   }

   public void i(Boolean enabled) {
      this.e.enabled = enabled;
   }

   public static class AutoInit {
      private volatile boolean enabled = true;

      public boolean h() {
         return this.enabled;
      }
   }
}
