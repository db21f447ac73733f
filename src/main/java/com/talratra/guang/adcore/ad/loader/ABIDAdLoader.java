/*
 * Base for ad loaders that take part in bidding. A normal load goes straight to
 * loadAfterInitNormalOrS2S. In the server-to-server path a price arrives through loadAfterInitS2S.
 * That method either records the price and bid ID and then fetches the fill through the same
 * abstract method, or marks the bid lost, records a failure and moves on with loadNext. On a
 * successful fill, the advertiser title and description are copied into the statistics bean before
 * the base success handling. Hooks for reward-callback data, win/loss notification results and
 * destruction are left for subclasses.
 */
package com.talratra.guang.adcore.ad.loader;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.log.LogUtils;

import org.json.JSONObject;

/**
 * 支持竞价（C2S / S2S）的代码位加载器。
 * S2S：先向服务端取价格（子类发起），拿到价格后 loadAfterInitS2S，再向平台拉填充。
 */
public abstract class ABIDAdLoader extends AdLoader {

    /** S2S 竞价成功、失败回传地址 */
    public String winNotifyUrl;
    public String lossNotifyUrl;
    public String s2sToken;
    /**
     * Set only when a positive price with a bid ID arrives; stays null otherwise.
     */
    public Double s2sEcpm;
    /** S2S 价格已回报（成功或失败） */
    public boolean ecpmReported;
    public boolean s2sPriceSuccess;
    public String s2sBidId;
    public String s2sExpireTime;
    public boolean mIsClick;
    public boolean mIsNotifyShowEvent;

    public ABIDAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, YGAdHolderParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    /**
     * 普通加载或 S2S 拿到价格后的加载
     */
    public abstract void loadAfterInitNormalOrS2S();

    @Override
    public void loadAfterInit() {
        loadAfterInitNormalOrS2S();
    }

    /**
     * S2S 取到价格
     *
     * @param adExpireTime 价格有效期
     * @param ecpm         价格（元）
     * @param bidId        竞价ID
     * @param ucStyleId    样式ID
     */
    public void loadAfterInitS2S(String adExpireTime, Double ecpm, String bidId, String ucStyleId) {
        // The price is marked as reported before validation, so even a rejected price counts as
        // reported.
        ecpmReported = true;
        s2sExpireTime = adExpireTime;
        s2sBidId = bidId;
        LogUtils.logd(AD_LOG_TAG, "代码位[" + positionId + "] S2S价格：" + ecpm + "，bidId：" + bidId + "，styleId：" + ucStyleId);
        // A price counts only when it is positive and comes with a non-empty bid ID. For example,
        // an ecpm of 0.0, or 1.5 with an empty bidId, both take the failure branch. The null check
        // comes first, so unboxing never throws.
        if (ecpm == null || ecpm <= 0 || TextUtils.isEmpty(bidId)) {
            biddingS2sHadLoadGetNoAD();
            loadFailStat("510-S2S没有返回价格");
            // Moves on to the next loader; the return keeps the fill request from also starting.
            loadNext();
            return;
        }
        // Set before the fill request, so isBiddingStatusS2sGetPriceSuccess already reports true
        // while the platform load runs.
        s2sEcpm = ecpm;
        s2sPriceSuccess = true;
        setCurADSourceEcpmPrice(ecpm);
        // Records when the price was obtained in the statistics for this loader.
        mStatisticsAdBean.setS2sRequestPriceTime(System.currentTimeMillis());
        loadADWhenS2SSuccess();
    }

    /**
     * S2S 价格有效，向平台拉填充
     */
    public void loadADWhenS2SSuccess() {
        // Reuses the normal load entry; subclasses tell the two paths apart through
        // s2sPriceSuccess and s2sEcpm.
        loadAfterInitNormalOrS2S();
    }

    /**
     * S2S 没有竞得广告
     */
    public void biddingS2sHadLoadGetNoAD() {
        s2sPriceSuccess = false;
        LogUtils.logd(AD_LOG_TAG, "代码位[" + positionId + "] S2S未竞得广告");
    }

    @Override
    public void onLoadSucceed() {
        // A failure while reading advertiser details is only logged, so super.onLoadSucceed always
        // runs.
        try {
            setAdvertisersEvent();
        } catch (Throwable e) {
            LogUtils.loge(AD_LOG_TAG, "读取广告主信息失败：" + e);
        }
        super.onLoadSucceed();
    }

    @Override
    public boolean isBiddingStatusS2sGetPriceSuccess() {
        return s2sPriceSuccess;
    }

    /**
     * C2S / S2S 取价失败
     */
    public void onC2SFail(String lossReason, String errorMsg) {
        // The failure is recorded as "lossReason-errorMsg", and then the chain moves on to the
        // next loader.
        loadFailStat(lossReason + "-" + errorMsg);
        loadNext();
    }

    /**
     * 失败的加载器放入缓存待查列表，平台迟到的填充仍可进入缓存
     */
    public void registerToCache() {
        // Only a loader that has a fill, has a parent group and is not already a cache entry goes
        // into the pool, under the group's cacheKey.
        if (loadSucceed && parentAdLoaderStratifyGroup != null && !isCache()) {
            parentAdLoaderStratifyGroup.autoPutCache(parentAdLoaderStratifyGroup.cacheKey, this);
        }
    }

    /**
     * No client-side bidding by default; subclasses override this to opt in.
     */
    public boolean isSupportC2s() {
        return false;
    }

    /**
     * 平台广告的广告主信息，子类从平台对象中取
     */
    public Object getAdvertisersInformation() {
        return null;
    }

    /**
     * 记录广告主信息到统计数据
     */
    public void setAdvertisersEvent() {
        // Only an org.json JSONObject is used; any other type or null leaves the statistics
        // untouched, and a missing key stores null.
        Object info = getAdvertisersInformation();
        if (info instanceof JSONObject) {
            JSONObject json = (JSONObject) info;
            mStatisticsAdBean.setAdTitle(json.optString("title", null));
            mStatisticsAdBean.setAdDesc(json.optString("description", null));
        }
    }

    /** 激励回调用的用户ID */
    public String makeRewardCallbackUserid() {
        return YGSdk.getDeviceId(YGSdk.getApplication());
    }

    /** 激励回调用的附加数据 */
    public String makeRewardCallbackExtraData() {
        // Any exception while building is swallowed, so the caller always gets a JSON string,
        // possibly with fewer keys.
        JSONObject json = new JSONObject();
        try {
            json.put("prdid", YGSdk.getPrdid());
            json.put("position", sceneAdId);
            json.put("placement", positionId);
            json.put("sessionId", sessionId);
        } catch (Exception ignored) {
        }
        return json.toString();
    }

    public void loseNotifySuccessCallback(String response) {
        LogUtils.logd(AD_LOG_TAG, "竞价失败回传成功：" + response);
    }

    public void loseNotifyFailCallback(VolleyError error) {
        LogUtils.logd(AD_LOG_TAG, "竞价失败回传失败：" + error);
    }

    public void winNotifySuccessCallback(String response) {
        LogUtils.logd(AD_LOG_TAG, "竞价成功回传成功：" + response);
    }

    public void winNotifyFailCallback(VolleyError error) {
        LogUtils.logd(AD_LOG_TAG, "竞价成功回传失败：" + error);
    }

    @Override
    public void destroy() {
        // Subclass cleanup runs before the base destroy.
        onDestroy();
        super.destroy();
    }

    public void onDestroy() {
    }
}
