/*
 * Holds per-request options for an ad holder: scene id, banner container, cache flags, draw-video
 * button styling, a custom render factory and extra event data as JSON. copy builds a new instance
 * that shares the same object references, and carries the event data over only when
 * keepEventDataInNextRequest is true. Event data can be merged into rather than only replaced, and
 * markFromAdNotice adds an is_notice flag, creating the object if needed.
 */
package com.talratra.guang.adcore.core;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.INativeAdRenderFactory;
import com.talratra.guang.sensorsdata.StatisticsDataAUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class YGAdHolderParams {

    public boolean shouldShowTTSplashAnim = false;//默认不显示穿山甲开屏动画

    public String adScene;//广告场景id

    public ViewGroup bannerContainer; // 用户需要提供bannerContainer View。

    public boolean useCache; // default: false
    public boolean forceCache = false;

    //跑马灯
    public boolean disPlayMarquee;
    //视频提示
    public String videoTips;

    //draw 按钮背景颜色
    public int[] drawVideoBtnColors;

    public int drawVideoBtnTextColor;

    public INativeAdRenderFactory cusStyleRenderFactory; // 用户可以自定义renderFactory实现自定义Style

    public boolean keepEventDataInNextRequest = false;//是否在下次请求中保留事件数据
    public JSONObject eventDataJsonObject;//事件数据

    //是否参与高优先级的池子
    public boolean loadPassHighPool = false;

    public boolean useLocalConfigFirst = false;//是否优先启用本地配置的广告策略

    @NonNull
    public YGAdHolderParams copy() {
        YGAdHolderParams ygAdHolderParams = new YGAdHolderParams();
        ygAdHolderParams.bannerContainer = bannerContainer;
        ygAdHolderParams.useCache = useCache;
        ygAdHolderParams.forceCache = forceCache;
        ygAdHolderParams.disPlayMarquee = disPlayMarquee;
        ygAdHolderParams.videoTips = videoTips;
        // The array is shared, not cloned, so changing an element changes both instances.
        ygAdHolderParams.drawVideoBtnColors = drawVideoBtnColors;
        ygAdHolderParams.drawVideoBtnTextColor = drawVideoBtnTextColor;
        ygAdHolderParams.cusStyleRenderFactory = cusStyleRenderFactory;
        ygAdHolderParams.shouldShowTTSplashAnim = shouldShowTTSplashAnim;
        ygAdHolderParams.adScene = adScene;
        ygAdHolderParams.loadPassHighPool = loadPassHighPool;
        ygAdHolderParams.useLocalConfigFirst = useLocalConfigFirst;
        ygAdHolderParams.keepEventDataInNextRequest = keepEventDataInNextRequest;
        if (keepEventDataInNextRequest) {
            // The same JSONObject is shared, so a later markFromAdNotice or merge on either
            // instance changes both.
            ygAdHolderParams.eventDataJsonObject = eventDataJsonObject;
        }
        return ygAdHolderParams;
    }

    public String getAdScene() {
        return adScene;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public INativeAdRenderFactory getCusStyleRenderFactory() {
        return cusStyleRenderFactory;
    }

    public int[] getDrawVideoBtnColors() {
        return drawVideoBtnColors;
    }

    public int getDrawVideoBtnTextColor() {
        return drawVideoBtnTextColor;
    }

    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    public String getVideoTips() {
        return videoTips;
    }

    public boolean isDisPlayMarquee() {
        return disPlayMarquee;
    }

    public boolean isForceCache() {
        return forceCache;
    }

    public boolean isKeepEventDataInNextRequest() {
        return keepEventDataInNextRequest;
    }

    public boolean isLoadPassHighPool() {
        return loadPassHighPool;
    }

    public boolean isShouldShowTTSplashAnim() {
        return shouldShowTTSplashAnim;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public boolean isUseLocalConfigFirst() {
        return useLocalConfigFirst;
    }

    public void markFromAdNotice() {
        // Creates the object on first use, so this works even after resetEventDataJsonObject.
        if (eventDataJsonObject == null) {
            eventDataJsonObject = new JSONObject();
        }
        try {
            // A JSONException is caught and printed, so the method never throws; the object keeps
            // whatever it held before.
            eventDataJsonObject.put("is_notice", true);
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * After a reset, a copy carries no event data even when the keep flag is set.
     */
    public void resetEventDataJsonObject() {
        eventDataJsonObject = null;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public void setCusStyleRenderFactory(INativeAdRenderFactory cusStyleRenderFactory) {
        this.cusStyleRenderFactory = cusStyleRenderFactory;
    }

    public void setDisPlayMarquee(boolean disPlayMarquee) {
        this.disPlayMarquee = disPlayMarquee;
    }

    public void setDrawVideoBtnColors(int[] drawVideoBtnColors) {
        this.drawVideoBtnColors = drawVideoBtnColors;
    }

    public void setDrawVideoBtnTextColor(int drawVideoBtnTextColor) {
        this.drawVideoBtnTextColor = drawVideoBtnTextColor;
    }

    public void setEventDataJsonObject(JSONObject jsonObject) {
        // With no existing data, the caller's object is stored by reference, so the caller's later
        // changes show up here.
        if (eventDataJsonObject == null) {
            eventDataJsonObject = jsonObject;
            return;
        }
        // Otherwise, the given object and the existing one are passed to
        // StatisticsDataAUtils.mergeJSONObject, and the field keeps pointing at the existing
        // object.
        StatisticsDataAUtils.mergeJSONObject(jsonObject, eventDataJsonObject);
    }

    public void setForceCache(boolean forceCache) {
        this.forceCache = forceCache;
    }

    public void setKeepEventDataInNextRequest(boolean keepEventDataInNextRequest) {
        this.keepEventDataInNextRequest = keepEventDataInNextRequest;
    }

    public void setLoadPassHighPool(boolean loadPassHighPool) {
        this.loadPassHighPool = loadPassHighPool;
    }

    public void setShouldShowTTSplashAnim(boolean shouldShowTTSplashAnim) {
        this.shouldShowTTSplashAnim = shouldShowTTSplashAnim;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setUseLocalConfigFirst(boolean useLocalConfigFirst) {
        this.useLocalConfigFirst = useLocalConfigFirst;
    }

    public void setVideoTips(String videoTips) {
        this.videoTips = videoTips;
    }

}
