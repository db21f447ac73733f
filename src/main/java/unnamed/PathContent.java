package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/**
 * Lottie content that can also supply its shape as a Path.
 */
public interface PathContent extends Content {
  /**
   * Get a path representation of the contents.
   */
  Path getPath();
}
