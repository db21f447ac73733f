/*
 * Shared base for the Kuaishou loaders. It turns the configured position id into a scene builder
 * that asks for one ad, and runs load tasks on the main thread. It also copies the request id from
 * an ad's extra info into the statistics bean, and sends bidding win or loss notices by GET.
 * Subclasses call getSceneBuilder and createLoader from their load path.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import com.kwad.sdk.api.KsScene;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.ABIDAdLoader;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.net.GETNetRequest;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import java.util.Map;

import unnamed.KuaishouPriceListener;

/**
 * 快手渠道广告加载器的基类：场景的构建、在主线程发起加载、竞价结果回传
 */
public abstract class KuaiShouBaseLoader extends ABIDAdLoader {

    public KuaiShouBaseLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                              IAdListener adListener, YGAdHolderParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    /**
     * 快手的代码位是数字；不是数字时用 0，由 SDK 回调加载失败
     */
    public KsScene.Builder createSceneBuilder() {
        // Stays 0 when parsing fails, for example for "abc" or a null positionId, since
        // Long.parseLong throws NumberFormatException for null too.
        long posId = 0;
        try {
            posId = Long.parseLong(positionId);
        } catch (NumberFormatException e) {
            LogUtils.loge(AD_LOG_TAG, "快手代码位不是数字：" + positionId);
        }
        return new KsScene.Builder(posId);
    }

    /**
     * 每次加载请求一条广告
     */
    public KsScene.Builder getSceneBuilder() {
        // Builds a fresh builder on every call, so settings made on one returned builder never
        // carry into the next load.
        return createSceneBuilder().adNum(1);
    }

    /**
     * 快手 SDK 的加载在主线程发起
     */
    public void createLoader(Runnable loadTask) {
        ThreadUtils.runInUIThread(loadTask);
    }

    /**
     * 广告附带的信息里 llsid 是这次请求的 id
     */
    public void parseMediaExtraInfo(Map<String, Object> extraInfo) {
        // Missing extras, or a missing llsid key, leave the placement request id unchanged.
        if (extraInfo == null) {
            return;
        }
        Object llsid = extraInfo.get("llsid");
        if (llsid != null) {
            // String.valueOf turns a numeric llsid such as 123L into "123".
            mStatisticsAdBean.setPlacementRequestId(String.valueOf(llsid));
        }
    }

    @Override
    public void biddingWinNotifyServer() {
        // Both conditions are needed. With no notice URL, or in a non-bidding load, no request is
        // sent and the failure callback is never called.
        if (winNotifyUrl != null && isBiddingMode()) {
            LogUtils.logd(AD_LOG_TAG + "_Kuaishou", "竞价成功回传：" + winNotifyUrl);
            GETNetRequest.requestBuilder(YGSdk.getApplication())
                    .Url(winNotifyUrl)
                    .Success(new KuaishouPriceListener(this, 1))
                    .Fail(this::winNotifyFailCallback)
                    .build()
                    .request();
        }
    }

    @Override
    public void biddingLossNotifyServer() {
        if (lossNotifyUrl != null && isBiddingMode()) {
            LogUtils.logd(AD_LOG_TAG + "_Kuaishou", "竞价失败回传：" + lossNotifyUrl);
            GETNetRequest.requestBuilder(YGSdk.getApplication())
                    .Url(lossNotifyUrl)
                    .Success(new KuaishouPriceListener(this, 0))
                    .Fail(this::loseNotifyFailCallback)
                    .build()
                    .request();
        }
    }
}
