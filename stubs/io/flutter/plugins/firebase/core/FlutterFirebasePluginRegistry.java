package io.flutter.plugins.firebase.core;

import app.firebase.AppInstance;
import app.tasks.ResultSource;

import java.util.HashMap;

/**
 * Stand-in for the core plugin's registry: no plugins are registered here, so an app's plugin
 * constants are an empty map.
 */
public class FlutterFirebasePluginRegistry {
   public static ResultSource getPluginConstantsForFirebaseApp(AppInstance app) {
      ResultSource source = new ResultSource();
      source.setResult(new HashMap());
      return source;
   }
}
