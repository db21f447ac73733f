/*
 * Base class for one ad platform. Subclasses start the platform SDK in init(Context, YGSdkParams)
 * and mark success with initSucceed(). The callback form of init runs that synchronous init and
 * then reports isReady(), so a subclass that never calls initSucceed() is reported as failed. The
 * other methods return conservative defaults: no caching, not video, version 0 and an empty
 * version name.
 */
package com.talratra.guang.adcore.ad.source;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.core.YGSdkParams;

/**
 * 广告源（一个广告平台）：初始化平台 SDK，并回答该平台的广告形式能否缓存、是否视频
 */
public abstract class AdSource {

    /**
     * 初始化结果
     */
    public interface InitCallback {
        void initFinish(boolean success, String msg);
    }

    /** 首个页面启动时是否还要处理（如申请权限） */
    public boolean needHandleActivityStart = true;
    /**
     * This field is volatile so that readiness set on one thread is seen on the others.
     */
    public volatile boolean initialized;

    public abstract String getSourceType();

    /** 实际接入的平台名（聚合类广告源可与 getSourceType 不同） */
    public String getRealSourceType() {
        return getSourceType();
    }

    public abstract void init(Context context, YGSdkParams params);

    /**
     * 默认同步初始化，完成后回调
     */
    public void init(Context context, YGSdkParams params, InitCallback initCallback) {
        init(context, params);
        if (initCallback != null) {
            initCallback.initFinish(isReady(), isReady() ? null : getSourceType() + " 初始化失败");
        }
    }

    public void initSucceed() {
        initialized = true;
    }

    public boolean isReady() {
        return initialized;
    }

    public void initWhenActivityStart(Activity activity) {
    }

    /** 个性化推荐开关 */
    public void personalEnable(boolean personalEnable) {
    }

    public boolean canCache(int adType) {
        return false;
    }

    public boolean isVideoAd(int adType) {
        return false;
    }

    public int getVersionCode() {
        return 0;
    }

    public String getVersionName() {
        return "";
    }

    /** init 是否会异步回调结果 */
    public boolean isSupportAsynCallback() {
        return false;
    }
}
