/*
 * Stand-in for libpag's PAGView (com.tencent.tav:libpag is served but native-only): the view that
 * plays a PAG animation. The stand-in renders nothing; it keeps the composition and the play
 * state, and a finite play reports its end to the listeners after one second per repeat.
 */
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    public interface PAGViewListener {
        void onAnimationEnd(PAGView view);

        /**
         * A play that repeats for ever reports each pass here.
         */
        default void onAnimationRepeat(PAGView view) {
        }
    }

    /**
     * A fixed pass length that stands in for the composition's own duration, which libpag plays
     * instead.
     */
    private static final long REPEAT_MILLIS = 1000L;

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private final Runnable end = () -> {
        playing = false;
        for (PAGViewListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationEnd(this);
        }
    };
    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            for (PAGViewListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationRepeat(PAGView.this);
            }
            postDelayed(this, REPEAT_MILLIS);
        }
    };
    private PAGComposition composition;
    private int scaleMode;
    private int repeatCount = 1;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    /**
     * A count below 1 repeats for ever.
     */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /**
     * The stand-in draws nothing, so the scale mode changes nothing.
     */
    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public void addListener(PAGViewListener listener) {
        listeners.add(listener);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        if (composition == null) {
            return;
        }
        playing = true;
        removeCallbacks(end);
        removeCallbacks(repeat);
        if (repeatCount >= 1) {
            postDelayed(end, REPEAT_MILLIS * repeatCount);
        } else {
            postDelayed(repeat, REPEAT_MILLIS);
        }
    }

    /**
     * Only cancels the posted end or repeat, so no listener hears of the stop, unlike libpag,
     * which reports a cancel.
     */
    public void stop() {
        playing = false;
        removeCallbacks(end);
        removeCallbacks(repeat);
    }
}
