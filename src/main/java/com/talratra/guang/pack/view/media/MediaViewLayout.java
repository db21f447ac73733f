/*
 * A frame wrapping one media view, added when the frame is constructed.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 包着广告素材视图的容器；调整尺寸时要调整的是里面的素材视图
 */
public class MediaViewLayout extends FrameLayout {

    public View mediaView;

    public MediaViewLayout(Context context, View mediaView) {
        super(context);
        this.mediaView = mediaView;
        addView(mediaView);
    }

    /**
     * Returns the inner media view, not this layout.
     */
    public View getMediaViewLayout() {
        return mediaView;
    }
}
