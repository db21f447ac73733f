/*
 * Source of type EMPTY whose init does nothing, so initialized stays false and the callback form
 * of init always reports failure.
 */
package com.talratra.guang.adcore.ad.source;

import android.content.Context;

import com.talratra.guang.adcore.core.YGSdkParams;

/**
 * 没有对应平台时的占位广告源：不能初始化，也加载不到广告
 */
public class EmptyAdSource extends AdSource {

    @Override
    public String getSourceType() {
        return "EMPTY";
    }

    @Override
    public void init(Context context, YGSdkParams params) {
    }
}
