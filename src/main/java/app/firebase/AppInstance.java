/*
 * Each app is registered under its name in the shared registry when it is constructed. forName
 * looks it up, and delete unregisters it. Every registry access synchronizes on the registry map
 * itself, because it is a plain HashMap.
 */
package app.firebase;

import app.firebasecore.FirebaseCoreHandler;
import app.inject.InstanceProvider;

import java.util.Map;

/**
 * A named app, registered under its name in FirebaseCoreHandler.registry until it is deleted.
 */
public final class AppInstance {
   public final String name;
   public final Map<String, String> options;
   public final InstanceProvider dataCollectionConfig;
   /**
    * Volatile, so ensureActive on any thread sees the flag once delete has set it.
    */
   private volatile boolean deleted;

   public AppInstance(String name, Map<String, String> options, InstanceProvider dataCollectionConfig) {
      this.name = name;
      this.options = options;
      this.dataCollectionConfig = dataCollectionConfig;
      synchronized(FirebaseCoreHandler.registry) {
         // A second app with the same name replaces the first in the registry, and the first is
         // not marked deleted.
         FirebaseCoreHandler.registry.put(name, this);
      }
   }

   public static AppInstance forName(String name) {
      synchronized(FirebaseCoreHandler.registry) {
         AppInstance app = (AppInstance)FirebaseCoreHandler.registry.get(name);
         if(app == null) {
            throw new IllegalStateException("No app named " + name + " exists");
         }

         return app;
      }
   }

   public void delete() {
      // The flag is set before the registry entry goes, and nothing clears it afterwards.
      this.deleted = true;
      synchronized(FirebaseCoreHandler.registry) {
         // The two-argument remove drops the entry only while it still maps to this instance, so
         // deleting a replaced app leaves its successor registered.
         FirebaseCoreHandler.registry.remove(this.name, this);
      }
   }

   public void ensureActive() {
      if(this.deleted) {
         throw new IllegalStateException("App " + this.name + " was deleted");
      }
   }
}
