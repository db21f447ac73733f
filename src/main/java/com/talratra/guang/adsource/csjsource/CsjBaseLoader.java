/*
 * Shared base for loaders of one ad SDK: it chooses between a bidding path and the plain load that
 * subclasses implement in loadAfterInitNormalOrS2S. On the bidding path, a token from
 * getBiddingToken2 is sent to a server-side or client-side bid request, and a successful reply
 * drives loadAfterInitS2S. Subclasses supply the token and the advertiser-info object; this class
 * turns them into ad slots, statistics fields and win or loss notices. The inherited
 * mStatisticsAdBean collects request ids, advertiser details and the plugin version, and the
 * notices read winNotifyUrl and lossNotifyUrl as JSON arrays of URL templates.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.ABIDAdLoader;
import com.talratra.guang.adcore.ad.loader.config.AdConfigCenter;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.core.reflect.AdMaterialReflector;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.base.net.GETNetRequest;
import com.talratra.guang.base.net.ICommonRequestListener;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 穿山甲渠道广告基类
 */

public abstract class CsjBaseLoader extends ABIDAdLoader {
    /**
     * When true, buildAdSlot turns on render control for the slot.
     */
    public boolean renderControl;
    /**
     * Added to a slot through withBid, in both slot builders, only when it is non-empty.
     */
    public String bidId;//穿山甲C2S竞价使用

