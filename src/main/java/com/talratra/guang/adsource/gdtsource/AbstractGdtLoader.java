/*
 * Base loader for the GDT ad network that subclasses extend for each ad format. loadAfterInit
 * picks the load path: only when property is PROPERTY_S2S and biddingMode is MODE_S2S does it
 * fetch a buyer id from the GDT SDK, request a server bid through GdtBiddingController and post
 * the response or failure to the UI thread. Every other case clears s2sToken and s2sEcpm and calls
 * the subclass's loadAfterInitNormalOrS2S. After a load, updateEcpmPrice sets the price. Win and
 * loss are then reported through the server notify URLs in S2S mode, or through the subclass's
 * notifyBidWin/notifyBidLoss in the other bidding modes. activityRef caches the activity that
 * getActivity, isSupportCache and subclasses share.
 */
package com.talratra.guang.adsource.gdtsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.ABIDAdLoader;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.AdSourceTypeOldDataManagement;
import com.talratra.guang.adcore.ad.loader.config.AdConfigCenter;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.IAdListener2;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.core.bean.ErrorInfo;
import com.talratra.guang.adcore.core.reflect.AdMaterialReflector;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;
import com.talratra.guang.base.net.GETNetRequest;
import com.talratra.guang.base.net.ICommonRequestListener;
import com.talratra.guang.base.utils.device.Md5Utils;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;
import com.talratra.guang.pack.view.style.IInteractionAdRender;
import com.talratra.guang.pack.view.style.INativeAdRender;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CloseClickListener;
import unnamed.AdPriceResponseListener;
import unnamed.DispatchRunnable;
import unnamed.TaskDispatchRunnable;
import unnamed.BidReportErrorListener;

/**
 * 广点通加载器基类
 */
public abstract class AbstractGdtLoader extends ABIDAdLoader {
    /**
     * Weak cache of the activity resolved by getActivity, so the loader does not by itself keep
     * that activity from being collected.
     */
    public WeakReference<Activity> activityRef;
    /**
     * 竞价类型
     */
    public final int biddingMode;

    public AbstractGdtLoader(Context context, AdSource adSource
            , PositionConfigBean.PositionConfigItem item, IAdListener adListener, YGAdHolderParams params, String sceneAdId) {
        super(context, adSource, item, adListener, params, sceneAdId);
        // Read once per loader, so a later change in AdConfigCenter does not affect a loader
        // already built.
        biddingMode = AdConfigCenter.getInstance().getGDTBiddingMode();
        // Fills activityRef during construction from the context passed in.
        getActivity();
    }

    @Override
    public boolean isSupportC2s() {
        return true;
    }

    @Override
    public void loadAfterInit() {
        // The server-side bid runs only when both the property and the mode are S2S; each other
        // combination falls through to the plain load.
        if (property == BiddingConstants.PROPERTY_S2S) {
            if (biddingMode == BiddingConstants.MODE_S2S) {
                Map<String, Object> options = new HashMap<>();
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(options);
                // Without a buyer id no bid request is sent: the failure is recorded as 504 and
                // the next loader is tried.
                if (TextUtils.isEmpty(buyerId)) {
                    loadFailStat("504-token为空");
                    loadNext();
                    return;
                }
                GdtBiddingController.getInstance().requestBidding(getPlatformPositionCode(), positionId, buyerId, ip, new GdtBiddingCallback(this) {
                    @Override
                    public void onSuccess(final GDTS2SBiddingBean.Resp bean) {
                        ThreadUtils.runInUIThread(new DispatchRunnable(this, bean));
                    }

                    @Override
                    public void onFail(final String errorMsg) {
                        // The failure code 510 is passed as a string together with the callback's
                        // message.
                        ThreadUtils.runInUIThread(new TaskDispatchRunnable(this, String.valueOf(510), errorMsg));
                    }
                });
            } else {
                // Clearing the S2S fields makes subclasses build without a token, since the banner
                // loader only uses the token constructor when s2sToken is non-empty.
                s2sToken = null;
                s2sEcpm = null;
                loadAfterInitNormalOrS2S();
            }
        } else {
            s2sToken = null;
            s2sEcpm = null;
            loadAfterInitNormalOrS2S();
        }
    }

    @Override
    public boolean isSupportCache() {
        // Caching is offered only while an activity can still be resolved.
        return getActivity() != null;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceTypeOldDataManagement.findAdSourceTypeByAdSource(this);
    }

