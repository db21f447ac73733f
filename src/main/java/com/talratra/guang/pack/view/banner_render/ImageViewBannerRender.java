/*
 * Loads the ad's first image URL into a given ImageView using the default display options.
 */
package com.talratra.guang.pack.view.banner_render;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.adcore.ad.data.result.NativeAd;
import com.talratra.guang.base.net.imageLoader.ImageOptionUtils;

import java.util.List;

/**
 * 把第一张图片加载进样式自己的 ImageView
 */
public class ImageViewBannerRender implements IBannerRender {

    public final ImageView imageView;

    public ImageViewBannerRender(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void render(NativeAd<?> data) {
        // With no data or no target view, this does nothing.
        if (data == null || imageView == null) {
            return;
        }
        List<String> urls = data.getImageUrlList();
        // Only the first URL is used; a null or empty list leaves the view as it was.
        if (urls != null && !urls.isEmpty()) {
            ImageLoader.getInstance().displayImage(urls.get(0), imageView, ImageOptionUtils.getDefaultOption());
        }
    }
}