    public CsjBaseLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPlaceConfigItem,
                         IAdListener adListener, YGAdHolderParams params, String requestId) {
        super(context, adSource, adPlaceConfigItem, adListener, params, requestId);
    }

    /**
     * Bidding mode needs a non-empty token. AdConfigCenter decides whether the bid goes to the
     * client-side or server-side request. A good reply starts the load with its expiry, eCPM, bid
     * id and style id; a failed request ends in reportError with reason code 510, and an empty
     * token with code 504. Outside bidding mode the plain load runs at once.
     */
    @Override
    public void loadAfterInit() {
        if (isBiddingMode()) {
            if (!TextUtils.isEmpty(getBiddingToken2())) {
                CsjBiddingRequester requester = CsjBiddingRequester.InstanceHolder.instance;
                String token = getBiddingToken2();
                ICommonRequestListener<CSJS2SBiddingBean.Resp> listener =
                        new CsjBiddingCallback(this) {
                            @Override
                            public void onSuccess(CSJS2SBiddingBean.Resp resp) {
                                // The load is posted to the UI thread rather than run on the
                                // callback's own thread.
                                ThreadUtils.runInUIThread(() -> CsjBaseLoader.startS2SLoad(CsjBaseLoader.this,
                                        resp.getBaseResp().getAdExpireTime(),
                                        resp.getBaseResp().getEcpm(),
                                        resp.getBaseResp().getBidId(),
                                        resp.getBaseResp().getUCStyleId()));
                            }

                            @Override
                            public void onFail(String error) {
                                //回传字段
                                String lossReason = String.valueOf(510);
                                String errorMsg;
                                // A null or empty error is replaced by a fixed fallback, so the
                                // failure report never carries an empty message.
                                if (!TextUtils.isEmpty(error)) {
                                    errorMsg = error;
                                } else {
                                    errorMsg = "S2S接口报错";
                                }
                                reportError(lossReason, errorMsg);
                            }
                        };
                if (AdConfigCenter.getInstance().isBidByClient()) {
                    requester.requestCustomBidding(token, sceneAdId, positionId, ip, listener);
                } else {
                    requester.requestBidding(token, sceneAdId, positionId, listener);
                }
            } else {
                reportError(String.valueOf(504), "token为空");
            }
        } else {
            loadAfterInitNormalOrS2S();
        }
    }

    /**
     * Returns the bidding token for this loader's slot; a null or empty result makes loadAfterInit
     * report failure instead of bidding.
     */
    public abstract String getBiddingToken2();

    /**
     * Static bridge used by the success callback; it only forwards to loadAfterInitS2S on the
     * given loader.
     */
    public static void startS2SLoad(CsjBaseLoader csjBaseLoader, String adExpireTime, Double ecpm, String bidId, String uCStyleId) {
        csjBaseLoader.loadAfterInitS2S(adExpireTime, ecpm, bidId, uCStyleId);
    }

    //设置部分广告主信息事件
    @Override
    public void setAdvertisersEvent() {
        // Builds appInfo from the app_manage JSON string nested in the subclass-supplied
        // advertiser object, plus its top-level description and title. Because the copy into
        // mStatisticsAdBean sits in finally, it runs whenever appInfo exists, even if a later step
        // threw. A failure during the lookup records the class name of the reflected object.
        JSONObject appInfo = null;
        JSONObject advertisersInfo = null;
        try {
            advertisersInfo = (JSONObject) getAdvertisersInformation();
            if (advertisersInfo != null && advertisersInfo.has("app_manage")) {
                appInfo = new JSONObject(advertisersInfo.optString("app_manage", "{}"));
                appInfo.put("desc", advertisersInfo.optString("description", null));
                appInfo.put("title", advertisersInfo.optString("title", null));
            }
        } catch (Throwable t) {
            LogUtils.loge(null, "反射穿山甲，出现异常");
            if (getReflectedObject() != null) {
                mStatisticsAdBean.setAdReflectionAbnormalClassName(getReflectedObject().getClass().getName());
            }
        } finally {
            if (appInfo != null) {
                mStatisticsAdBean.setAdAppName(appInfo.optString("app_name", null));
                mStatisticsAdBean.setAdAppDeveloperName(appInfo.optString("developer_name", null));
                mStatisticsAdBean.setAdAppPackageName(appInfo.optString("package_name", null));
                mStatisticsAdBean.setAdDesc(appInfo.optString("desc", null));
                mStatisticsAdBean.setAdTitle(appInfo.optString("title", null));
            }
            if (advertisersInfo != null && TextUtils.isEmpty(mStatisticsAdBean.getAdAppDeveloperName())) {
                //开发者名称
                mStatisticsAdBean.setAdAppDeveloperName(mStatisticsAdBean.getAdDesc());
            }
        }
        // Guarded on its own, so a failure here cannot affect the advertiser fields already set.
        try {
            //广告插件版本号
            mStatisticsAdBean.setAdSdkPluginVersionName(TTAdSdk.getAdManager().getPluginVersion());
        } catch (Throwable throwable) {
            //不处理
        }
    }

    /**
     * Returns null by default; a subclass can return its ad object so that a failure in
     * setAdvertisersEvent records that object's class name.
     */
    public Object getReflectedObject() {
        return null;
    }

    /**
     * Starts from one ad with deep links on, the image size in screen pixels and the template size
     * in dp, then adds extra params, render control and the C2S bid id. For example, a 1080x2340
     * px screen at density 3 gives a template size of 360x780 dp.
     */
    public AdSlot buildAdSlot() {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight)
                /* 模板广告view的期望宽高, 单位:dp */
                .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                // 奖励验证用的userID
                .setUserID(makeRewardCallbackUserid())
                // 奖励验证用的信息字段
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);

        //设置额外回传参数
        applyExtraParams(builder);

        if (renderControl) {
            //支持模板广告和原生广告的渲染自控
            builder.supportRenderControl();
        }

        //支持C2S
        if (!TextUtils.isEmpty(bidId)){
            builder.withBid(bidId);
        }

        //开屏优先使用容器的实际尺寸
        if (getAdSourceType() == AdSourceType.SPLASH && params != null) {
            ViewGroup container = params.getBannerContainer();
            if (container != null) {
                int realWidth = container.getWidth();
                int realHeight = container.getHeight();
                // A splash container that has been laid out gives its own size. If its width or
                // height is still 0, the screen size is set again, and a null container keeps the
                // screen-based values set earlier.
                if (realWidth > 0 && realHeight > 0) {
                    builder.setImageAcceptedSize(realWidth, realHeight)
                            .setExpressViewAcceptedSize(SizeUtils.px2dp(realWidth), SizeUtils.px2dp(realHeight));
                } else {
                    builder.setImageAcceptedSize(screenWidth, screenHeight)
                            .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                }
            }
        }

        AdSlot adSlot = builder
                .build();
        return adSlot;
    }

    public TTAdNative createTTAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * 按配置向Builder回传额外参数
     * @param builder
     */
    public void applyExtraParams(AdSlot.Builder builder) {
        // The prime rit and load sequence values are attached only when the config switch is on;
        // otherwise the builder is left as it is and only a log line is written.
        if (AdConfigCenter.getInstance().isEnableCSJExtraParams()) {
            LogUtils.logi(AD_LOG_TAG, "CSJLoader positionId : " + positionId +
                    ",【开始构建】回传额外参数：PrimeRit " + targetCSJPrimeId + ", AdloadSeq " + randomCsjSeqId);
            builder.setPrimeRit(targetCSJPrimeId)
                    .setAdloadSeq(randomCsjSeqId);
        } else {
            LogUtils.logi(AD_LOG_TAG, "CSJLoader positionId : " + positionId +
                    ",【未启用】回传额外参数：PrimeRit, AdloadSeq");
        }
    }

    /**
     * Searches the object through AdMaterialReflector under the "CSJ" key and logs the time taken
     * in milliseconds, returning null when nothing is found.
     */
    public JSONObject searchAdvertiserInfo(Object jsonObject) {
        long startTime = System.currentTimeMillis();
        JSONObject result = (JSONObject) AdMaterialReflector.loopSearch("CSJ", jsonObject);
        long finishTime = System.currentTimeMillis();
        boolean isSuccess = result != null;
        LogUtils.logd(AD_LOG_TAG, "广告主信息反射" + (isSuccess ? "成功" : "失败") +
                "(耗时：" + (finishTime - startTime) + "ms)");
        return isSuccess ? (JSONObject) result : null;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public boolean isSupportC2s() {
        return true;
    }

    /**
     * Only logs that the settlement price stays at the default first-price value, then hands over
     * to the base behaviour.
     */
    @Override
    public void loadADWhenS2SSuccess() {
        LogUtils.logd(AD_LOG_TAG, "CSJLoader S2S [广告位：" + getSceneAdId() + "，代码位：" + getPositionId() + "]不替换结算价格，默认为一价结算");
        super.loadADWhenS2SSuccess();
    }

    /**
     * After the base handling, each template gets "4" in place of _loss_reason_ and is sent as a
     * GET request; the other placeholders are left as they are.
     */
    @Override
    public void biddingS2sHadLoadGetNoAD() {
        super.biddingS2sHadLoadGetNoAD();
        List<String> loseNoticeList = JSON.parseArray(lossNotifyUrl, String.class);
        if (loseNoticeList != null) {
            for (String loseNotice : loseNoticeList) {
                String nofityUrl = loseNotice.replace("_loss_reason_", "4");
                LogUtils.logd(AD_LOG_TAG + "_CSJ", "竞价失败回传：" + nofityUrl);
                GETNetRequest.requestBuilder(YGSdk.getApplication())
                        .Url(nofityUrl)
                        .Success(this::loseNotifySuccessCallback)
                        .Fail(this::loseNotifyFailCallback)
                        .build()
                        .request();
            }
        }
    }

    @Override
    public void biddingWinNotifyServer() {
        // Runs only in bidding mode with a non-null winNotifyUrl; each entry is requested
        // unchanged, with no placeholder replaced.
        if (winNotifyUrl != null && isBiddingMode()) {
            List<String> winNoticeList = JSON.parseArray(winNotifyUrl, String.class);
            if (winNoticeList != null) {
                for (String winNotice : winNoticeList) {
                    LogUtils.logd(AD_LOG_TAG, "CSJ竞价成功回传：" + winNotice);
                    GETNetRequest.requestBuilder(YGSdk.getApplication())
                            .Url(winNotice)
                            .Success(this::winNotifySuccessCallback)
                            .Fail(this::winNotifyFailCallback)
                            .build()
                            .request();
                }
            }
        }
    }

    @Override
    public void biddingLossNotifyServer() {
        //竞价失败回传
        if (lossNotifyUrl != null && isBiddingMode()) {
            // The bidder code stays empty when no winning loader is known or its source type is
            // not listed, so _win_bidder_ is then replaced by an empty string.
            String winBidder = "";
            if (winEcpmAdLoader != null) {
                String sourceType = winEcpmAdLoader.getSource().getSourceType();
                switch (sourceType) {
                    case "GDT":
                        winBidder = "ylh";
                        break;
                    case "baidu":
                        winBidder = "bqt";
                        break;
                    case "KuaiShou":
                        winBidder = "kuai";
                        break;
                    case "Sigmob":
                        winBidder = "sig";
                        break;
                    case "mobvista":
                        winBidder = "mtg";
                        break;
                    default:
                        break;
                }
            }
            List<String> loseNoticeList = JSON.parseArray(lossNotifyUrl, String.class);
            if (loseNoticeList != null) {
                for (String loseNotice : loseNoticeList) {
                    // The placeholders are replaced in order; for example,
                    // r=_loss_reason_&b=_win_bidder_ with an unlisted winner becomes r=102&b=.
                    String nofityUrl = loseNotice.replace("_loss_reason_", "102")
                            .replace("_win_price_", String.valueOf(winAdLoaderEcpmFen))
                            .replace("_win_bidder_", winBidder);
                    LogUtils.logd(AD_LOG_TAG + "_CSJ",
                            "竞价失败回传：_loss_reason_ 102，" +
                                    " _win_price_ " + String.valueOf(winAdLoaderEcpmFen) + "，" +
                                    "_win_bidder_ " + winBidder + ", url :" + nofityUrl);
                    GETNetRequest.requestBuilder(YGSdk.getApplication())
                            .Url(nofityUrl)
                            .Success(this::loseNotifySuccessCallback)
                            .Fail(this::loseNotifyFailCallback)
                            .build()
                            .request();
                }
            }
        }
    }

    /**
     * Posts one task to the UI thread that sets ecpmReported first and then calls onC2SFail and
     * registerToCache, in that order.
     */
    public final void reportError(String lossReason, String errorMsg) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                //提前回调获取S2S数据失败，无法获取价格，传0
                ecpmReported = true;
                onC2SFail(lossReason, errorMsg);
                registerToCache();//加入缓存待查列表
            }
        });
    }

    /**
     * request_id and tag_id are copied only when they are Strings; other or missing values are
     * logged but not stored, and a null map is ignored.
     */
    public void saveRequestIds(Map<String, Object> extraInfo) {
        if (extraInfo != null){
            Object request_id  = extraInfo.get("request_id");
            Object tag_id = extraInfo.get("tag_id");
            LogUtils.logd(AD_LOG_TAG + "_CSJ", "request_id：" + request_id);
            LogUtils.logd(AD_LOG_TAG + "_CSJ", "tag_id：" + tag_id);
            if (request_id instanceof String){
                mStatisticsAdBean.setPlacementRequestId((String) request_id);
            }
            if (tag_id instanceof String){
                mStatisticsAdBean.setCsjRequestId((String)tag_id);
            }
        }
    }
}
