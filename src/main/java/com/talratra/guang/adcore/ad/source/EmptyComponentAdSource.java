/*
 * Stands for a platform known only by name. It reports the given type, and its init only logs a
 * warning and never calls initSucceed(), so isReady() stays false.
 */
package com.talratra.guang.adcore.ad.source;

import android.content.Context;

import com.talratra.guang.adcore.core.YGSdkParams;
import com.talratra.guang.base.utils.log.LogUtils;

/**
 * 配置里有、但没有接入（未登记组件）的平台：初始化总是失败，加载走空 loader
 */
public class EmptyComponentAdSource extends AdSource {

    public final String sourceType;

    public EmptyComponentAdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String getSourceType() {
        return sourceType;
    }

    @Override
    public void init(Context context, YGSdkParams params) {
        LogUtils.logw("ygsdk_AD_LOAD", "广告源[" + sourceType + "]没有接入，无法初始化");
    }
}
