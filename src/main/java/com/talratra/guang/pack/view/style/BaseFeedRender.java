/*
 * Extends the base native binding for feed layouts: after the common fields are bound, a close
 * button, if the layout has one, is made visible and given a ClickDispatchListener that holds this
 * render and the ad.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.result.NativeAd;

import unnamed.ClickDispatchListener;

public abstract class BaseFeedRender extends BaseNativeAdRender {

    public BaseFeedRender(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void setNativeDate(NativeAd<?> data) {

        super.setNativeDate(data);
        View close = getCloseBtn();
        if (data != null && close != null) {

            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(new ClickDispatchListener(this, data));
        }
    }
}
