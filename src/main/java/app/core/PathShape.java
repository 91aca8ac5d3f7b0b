package app.core;

import android.graphics.Path;

/**
 * Interface implemented by shapes that are renderable as a path.
 */
public interface PathShape extends Shape {
  /**
   * Get the path represented by this shape.
   */
  Path getPath();
}
