/*
 * Stand-in for GSYVideoPlayer's player view (com.shuyu.gsyvideoplayer, not served): a video
 * player with a title, a back and a full-screen button. The stand-in decodes and draws nothing:
 * it loads the video's file (a local path or an http(s) address) when play starts, and reports
 * the player states its callers read: preparing while it loads, playing once the file is there,
 * error when it is not, paused and released; a position for seeking.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GSYVideoView extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /**
     * Where the player is in its video, in milliseconds.
     */
    public static class VideoManager {
        private long currentPosition;

        public long getCurrentPosition() {
            return currentPosition;
        }

        /**
         * Only stores the number: here the position never moves while playing, unlike
         * GSYVideoPlayer's manager, which seeks the decoder and reports live progress.
         */
        public void seekTo(long position) {
            currentPosition = position;
        }
    }

    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final VideoManager videoManager = new VideoManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int currentState = CURRENT_STATE_NORMAL;
    private boolean needOrientationUtils = true;
    private boolean looping;
    private String url = "";
    private boolean cacheWithPlay;
    private View thumbImageView;
    private VideoAllCallBack videoAllCallBack;
    /** Bytes of the loaded file, -1 before it is loaded. */
    private long loadedBytes = -1;
    /** Counts the loads, so that the answer of an older load is dropped. */
    private int loadCount;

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

    /**
     * Sets the video to play; the file is loaded when play starts.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay is kept but never read here, unlike GSYVideoPlayer, which caches the
        // stream while it plays when this is true.
        this.url = url == null ? "" : url;
        this.cacheWithPlay = cacheWithPlay;
        titleTextView.setText(title);
        loadedBytes = -1;
        return true;
    }

    public void setThumbImageView(View view) {
        if (thumbImageView != null) {
            removeView(thumbImageView);
        }
        thumbImageView = view;
        if (view != null) {
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    public String getUrl() {
        return url;
    }

    public long getLoadedBytes() {
        return loadedBytes;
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

    /**
     * Stored only: no play ever ends here, so the state never reaches CURRENT_STATE_AUTO_COMPLETE
     * and looping changes nothing.
     */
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

    /**
     * Starts playing: loads the video's file on a worker thread, then reports playing (or an
     * error) on the main thread.
     */
    public void startPlayLogic() {
        final int load = ++loadCount;
        final String source = url;
        setState(CURRENT_STATE_PREPAREING);
        Thread loader = new Thread(() -> {
            long bytes;
            try {
                // Only the file's bytes are counted and nothing is decoded, so any readable
                // non-empty file counts as playable, unlike GSYVideoPlayer, which reports an error
                // for data it cannot decode.
                bytes = readAll(source);
            } catch (IOException e) {
                bytes = -1;
            }
            final long result = bytes;
            mainHandler.post(() -> {
                if (load != loadCount || currentState != CURRENT_STATE_PREPAREING) {
                    return;
                }
                loadedBytes = result;
                if (result > 0) {
                    setState(CURRENT_STATE_PLAYING);
                    if (videoAllCallBack != null) {
                        videoAllCallBack.onPrepared(source);
                    }
                } else {
                    setState(CURRENT_STATE_ERROR);
                    if (videoAllCallBack != null) {
                        videoAllCallBack.onPlayError(source);
                    }
                }
            });
        }, "gsy-load");
        loader.setDaemon(true);
        loader.start();
    }

    private static long readAll(String source) throws IOException {
        if (source.isEmpty()) {
            return -1;
        }
        InputStream in;
        HttpURLConnection connection = null;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() / 100 != 2) {
                connection.disconnect();
                return -1;
            }
            in = connection.getInputStream();
        } else {
            in = new FileInputStream(new File(source.startsWith("file://") ? source.substring(7) : source));
        }
        long total = 0;
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                total += count;
            }
        } finally {
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
        return total;
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (currentState == CURRENT_STATE_PAUSE) {
            setState(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        loadCount++;
        setState(CURRENT_STATE_NORMAL);
        videoManager.seekTo(0);
    }

    protected void setState(int state) {
        currentState = state;
    }
}