    @Override
    public void setAdvertisersEvent() {
        // Maps the reflected advertiser JSON to statistics fields: desc to desc, txt to title,
        // ext.pkg_name to package name and ext.appname to app name. The developer name comes from
        // corporation_name, or from ext.app_channel_info.author_name when that is empty.
        JSONObject adv = null;
        try {
            JSONObject advertisersInfo = (JSONObject) getAdvertisersInformation();
            if (advertisersInfo != null) {
                adv = new JSONObject();
                String corporation_name = advertisersInfo.optString("corporation_name", null);
                adv.put("desc", advertisersInfo.optString("desc", null));
                adv.put("title", advertisersInfo.optString("txt", null));
                // A missing ext parses as an empty object, so the lookups below yield null instead
                // of throwing.
                JSONObject extObj = new JSONObject(advertisersInfo.optString("ext", "{}"));
                adv.put("package_name", extObj.optString("pkg_name", null));
                adv.put("app_name", extObj.optString("appname", null));
                if (TextUtils.isEmpty(corporation_name)) {
                    JSONObject app_channel_info = extObj.optJSONObject("app_channel_info");
                    if (app_channel_info != null) {
                        corporation_name = app_channel_info.optString("author_name");
                    }
                }
                adv.put("developer_name", corporation_name);
            }
            if (YGSdk.isDebug()) {
                LogUtils.logi(AD_LOG_TAG, "反射广点通：" + (adv != null ? adv.toString() : "null"));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.loge(null, "反射广点通，出现异常");
        } finally {
            // Runs even after an exception. If ext is malformed JSON, adv already holds desc and
            // title, and the package, app and developer fields are recorded as null.
            if (adv != null) {
                mStatisticsAdBean.setAdAppName(adv.optString("app_name", null));
                mStatisticsAdBean.setAdAppDeveloperName(adv.optString("developer_name", null));
                mStatisticsAdBean.setAdAppPackageName(adv.optString("package_name", null));
                mStatisticsAdBean.setAdDesc(adv.optString("desc", null));
                mStatisticsAdBean.setAdTitle(adv.optString("title", null));
            }
        }
        // Kept in its own try so a failure reading the plugin version cannot affect the advertiser
        // fields.
        try {
            mStatisticsAdBean.setAdSdkPluginVersionName(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable e) {
            //ignore
        }
    }

    @Override
    public INativeAdRender wrapperRender(INativeAdRender render) {
        return new GdtNativeRenderWrapper(render);
    }

    @Override
    public IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return new GdtInteractionRenderWrapper(render);
    }

    /**
     * Returns the cached activity while it is alive. Otherwise it resolves one from the context,
     * falling back to the top activity, and caches it again. The result can be null; a null is
     * cached too, so the next call tries again.
     */
    public Activity getActivity() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        activityRef = new WeakReference<>(activity);
        return activityRef.get();
    }

    public String getPlatformPositionCode() {
        // The app id of the GDT source serves as the platform position code in the bid request.
        return ((GdtAdSource) getSource()).getAppId();
    }

