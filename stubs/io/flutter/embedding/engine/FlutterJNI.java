package io.flutter.embedding.engine;

/**
 * Stand-in for the engine's FlutterJNI: whether the renderer uses surface control, as the host
 * sets it.
 */
public class FlutterJNI {
   public boolean surfaceControlEnabled;

   public boolean IsSurfaceControlEnabled() {
      return this.surfaceControlEnabled;
   }
}
