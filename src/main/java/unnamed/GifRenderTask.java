/*
 * Renders the next GIF frame into the drawable's buffer and uses the returned delay to reschedule
 * itself on the drawable's executor. It also posts to the drawable's invalidation handler: a
 * redraw message after each frame, and a completion message after the last frame.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;

/** Triggers rendering of frames and re-painting when needed. */
public class GifRenderTask extends GifFrameRenderer {

  /**
   * Creates a new render task.
   *
   * @param drawable GifDrawable to render.
   */
  public GifRenderTask(GifDrawable drawable) {
    super(drawable);
  }

  @Override
  public void scheduleNextFrame() {
    long delay = gifDrawable.mNativeInfoHandle.renderFrame(gifDrawable.mBuffer);
    // A negative delay stops the animation: mIsRunning is cleared and the next render time is set
    // to Long.MIN_VALUE, so no further frame is scheduled.
    if (delay >= 0) {
      gifDrawable.mNextFrameRenderTime = SystemClock.uptimeMillis() + delay;
      // Self-scheduling happens only while the drawable is visible and running, and only when
      // frames are not rendered from draw instead.
      if (gifDrawable.isVisible() && gifDrawable.mIsRunning && !gifDrawable.mIsRenderingTriggeredOnDraw) {
        gifDrawable.mExecutor.remove(this);
        gifDrawable.mRenderTaskSchedule = gifDrawable.mExecutor.schedule(this, delay, TimeUnit.MILLISECONDS);
      }
      // On the last frame the current loop number is sent as the message's what, timed for the
      // next frame's uptime. Both values use SystemClock.uptimeMillis.
      if (!gifDrawable.mListeners.isEmpty() && gifDrawable.getCurrentFrameIndex() == gifDrawable.mNativeInfoHandle.getNumberOfFrames() - 1) {
        gifDrawable.mInvalidationHandler.sendEmptyMessageAtTime(gifDrawable.getCurrentLoop(), gifDrawable.mNextFrameRenderTime);
      }
    } else {
      gifDrawable.mNextFrameRenderTime = Long.MIN_VALUE;
      gifDrawable.mIsRunning = false;
    }
    // Uptime 0 is already past, so the redraw runs as soon as the main looper reaches it; the
    // hasMessages(-1) check stops duplicate redraws from queuing.
    if (gifDrawable.isVisible() && !gifDrawable.mInvalidationHandler.hasMessages(-1)) {
      gifDrawable.mInvalidationHandler.sendEmptyMessageAtTime(-1, 0);
    }
  }
}
