/*
 * Stand-in for GSYVideoPlayer's player callback (com.shuyu.gsyvideoplayer, not served): the
 * states that the stand-in player reports.
 */
package com.shuyu.gsyvideoplayer.listener;

/**
 * Only two of GSYVideoPlayer's callbacks, each given just the url.
 */
public interface VideoAllCallBack {

    /** The video's file is loaded and playing starts. */
    void onPrepared(String url);

    /** The video's file could not be loaded. */
    void onPlayError(String url);
}
