/*
 * Stand-in for GSYVideoPlayer's player view (com.shuyu.gsyvideoplayer, not served): a video
 * player with a title, a back and a full-screen button. The stand-in plays nothing; it keeps the
 * player state that its callers read (playing, paused, released) and a position for seeking.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class GSYVideoView extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    /**
     * Where the player is in its video, in milliseconds.
     */
    public static class VideoManager {
        private long currentPosition;

        public long getCurrentPosition() {
            return currentPosition;
        }

        public void seekTo(long position) {
            currentPosition = position;
        }
    }

    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final VideoManager videoManager = new VideoManager();
    private int currentState = CURRENT_STATE_NORMAL;
    private boolean needOrientationUtils = true;
    private boolean looping;

    public GSYVideoView(Context context) {
        this(context, null);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public boolean isNeedOrientationUtils() {
        return needOrientationUtils;
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        this.needOrientationUtils = needOrientationUtils;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public int getCurrentState() {
        return currentState;
    }

    /**
     * The player that is on screen; the stand-in has no separate full-screen player.
     */
    public GSYVideoView getCurrentPlayer() {
        return this;
    }

    public VideoManager getGSYVideoManager() {
        return videoManager;
    }

    public void startPlayLogic() {
        currentState = CURRENT_STATE_PLAYING;
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            currentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (currentState == CURRENT_STATE_PAUSE) {
            currentState = CURRENT_STATE_PLAYING;
        }
    }

    public void release() {
        currentState = CURRENT_STATE_NORMAL;
        videoManager.seekTo(0);
    }
}
