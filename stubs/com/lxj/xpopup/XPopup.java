/*
 * Stand-in for XPopup (com.lxj.xpopup, not served): the builder of its pop-ups. The pop-ups are
 * plain views laid over the activity's content (BasePopupView).
 */
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {

    private static int primaryColor = Color.parseColor("#121212");

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static class Builder {
        private final Context context;
        private View atView;
        private boolean hasShadowBg = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * This stub ignores the argument, while in XPopup it decides whether the pop-up is
         * destroyed when dismissed.
         */
        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            return this;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        /**
         * This stub ignores the argument, while in XPopup it shows the pop-up as a view instead of
         * in a dialog.
         */
        public Builder isViewMode(boolean viewMode) {
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.atView = atView;
            popupView.hasShadowBg = hasShadowBg;
            return popupView;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            ImageViewerPopupView popupView = new ImageViewerPopupView(context);
            popupView.setSingleSrcView(srcView, url);
            popupView.setXPopupImageLoader(imageLoader);
            return (ImageViewerPopupView) asCustom(popupView);
        }
    }
}
