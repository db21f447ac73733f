/*
 * Abstract GDTAdSdk start listener that keeps the GdtAdSource being started, so subclasses can
 * report the start result to it.
 */
package com.talratra.guang.adsource.gdtsource;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * 广点通 SDK 启动结果的监听，持有正在初始化的广告源
 */
public abstract class GdtInitListener implements GDTAdSdk.OnStartListener {

    public final GdtAdSource adSource;

    public GdtInitListener(GdtAdSource adSource) {
        this.adSource = adSource;
    }
}
