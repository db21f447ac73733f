/*
 * Stand-in for GSYVideoPlayer's option builder (com.shuyu.gsyvideoplayer, not served): collects
 * the options its callers set and hands the video, title, cover and callback to the player.
 */
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoOptionBuilder {

    private View thumbImageView;
    private String url;
    private boolean cacheWithPlay;
    private String videoTitle;
    private boolean touchWidget;
    private boolean rotateViewAuto;
    private boolean lockLand;
    private boolean showFullAnimation;
    private boolean needLockFull;
    private float seekRatio = 1f;
    private VideoAllCallBack videoAllCallBack;

    public GSYVideoOptionBuilder setThumbImageView(View view) {
        thumbImageView = view;
        return this;
    }

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String title) {
        videoTitle = title;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        return this;
    }

    public GSYVideoOptionBuilder setSeekRatio(float seekRatio) {
        this.seekRatio = seekRatio;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
        return this;
    }

    /** Applies the options to the player. */
    public void build(GSYVideoView player) {
        // Only thumb, callback, url, cache flag and title reach the player; rotation, landscape
        // lock, full-screen animation, full lock, touch and seek ratio are dropped, though the
        // real builder applies them all.
        player.setThumbImageView(thumbImageView);
        player.setVideoAllCallBack(videoAllCallBack);
        player.setUp(url, cacheWithPlay, videoTitle);
    }
}