    /**
     * In S2S mode the server price s2sEcpm is used, and the price is left unchanged if it is null.
     * With the S2S property in another mode, the SDK price in fen is divided by 100, so 1234
     * becomes 12.34, unless it is VALUE_INVALID. Otherwise the level string is parsed, and a
     * non-numeric level leaves the price unchanged.
     */
    public void updateEcpmPrice(int adLoaderEcpmFen, String adLoaderEcpmLevel) {
        if (property == BiddingConstants.PROPERTY_S2S) {
            // S2S 竞价使用服务端返回的价格，否则使用 SDK 返回的价格（分）
            if (biddingMode == BiddingConstants.MODE_S2S) {
                if (this.s2sEcpm != null) {
                    setCurADSourceEcpmPrice(this.s2sEcpm);
                }
            } else if (adLoaderEcpmFen != BiddingConstants.VALUE_INVALID) {
                setCurADSourceEcpmPrice(adLoaderEcpmFen / 100.0d);
            }
        } else {
            try {
                setCurADSourceEcpmPrice(Double.valueOf(adLoaderEcpmLevel));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void biddingLossNotifyServer() {
        // The seat id sent is the MD5 of the winning loader's source type, with loss reason 1.
        sendLossNotifyToServer(Md5Utils.MD5Encode(winEcpmAdLoader.getSource().getSourceType()), winAdLoaderEcpmFen, 1);
    }

    @Override
    public void biddingWinNotifyServer() {
        // The macros are replaced in the stored URL itself, so a second call finds no placeholders
        // left. The price is the ecpm times 100 via BigDecimal, e.g. 12.34 becomes "1234.00". A
        // second price of 0 leaves HIGHEST_LOSS_PRICE empty.
        if (this.winNotifyUrl != null && property == BiddingConstants.PROPERTY_S2S && biddingMode == BiddingConstants.MODE_S2S) {
            this.winNotifyUrl = this.winNotifyUrl.replace("${AUCTION_PRICE}"
                    , BigDecimal.valueOf(getEcpmByProperty()).multiply(BigDecimal.valueOf(100L)).toString());
            this.winNotifyUrl = this.winNotifyUrl.replace("${HIGHEST_LOSS_PRICE}"
                    , lossAdLoaderEcpmFen == 0 ? "" : String.valueOf(lossAdLoaderEcpmFen));
            LogUtils.logd(AD_LOG_TAG, "竞价成功回传：二价Ecpm(分):" + lossAdLoaderEcpmFen + ", url : " + this.winNotifyUrl);
            AdPriceResponseListener responseListener = new AdPriceResponseListener(this, 1);
            BidReportErrorListener errorListener = new BidReportErrorListener(this, 1);
            GETNetRequest sendRequest = (GETNetRequest) GETNetRequest.requestBuilder(YGSdk.getApplication())
                    .Url(this.winNotifyUrl)
                    .Success(responseListener)
                    .Fail(errorListener)
                    .build();
            sendRequest.request();
        }
    }

    @Override
    public void biddingECPMLoss(AdLoader winAdLoader) {
        super.biddingECPMLoss(winAdLoader);
        // Client-side reporting is used only outside S2S mode; S2S results go out through the
        // notify URLs instead.
        if (isBiddingMode() && !isBiddingModeS2s()) {
            // The winner type is "1" when the winning source type is "GDT", otherwise "2".
            notifyBidLoss(winAdLoader.getSource().getSourceType().equals("GDT") ? "1" : "2", winAdLoaderEcpmFen);
        }
    }

    @Override
    public void biddingECPMWin(AdLoader winAdLoader) {
        super.biddingECPMWin(winAdLoader);
        if (isBiddingMode() && !isBiddingModeS2s()) {
            notifyBidWin();
        }
    }

    /**
     * 通知请求竞价成功
     */
    public abstract void notifyBidWin();

    /**
     * 通知请求竞价失败
     *
     * @param bidderType 胜出方类型，胜出方为广点通时为 "1"，否则为 "2"
     * @param bidderEcpm 胜出方的ECPM，单位为分
     */
    public abstract void notifyBidLoss(String bidderType, int bidderEcpm);

    @Override
    public boolean isBiddingModeS2s() {
        return biddingMode == BiddingConstants.MODE_S2S;
    }

    /**
     * 创建激励视频广告
     *
     * @param context          广告内容上下文
     * @param positionId       代码位
     * @param listener         回调
     * @param token            竞价token
     * @return 激励视频广告实例
     */
    public RewardVideoAD createRewardVideoAd(Context context
            , String positionId, RewardVideoADListener listener, String token) {
        // A mutedConfig of 1 means unmuted, 0 means unset, and any other value means muted.
        Boolean muted = null;
        if (mutedConfig == 1) {
            muted = false;
        } else if (mutedConfig != 0) {
            muted = true;
        }
        RewardVideoAD rewardVideoAD;
        if (TextUtils.isEmpty(token)) {
            if (muted == null) {//不配置静音设置
                rewardVideoAD = new RewardVideoAD(context, positionId, listener);
            } else {//静音设置
                rewardVideoAD = new RewardVideoAD(context, positionId, listener, muted);
            }
        } else {
            if (muted != null) {//静音设置
                rewardVideoAD = new RewardVideoAD(context, positionId, listener, muted, token);
            } else {//不配置静音设置
                // With a token and no mute setting, the token constructor used here takes a mute
                // flag, so this case defaults to muted.
                rewardVideoAD = new RewardVideoAD(context, positionId, listener, true, token);
            }
        }
        // Attaches the reward callback user id and custom data for server-side verification of the
        // reward.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build());
        return rewardVideoAD;
    }

    /**
     * 上报S2S竞价失败给广告商
     *
     * @param platformName     胜出方标识
     * @param bidWiningPrice   竞价成功的价格
     * @param lossReason       竞价失败原因
     */
    public void sendLossNotifyToServer(String platformName, int bidWiningPrice, int lossReason) {
        // Sent under the same gating as the win notice: a loss URL must exist and both property
        // and mode must be S2S.
        if (lossNotifyUrl != null && property == BiddingConstants.PROPERTY_S2S && biddingMode == BiddingConstants.MODE_S2S) {
            // A winning price of 0 is sent as an empty AUCTION_PRICE.
            String auctionPrice = bidWiningPrice == 0 ? "" : String.valueOf(bidWiningPrice);
            final String tag = AD_LOG_TAG + "_GDT";
            final StringBuilder requestBuilder = new StringBuilder();
            requestBuilder.append("竞价失败回传,原始链接：");
            requestBuilder.append(lossNotifyUrl).append(", ");
            requestBuilder.append("${AUCTION_PRICE}").append(" : ").append(auctionPrice).append(", ");
            requestBuilder.append("${AUCTION_SEAT_ID}").append(": ").append(platformName).append(", ");
            requestBuilder.append("${AUCTION_LOSS}").append(": ");
            CloseClickListener.appendAndLog(requestBuilder, lossReason, tag);

            // Overwrites lossNotifyUrl with the filled-in URL, so the placeholders are consumed by
            // the first call.
            lossNotifyUrl = lossNotifyUrl.replace("${AUCTION_PRICE}", auctionPrice).replace("${AUCTION_SEAT_ID}", platformName).replace("${AUCTION_LOSS}", String.valueOf(lossReason));
            LogUtils.logd(tag, "竞价失败回传：一价Ecpm(分):" + bidWiningPrice + ", url : " + this.lossNotifyUrl);

            AdPriceResponseListener responseListener = new AdPriceResponseListener(this, 0);
            BidReportErrorListener errorListener = new BidReportErrorListener(this, 0);
            GETNetRequest sendRequest = (GETNetRequest) GETNetRequest.requestBuilder(YGSdk.getApplication())
                    .Url(this.lossNotifyUrl)
                    .Success(responseListener)
                    .Fail(errorListener)
                    .build();
            sendRequest.request();
        }
    }

    /**
     * 通知广告内容显示失败
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    public void notifyAdShowFailed(int errorCode, String errorMsg) {
        // Listeners that implement IAdListener2 receive the code and message. Plain listeners get
        // the no-argument callback, and a null listener is skipped.
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errorCode, errorMsg));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    /**
     * 解析广点通广告主信息
     *
     * @param gdtAd 广点信息载体
     * @return 广告主相关信息
     */
    public JSONObject searchAdvertisersInfo(Object gdtAd) {
        LogUtils.logd(AD_LOG_TAG, "开始处理广告主信息");
        JSONObject advertisersInfo = null;
        long startTime = System.currentTimeMillis();
        // Searches the ad object reflectively and times the search for the log. The cast below
        // assumes any result is a JSONObject, and the method returns null when nothing is found.
        Object adData = AdMaterialReflector.loopSearch("GDT", gdtAd);
        long endTime = System.currentTimeMillis();
        if (adData != null) {
            advertisersInfo = (JSONObject) adData;
        }
        LogUtils.logd(AD_LOG_TAG, "广告主信息反射" + (adData != null ? "成功" : "失败") + "(耗时：" + (endTime - startTime) + "ms)");
        return advertisersInfo;
    }

    public void applyRequestId(Map<String, Object> extraInfo) {
        if (extraInfo != null) {
            Object requestId = extraInfo.get("request_id");
            // Only a String request_id is stored; other types and a missing key are ignored.
            if (requestId instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String) requestId);
            }
        }
    }

    /**
     * The MODE values are compared with biddingMode and PROPERTY_S2S with property. VALUE_INVALID
     * marks an SDK price that updateEcpmPrice ignores.
     */
    public interface BiddingConstants {
        int MODE_S2S = 1;//SDK的自定义BID协议
        int MODE_CLIENT = 2;
        int MODE_THIRD = 3;
        int MODE_FOURTH = 4;
        int VALUE_INVALID = -1;//价格无效
        int PROPERTY_S2S = 5;//自定义BID协议
    }
}
