/*
 * Main-looper Handler for one GifDrawable. A message whose what is -1 redraws the drawable through
 * invalidateSelf. Any other what value is passed to each listener's onAnimationCompleted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

/** Invalidates its drawable and notifies animation listeners. */
public class GifFrameHandler extends Handler {

  /**
   * The reference is weak so that queued messages do not keep the drawable from being garbage
   * collected.
   */
  public final WeakReference<GifDrawable> drawableRef;

  public GifFrameHandler(GifDrawable drawable) {
    super(Looper.getMainLooper());
    drawableRef = new WeakReference<>(drawable);
  }

  @Override
  public void handleMessage(Message msg) {
    GifDrawable drawable = drawableRef.get();
    if (drawable == null) {
      // Skip this drawable as it's GCed
      return;
    }
    if (msg.what == -1) {
      drawable.invalidateSelf();
    } else { // animation-complete
      for (AnimationListener listener : drawable.mListeners) {
        listener.onAnimationCompleted(msg.what);
      }
    }
  }
}
