/*
 * Stand-in for GSYVideoPlayer's render settings (com.shuyu.gsyvideoplayer, not served): keeps the
 * render type that is set; the stand-in player draws nothing.
 */
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {

    private static int renderType;

    private GSYVideoType() {
    }

    public static void setRenderType(int type) {
        renderType = type;
    }

    public static int getRenderType() {
        return renderType;
    }
}
