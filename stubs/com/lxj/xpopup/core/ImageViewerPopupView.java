/*
 * Stand-in for XPopup's picture viewer (com.lxj.xpopup, not served): one picture, loaded by the
 * given loader into a full-width image over the screen; a tap on it closes the viewer.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {

    public ImageView srcView;
    public Object url;
    public XPopupImageLoader imageLoader;
    public boolean isShowSaveBtn = true;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Stored only: this stub draws no save button, while XPopup's viewer shows one when this is
     * true.
     */
    public ImageViewerPopupView isShowSaveButton(boolean isShowSaveBtn) {
        this.isShowSaveBtn = isShowSaveBtn;
        return this;
    }

    @Override
    protected void onCreate() {
        ImageView image = new ImageView(getContext());
        image.setOnClickListener(v -> dismiss());
        addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (imageLoader != null) {
            imageLoader.loadImage(0, url, image);
        }
    }
}
