/*
 * Stand-in for GSYVideoPlayer's screen rotation helper (com.shuyu.gsyvideoplayer, not served):
 * keeps whether rotation is on and whether the player is paused; it turns no screen.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class OrientationUtils {

    private Activity activity;
    private boolean enable = true;
    private boolean rotateWithSystem = true;
    private boolean pause;

    /**
     * The player and option are ignored here, unlike GSYVideoPlayer, which rotates that player's
     * screen.
     */
    public OrientationUtils(Activity activity, GSYVideoView player, Object option) {
        this.activity = activity;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isRotateWithSystem() {
        return rotateWithSystem;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        this.rotateWithSystem = rotateWithSystem;
    }

    public boolean isPause() {
        return pause;
    }

    public void setIsPause(boolean pause) {
        this.pause = pause;
    }

    /** Lets go of the activity. */
    public void releaseListener() {
        activity = null;
        enable = false;
    }
}
