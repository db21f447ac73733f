/*
 * Drives one ad slot on one ad source through a single load and show. load() arms a main-thread
 * timeout, then either calls loadAfterInit at once or first starts the source's init. The first of
 * success or failure to arrive is kept: it cancels the timeout and goes to the parent stratify
 * group, and later results are ignored. A result reported while load() is still running is
 * reposted to the main looper, so the group never hears back before load() returns. Show requests,
 * render helpers, bidding price reports and cache bookkeeping all share this per-loader state, and
 * destroy() blocks further success and clears pending main-thread callbacks.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talratra.guang.AdShowPolicy;
import com.talratra.guang.adcore.ad.data.AdInfo;
import com.talratra.guang.adcore.ad.data.AutoStrategyConfig;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.result.NativeAd;
import com.talratra.guang.adcore.ad.loader.cache.AdCacheFactory;
import com.talratra.guang.adcore.ad.loader.config.AdConfigCenter;
import com.talratra.guang.adcore.ad.loader.manager.AutoStrategyBundle;
import com.talratra.guang.adcore.ad.loader.user.UserManagement;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.ad.statistics.StatisticsHelp;
import com.talratra.guang.adcore.ad.statistics.bean.StatisticsAdBean;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.IAdListener2;
import com.talratra.guang.adcore.core.YGAdHolder;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.core.bean.AdExtraRewardInfo;
import com.talratra.guang.adcore.core.bean.ErrorInfo;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.base.common.ad.YGAdRequest;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.pack.view.style.IInteractionAdRender;
import com.talratra.guang.pack.view.style.INativeAdRender;
import com.talratra.guang.pack.view.style.INativeAdRenderFactory;

import unnamed.AdLoadTimeoutTask;
import unnamed.AdLoaderInitCallback;

/**
 * 代码位加载器：一个广告平台的一个代码位。
 * 子类在 loadAfterInit 中向平台请求广告，结果经 adListener 回到这里：
 * 填充成功交给所在分层组的 onAdLoaded，失败（loadNext）交给 onAdFailed。
 */
public abstract class AdLoader {

    /** 代码位属性：普通瀑布流 */
    public static final int PROPERTY_NORMAL = 0;
    /** 代码位属性：客户端竞价 */
    public static final int PROPERTY_BIDDING = 1;
    /** 代码位属性：多阶底价 */
    public static final int PROPERTY_MULTILEVEL = 2;
    /** 代码位属性：服务端竞价 */
    public static final int PROPERTY_S2S = 5;

    /** 加载模式（位）：预加载放缓存 */
    public static final int LOAD_MODE_CACHE = 2;

    /**
     * Built from sceneAdId in the constructor and used as the tag for every log line of this
     * loader.
     */
    public String AD_LOG_TAG;
    public final Context context;
    public final Application application;
    public AdSource adSource;
    /**
     * May be null. Each getter that reads it then falls back to 0, 0.0 or null, and positionId,
     * adType and property keep their field defaults.
     */
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    /**
     * 子类回调用的监听：成功、失败交给分层组，其余转给外部监听
     */
    public IAdListener adListener;
    /** 外部（AdHolder）的监听 */
    public IAdListener outerListener;
    public YGAdHolderParams params;
    /** 广告位ID（产品侧） */
    public String sceneAdId;
    /** 代码位ID（平台侧） */
    public String positionId;
    public int adType;
    public int property;
    public int mutedConfig;
    public String ip;
    public AdInfo adInfo;
    public NativeAd<?> nativeAdData;
    /**
     * One bean per loader, filled as load and show go on. It is passed to the request, impression,
     * click and error statistics, so each report carries what earlier steps set.
     */
    public final StatisticsAdBean mStatisticsAdBean;
    public final ChannelState channelState = new ChannelState();

    /**
     * Set only by onLoadSucceed. With mHasLoadResult true and this false, the load has ended
     * without success (see liI1II).
     */
    public volatile boolean loadSucceed;
    /**
     * Set by whichever of loadNext or onLoadSucceed runs first. Both then return early, so the
     * group gets at most one result per load.
     */
    public volatile boolean mHasLoadResult;
    public volatile boolean hasCallBackADLoadORADFailed;
    public volatile boolean isTimeOut;
    /**
     * Null until the platform reports a price. getEcpm and getEcpmByProperty use the configured
     * price while it is null.
     */
    public Double curADSourceEcpmPrice;
    public int ecpmIndex = -1;
    public int index;
    public int randomCsjSeqId;
    public String targetCSJPrimeId;

    public AdLoader winEcpmAdLoader;
    /**
     * Prices in hundredths, rounded: an ecpm of 3.456 gives 345.6 and is stored as 346.
     */
    public int winAdLoaderEcpmFen;
    /**
     * Changed only by biddingECPMWin when it gets a loser other than this loader. Otherwise it
     * keeps its earlier value, 0 at first.
     */
    public int lossAdLoaderEcpmFen;

    /**
     * Next loader in the chain walked by getSucceedLoader and getSucceedLoaderConsiderS2S.
     */
    public AdLoader nextLoader;
    /**
     * When null, a result is still recorded and logged but reaches no group.
     */
    public AbstractAdLoaderStratifyGroup parentAdLoaderStratifyGroup;
    public YGAdHolder targetWorker;
    public String sessionId;
    public String sourceSessionId;
    public YGAdRequest sceneAdRequest;
    public long requestConfigTimeCost;
    public PositionConfigBean limitConfig;

    public boolean hasCallLoad;
    /**
     * Either this or mHasLoadResult makes isLoadProcessed true.
     */
    public boolean loadFinished;
    public boolean parentHasProcess;
    public boolean hasTransferShow;
    public boolean destroyed;
    /**
     * Defaults to true. Setting it false makes isSupportPreLoad and isSupportCache false whatever
     * the source allows.
     */
    public boolean cacheable = true;
    public boolean needRecordShowCount;
    public boolean vADPosIdRequest;
    public boolean priceHighest;
    /**
     * Bit set of load modes such as LOAD_MODE_CACHE. removeLoadMode clears the given bits and
     * keeps the others.
     */
    public int loadMode;

    /** 来自哪个缓存池：0 不是缓存，1 普通池，2 高价池，3 共享池，4 兜底池 */
    public int cachePoolType;
    /**
     * Number of cache references. addCacheQuoteCount raises it, each show of a cached loader
     * lowers it by one, and it never goes below zero.
     */
    public int cacheQuoteCount;
    /**
     * Taken from elapsedRealtime at load success. That clock keeps running in deep sleep, so cache
     * age measured from it includes sleep time; request timings use uptimeMillis instead.
     */
    public long cacheTime;
    /** 缓存有效期（分钟） */
    public int cacheExpireTime;
    /**
     * Checked first by getEcpm. While it is null and the source type is meteor,
     * isNeedModifyMeteorCallbackEcpm returns true.
     */
    public Double meteorCallbackEcpm;

    public AutoStrategyBundle.AdPoolManagerEntry autoStrategyEntry;
    public AutoStrategyConfig.EcpmInterval ecpmInterval;

    /**
     * Bound to the main looper, so the timeout task and deferred results run on the main thread in
     * the order they were posted.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * load() 执行中（平台的加载调用还未返回）
     */
    public boolean inLoadCall;
    /**
     * Non-null from load() until cancelTimeout or destroy removes it.
     */
    public Runnable timeoutTask;

    /**
     * The listener passed in becomes outerListener, and adListener is a new LoaderListener.
     * Subclasses must report through adListener, since only that path records results and tells
     * the group.
     */
    public AdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, YGAdHolderParams params, String sceneAdId) {
        this.context = context;
        this.application = YGSdk.getApplication();
        this.adSource = adSource;
        this.positionConfigItem = positionConfigItem;
        this.outerListener = adListener;
        this.adListener = new LoaderListener();
        this.params = params;
        this.sceneAdId = sceneAdId;
        this.AD_LOG_TAG = "ygsdk_AD_LOAD_" + sceneAdId;
        this.mStatisticsAdBean = new StatisticsAdBean();
        if (positionConfigItem != null) {
            this.positionId = positionConfigItem.getAdId();
            this.adType = positionConfigItem.getAdType();
            this.property = positionConfigItem.getProperty();
            this.mutedConfig = positionConfigItem.getMuted() ? 1 : 0;
            this.ip = positionConfigItem.getIp();
            mStatisticsAdBean.fillPositionItem(positionConfigItem);
        }
        mStatisticsAdBean.setPositionId(sceneAdId);
        mStatisticsAdBean.setSourceId(adSource != null ? adSource.getSourceType() : null);
        mStatisticsAdBean.setPlacementId(positionId);
    }

    /**
     * 平台 SDK 初始化之后的加载，由子类向平台请求广告
     */
    public abstract void loadAfterInit();

    /**
     * 展示广告
     */
    public abstract void doShow(Activity activity);

    /**
     * 开始加载：平台未初始化时先初始化，并设置加载超时
     */
    public void load() {
        // Set first, so hasCallLoad() is true even if the source call below throws.
        hasCallLoad = true;
        mStatisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());
        LogUtils.logi(AD_LOG_TAG, "代码位[" + positionId + "]，" + getSourceName() + " 开始加载");
        // The timeout comes from the global config for this position type, which is 0 when there
        // is no position item. It is armed before the source is called, so a source that never
        // answers still times out.
        int overTime = AdConfigCenter.getInstance().getGlobalConfigByAdType(getPositionType()).overTime;
        timeoutTask = new AdLoadTimeoutTask(this, 0);
        mainHandler.postDelayed(timeoutTask, overTime);
        AdSource source = getSource();
        // True only while the source call below runs; results arriving during it are reposted. The
        // finally block resets it even when loadAfterInit throws.
        inLoadCall = true;
        try {
            // With no source, the request starts at once. A source that is not ready gets init
            // with an AdLoaderInitCallback, and loadAfterInit is not called here.
            if (source == null || source.isReady()) {
                loadAfterInit();
            } else {
                source.init(application, YGSdk.getParams(), new AdLoaderInitCallback(this));
            }
        } finally {
            inLoadCall = false;
        }
    }

    /**
     * 本代码位加载失败，交给分层组继续
     */
    public void loadNext() {
        // The first result wins, so a failure after a success or after an earlier failure changes
        // nothing.
        if (mHasLoadResult) {
            return;
        }
        // A result given inside load() reaches the group once its load() has returned, as a
        // platform's answer does.
        if (inLoadCall) {
            // Posted to the main looper, so it runs after load() has returned and inLoadCall is
            // false. The mHasLoadResult check then drops it if another result came first.
            mainHandler.post(this::loadNext);
            return;
        }
        // The timeout is removed before the result is recorded, so it will not run later for a
        // loader that already has one.
        cancelTimeout();
        mHasLoadResult = true;
        loadSucceed = false;
        hasCallBackADLoadORADFailed = true;
        // Read into a local once, so the null check and the call use the same group.
        AbstractAdLoaderStratifyGroup group = parentAdLoaderStratifyGroup;
        if (group != null) {
            group.onAdFailed(this);
        }
    }

    /**
     * 本代码位填充成功，交给分层组
     */
    public void onLoadSucceed() {
        // Unlike loadNext, this also drops the result once destroy() has run, so a destroyed
        // loader never reports success.
        if (loadSucceed || mHasLoadResult || destroyed) {
            return;
        }
        if (inLoadCall) {
            mainHandler.post(this::onLoadSucceed);
            return;
        }
        cancelTimeout();
        mHasLoadResult = true;
        loadSucceed = true;
        hasCallBackADLoadORADFailed = true;
        cacheTime = SystemClock.elapsedRealtime();
        // The ecpm is read here, after any platform price set during the load, so the success
        // statistic carries that price.
        mStatisticsAdBean.setAdEcpm(getEcpm());
        mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
        // 200 marks success in the request statistic; failures use the parsed code instead.
        StatisticsHelp.adSourceRequestStatistic(mStatisticsAdBean, 200, "");
        LogUtils.logi(AD_LOG_TAG, "代码位[" + positionId + "]，" + getSourceName() + " 加载成功，ecpm：" + getEcpm());
        AbstractAdLoaderStratifyGroup group = parentAdLoaderStratifyGroup;
        if (group != null) {
            group.onAdLoaded(this);
        }
    }

    /**
     * Splits a message of the form code-text at its first dash: 40020-no fill gives code 40020 and
     * text no fill. With no dash, a dash at index 0, or a non-numeric head such as abc-def, the
     * code stays -1 and the whole message is kept.
     */
    public void loadFailStat(String message) {
        int code = -1;
        String msg = message;
        if (message != null) {
            int dash = message.indexOf('-');
            if (dash > 0) {
                try {
                    code = Integer.parseInt(message.substring(0, dash));
                    // Assigned only after the parse succeeds, which is what keeps the whole
                    // message when the head is not a number.
                    msg = message.substring(dash + 1);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        loadFailStat(code, msg);
    }

    /**
     * Records and logs the failure only and does not end the load. Callers that must tell the
     * group also call loadNext, as LoaderListener.onAdFailed does.
     */
    public void loadFailStat(int code, String message) {
        mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
        mStatisticsAdBean.setAdError(code + "-" + message);
        StatisticsHelp.adSourceRequestStatistic(mStatisticsAdBean, code, message);
        onLoadAdFailed(code + "-" + message);
    }

    /**
     * 加载失败的记录
     */
    public void onLoadAdFailed(String adError) {
        LogUtils.loge(AD_LOG_TAG, "代码位[" + positionId + "]，" + getSourceName() + " 加载失败：" + adError);
    }

    /**
     * Once the task is cleared, calling this again does nothing.
     */
    public void cancelTimeout() {
        if (timeoutTask != null) {
            mainHandler.removeCallbacks(timeoutTask);
            timeoutTask = null;
        }
    }

    public void show(Activity activity, int adStyle) {
        show(activity, adStyle, false);
    }

    /**
     * @param fromShowCache 是否由 showCache 发起
     */
    public void show(Activity activity, int adStyle, boolean fromShowCache) {
        // A destroyed loader records the failure and reports it through adListener, which passes
        // it on to outerListener, instead of showing.
        if (destroyed) {
            showFailStat("-1-广告已销毁");
            adListener.onAdShowFailed();
            return;
        }
        hasTransferShow = true;
        mStatisticsAdBean.setAdStyle(String.valueOf(adStyle));
        // Showing a cached loader releases one cache reference before the subclass shows it.
        if (isCache()) {
            decrementRefCount();
        }
        LogUtils.logi(AD_LOG_TAG, "代码位[" + positionId + "]，" + getSourceName() + " 展示" + (fromShowCache ? "（ShowCache）" : ""));
        doShow(activity);
    }

    /**
     * 原生广告：用接入方的样式工厂生成 render 填充广告数据，放入展示容器
     */
    public void renderNativeView() {
        // Needs loaded native data plus params that hold both a banner container and a custom
        // style render factory. If any is missing, the show fails with a statistic and a callback.
        ViewGroup container = params != null ? params.getBannerContainer() : null;
        INativeAdRenderFactory factory = params != null ? params.getCusStyleRenderFactory() : null;
        if (nativeAdData == null || container == null || factory == null) {
            showFailStat("-1-没有原生广告数据或展示容器");
            adListener.onAdShowFailed();
            return;
        }
        // Style 0 is used when there is no position item.
        INativeAdRender render = factory.getNativeAdRender(positionConfigItem != null ? positionConfigItem.getAdStyle() : 0,
                context, container, nativeAdData);
        if (render == null) {
            showFailStat("-1-没有原生广告样式");
            adListener.onAdShowFailed();
            return;
        }
        render = wrapperRender(render);
        render.setNativeDate((NativeAd) nativeAdData);
        // Existing views are removed, so the container holds only this ad.
        container.removeAllViews();
        container.addView(render.getAdContainer());
    }

    /**
     * 原生广告做插屏：用接入方的样式工厂生成 render，放在对话框里展示，关闭对话框即广告关闭
     */
    public void renderNativeInteraction(Activity activity) {
        INativeAdRenderFactory factory = params != null ? params.getCusStyleRenderFactory() : null;
        if (nativeAdData == null || activity == null || activity.isFinishing() || factory == null) {
            showFailStat("-1-没有原生广告数据或样式");
            adListener.onAdShowFailed();
            return;
        }
        // The container is a new FrameLayout built on the activity, and the render is created with
        // the activity rather than the loader's context.
        FrameLayout container = new FrameLayout(activity);
        INativeAdRender render = factory.getNativeAdRender(positionConfigItem != null ? positionConfigItem.getAdStyle() : 0,
                activity, container, nativeAdData);
        if (render == null) {
            showFailStat("-1-没有原生广告样式");
            adListener.onAdShowFailed();
            return;
        }
        // The cast is needed to select the interaction overload. Java picks an overload by the
        // declared type, and render is declared as INativeAdRender.
        render = render instanceof IInteractionAdRender ? wrapperRender((IInteractionAdRender) render) : wrapperRender(render);
        render.setNativeDate((NativeAd) nativeAdData);
        container.addView(render.getAdContainer());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(container);
        // Any dismissal of the dialog is reported as the ad closing.
        dialog.setOnDismissListener(d -> adListener.onAdClosed());
        dialog.show();
    }

    /**
     * Hook for subclasses to wrap a render; by default it returns its argument unchanged.
     */
    public INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    /**
     * The same hook for interaction renders, picked when the render implements
     * IInteractionAdRender.
     */
    public IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return render;
    }

    /**
     * Each call overwrites the bean's error and sends the statistic again.
     */
    public void showFailStat(String message) {
        mStatisticsAdBean.setAdError(message);
        StatisticsHelp.doAdErrorStatistic(mStatisticsAdBean);
    }

    /**
     * 展示失败统计，同一个加载器多次展示失败时每次都统计
     */
    public void showFailStatMaybeMultiple(YGAdHolder holder, String message) {
        // The holder's hash is stored first, so the failure statistic is tied to the holder that
        // tried to show.
        if (holder != null) {
            mStatisticsAdBean.setTargetAdWorkerHashCode(holder.hashCode());
        }
        showFailStat(message);
    }

    /**
     * Clearing all callbacks and messages also drops any loadNext or onLoadSucceed still waiting
     * in the queue, along with the timeout.
     */
    public void destroy() {
        destroyed = true;
        cancelTimeout();
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 绑定到新的 AdHolder 上展示（缓存中的加载器用于另一次请求）
     */
    public AdLoader toEntity(Context context, YGAdHolder holder, YGAdHolderParams params, String sessionId, IAdListener listener) {
        // Rebinds this same loader rather than a copy, and null params keep the previous ones.
        // adListener is left as is because LoaderListener reads outerListener at each callback, so
        // later callbacks go to the new listener.
        this.targetWorker = holder;
        if (params != null) {
            this.params = params;
        }
        this.sessionId = sessionId;
        this.outerListener = listener;
        return this;
    }

    /**
     * 展示后检查缓存池，配置了缓存空时自动补充的，为该广告位补一个缓存
     */
    public void checkPushCache(String cacheKey) {
        // Runs only when a limit config with cache-empty auto push is set and a holder is bound.
        if (limitConfig == null || !limitConfig.isCacheEmptyAutoPush() || targetWorker == null) {
            return;
        }
        // If the normal pool already has an entry for this key, nothing needs adding.
        if (AdCacheFactory.getNormalPool().getCache(cacheKey, true) != null) {
            return;
        }
        LogUtils.logi(AD_LOG_TAG, "广告位[" + sceneAdId + "]缓存为空，展示后补充缓存");
        // A new cache worker built from the current holder does the refill, and this loader is
        // left untouched.
        YGAdHolder.newCacheAdWorker(targetWorker).loadPushCacheCheckCacheEmptyAutoPush();
    }

    /** 展示前回传：本广告竞败（或用于回传的广告）的价格 */
    public void biddingECPMLoss(AdLoader winAdLoader) {
        // A null winner is ignored and nothing is sent.
        if (winAdLoader == null) {
            return;
        }
        winEcpmAdLoader = winAdLoader;
        winAdLoaderEcpmFen = (int) Math.round(winAdLoader.getEcpm() * 100);
        biddingLossNotifyServer();
    }

    /** 展示前回传：本广告竞胜，回传二价 */
    public void biddingECPMWin(AdLoader lossAdLoader) {
        winEcpmAdLoader = this;
        winAdLoaderEcpmFen = (int) Math.round(getEcpm() * 100);
        // The loser price is stored only for a different loader, so passing this or null leaves
        // the previous value.
        if (lossAdLoader != null && lossAdLoader != this) {
            lossAdLoaderEcpmFen = (int) Math.round(lossAdLoader.getEcpm() * 100);
        }
        biddingWinNotifyServer();
    }

    /**
     * Empty hooks that subclasses override to report bidding results.
     */
    public void biddingLossNotifyServer() {
    }

    public void biddingWinNotifyServer() {
    }

    public void bindAutoStrategy(AutoStrategyBundle.AdPoolManagerEntry entry, AutoStrategyConfig.EcpmInterval ecpmInterval) {
        this.autoStrategyEntry = entry;
        this.ecpmInterval = ecpmInterval;
    }

    //region 属性

    public String getSourceName() {
        // Returns an empty string when there is no source, so log lines never show null.
        AdSource source = getSource();
        return source != null ? source.getSourceType() : "";
    }

    public AdSource getSource() {
        return adSource;
    }

    public AdSourceType getAdSourceType() {
        return AdSourceTypeOldDataManagement.findAdSourceTypeByAdSource(this);
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public String getAdPosId() {
        return positionConfigItem != null ? positionConfigItem.getVAdPosId() : null;
    }

    public int getAdType() {
        return adType;
    }

    public int getPositionType() {
        return positionConfigItem != null ? positionConfigItem.getAdPositionType() : 0;
    }

    public int getIndex() {
        return index;
    }

    public int getEcpmIndex() {
        return ecpmIndex;
    }

    public int getPriorityS() {
        return positionConfigItem != null ? positionConfigItem.getPriorityS() : 0;
    }

    public int getWeightL() {
        return positionConfigItem != null ? positionConfigItem.getWeightL() : 0;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    /**
     * 平台返回的价格优先，否则为配置的价格
     */
    public double getEcpm() {
        // Order is meteor callback price, then platform price, then configured price, then 0.0.
        // With no meteor price, a platform price of 5.0 and a configured 3.0, the result is 5.0.
        if (meteorCallbackEcpm != null) {
            return meteorCallbackEcpm;
        }
        if (curADSourceEcpmPrice != null) {
            return curADSourceEcpmPrice;
        }
        return positionConfigItem != null ? positionConfigItem.getEcpmPrice() : 0.0;
    }

    /**
     * 竞价类代码位取平台价格，其余取配置价格
     */
    public double getEcpmByProperty() {
        // Unlike getEcpm, this ignores the meteor price, and a normal waterfall loader also
        // ignores the platform price. Property 0 with platform 5.0 and configured 3.0 gives 3.0,
        // while bidding or multilevel gives 5.0.
        if ((isBiddingMode() || isMultilevelMode()) && curADSourceEcpmPrice != null) {
            return curADSourceEcpmPrice;
        }
        return positionConfigItem != null ? positionConfigItem.getEcpmPrice() : 0.0;
    }

    public void setCurADSourceEcpmPrice(double price) {
        this.curADSourceEcpmPrice = price;
        mStatisticsAdBean.setAdEcpm(price);
    }

    /**
     * A null price is ignored, leaving any earlier price in place.
     */
    public void setCurADSourceEcpmPrice(Double price) {
        if (price != null) {
            setCurADSourceEcpmPrice(price.doubleValue());
        }
    }

    public Double getMeteorCallbackEcpm() {
        return meteorCallbackEcpm;
    }

    public void setMeteorCallbackEcpm(double ecpm) {
        this.meteorCallbackEcpm = ecpm;
    }

    public boolean isNeedModifyMeteorCallbackEcpm() {
        AdSource source = getSource();
        return source != null && "meteor".equals(source.getSourceType()) && meteorCallbackEcpm == null;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public boolean isBiddingMode() {
        // Client bidding and server-to-server bidding both count.
        return property == PROPERTY_BIDDING || property == PROPERTY_S2S;
    }

    public boolean isBiddingModeS2s() {
        return property == PROPERTY_S2S;
    }

    public boolean isMultilevelMode() {
        return property == PROPERTY_MULTILEVEL;
    }

    /** S2S 竞价是否已拿到价格（子类取到价格后为 true） */
    public boolean isBiddingStatusS2sGetPriceSuccess() {
        // Always false here, so getSucceedLoaderConsiderS2S counts an unfilled S2S loader only
        // when a subclass overrides this.
        return false;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public boolean isSupportNativeRender() {
        return false;
    }

    public boolean isSupportPreLoad() {
        AdSource source = getSource();
        // Needs cacheable set, a source, and that source accepting this ad type.
        return cacheable && source != null && source.canCache(adType);
    }

    public boolean isSupportCache() {
        return isSupportPreLoad();
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public boolean isVideo() {
        AdSource source = getSource();
        return source != null && source.isVideoAd(adType);
    }

    public boolean isCache() {
        // Any nonzero pool type, as listed on cachePoolType, counts as cached.
        return cachePoolType != 0;
    }

    public boolean isHighEcpmPoolCache() {
        return cachePoolType == 2;
    }

    public boolean isAdCodeSharePoolCache() {
        return cachePoolType == 3;
    }

    public boolean isBottomAdPoolCache() {
        return cachePoolType == 4;
    }

    public void setCachePoolType(int cachePoolType) {
        this.cachePoolType = cachePoolType;
    }

    public void addCacheQuoteCount() {
        cacheQuoteCount++;
    }

    public void decrementRefCount() {
        // The guard keeps extra shows from pushing the count below zero.
        if (cacheQuoteCount > 0) {
            cacheQuoteCount--;
        }
    }

    public int getCacheQuoteCount() {
        return cacheQuoteCount;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheExpireTime(int cacheExpireTime) {
        this.cacheExpireTime = cacheExpireTime;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public boolean hasCallLoad() {
        return hasCallLoad;
    }

    public boolean isLoadProcessed() {
        return loadFinished || mHasLoadResult;
    }

    public void setLoadFinished(boolean loadFinished) {
        this.loadFinished = loadFinished;
    }

    public boolean isParentHasProcess() {
        return parentHasProcess;
    }

    public void markParentHasProcess() {
        parentHasProcess = true;
    }

    /** 已有结果但未成功（加载失败或超时） */
    public boolean liI1II() {
        return mHasLoadResult && !loadSucceed;
    }

    public boolean isChannelTimedOut() {
        return channelState.timedOut;
    }

    public void markPriceHighest() {
        priceHighest = true;
    }

    public void removeLoadMode(int mode) {
        // Clears only the given bits: loadMode 3 with mode 2 removed becomes 1.
        loadMode &= ~mode;
    }

    public boolean isVADPosIdRequest() {
        return vADPosIdRequest;
    }

    public void setVADPosIdRequest() {
        vADPosIdRequest = true;
    }

    public void setLimitConfig(PositionConfigBean limitConfig) {
        this.limitConfig = limitConfig;
        mStatisticsAdBean.fillPositionConfig(limitConfig);
    }

    public void setNeedRecordShowCount(boolean needRecordShowCount) {
        this.needRecordShowCount = needRecordShowCount;
    }

    public void setSceneAdRequest(YGAdRequest sceneAdRequest) {
        this.sceneAdRequest = sceneAdRequest;
    }

    public void setRequestConfigTimeCost(long requestConfigTimeCost) {
        this.requestConfigTimeCost = requestConfigTimeCost;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        // sourceSessionId keeps the first session id ever set, so rebinding a cached loader to a
        // new session keeps its first session id available.
        if (sourceSessionId == null) {
            sourceSessionId = sessionId;
        }
        mStatisticsAdBean.setSessionId(sessionId);
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSourceSessionId() {
        // Falls back to the current session when no source session was recorded or it is empty.
        return TextUtils.isEmpty(sourceSessionId) ? sessionId : sourceSessionId;
    }

    public YGAdHolder getTargetWorker() {
        return targetWorker;
    }

    public void setTargetWorker(YGAdHolder targetWorker, String sessionId) {
        this.targetWorker = targetWorker;
        if (targetWorker != null) {
            mStatisticsAdBean.setTargetAdWorkerHashCode(targetWorker.hashCode());
        }
        // setSessionId also updates the statistics bean and, on the first call, sourceSessionId.
        setSessionId(sessionId);
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public AbstractAdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return parentAdLoaderStratifyGroup;
    }

    public void setParentAdLoaderStratifyGroup(AbstractAdLoaderStratifyGroup group) {
        this.parentAdLoaderStratifyGroup = group;
    }

    /**
     * 本加载器开始的链上第一个成功的加载器
     */
    public AdLoader getSucceedLoader() {
        // Walks nextLoader links starting from this loader. The chain has to end in null for the
        // walk to stop.
        AdLoader loader = this;
        while (loader != null) {
            if (loader.loadSucceed) {
                return loader;
            }
            loader = loader.nextLoader;
        }
        return null;
    }

    /**
     * 同上，S2S 已拿到价格但未填充的也算
     */
    public AdLoader getSucceedLoaderConsiderS2S() {
        AdLoader loader = this;
        while (loader != null) {
            // An S2S loader that already has a price counts here even before it fills.
            if (loader.loadSucceed || (loader.isBiddingModeS2s() && loader.isBiddingStatusS2sGetPriceSuccess())) {
                return loader;
            }
            loader = loader.nextLoader;
        }
        return null;
    }
    //endregion

    public static class ChannelState {
        /** 通道自身超时 */
        public volatile boolean timedOut;
    }

    /**
     * 子类回调用的监听
     */
    public class LoaderListener implements IAdListener2 {

        @Override
        public void onAdLoaded() {
            onLoadSucceed();
        }

        @Override
        public void onAdFailed(String msg) {
            // Failure statistics are sent before loadNext, even when a result was already
            // recorded; only loadNext drops the duplicate.
            loadFailStat(msg);
            loadNext();
        }

        @Override
        public void onAdClicked() {
            // A click raises the user-wide click count and sends the click statistic before the
            // outer listener hears of it.
            UserManagement.getInstance().addAdClickTimes();
            StatisticsHelp.adClickStatistic(mStatisticsAdBean);
            if (outerListener != null) {
                outerListener.onAdClicked();
            }
        }

        @Override
        public void onAdShowed() {
            UserManagement.getInstance().addAdShowTimes();
            // The show policy and the show counter record every show. The per-position count is
            // kept only when needRecordShowCount is set and there is a position item.
            AdShowPolicy.recordShown(AdLoader.this);
            AdShowCountRecorder.getInstance().recordShow(AdLoader.this);
            if (needRecordShowCount && positionConfigItem != null) {
                AdShowCountRecorder.getInstance().recordPositionShow(positionConfigItem.getRecordShowCountKey());
            }
            // The impression statistic needs a bound holder for its prepare-stage bean, so an
            // unbound loader skips it.
            if (targetWorker != null) {
                StatisticsHelp.adImpressionStatistic(mStatisticsAdBean, targetWorker.getAdPrepareGetStatisticsBean(), 200, "");
            }
            if (outerListener != null) {
                outerListener.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (outerListener != null) {
                outerListener.onAdShowFailed();
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            // A null errorInfo sends no statistic but is still passed on.
            if (errorInfo != null) {
                showFailStat(errorInfo.getCode() + "-" + errorInfo.getMessage());
            }
            // Listeners that lack the IAdListener2 methods get the plain show-failed callback
            // without the error detail.
            if (outerListener instanceof IAdListener2) {
                ((IAdListener2) outerListener).onAdShowFailed(errorInfo);
            } else if (outerListener != null) {
                outerListener.onAdShowFailed();
            }
        }

        @Override
        public void onAdClosed() {
            if (outerListener != null) {
                outerListener.onAdClosed();
            }
        }

        @Override
        public void onRewardFinish() {
            if (outerListener != null) {
                outerListener.onRewardFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (outerListener != null) {
                outerListener.onSkippedVideo();
            }
        }

        @Override
        public void onVideoFinish() {
            if (outerListener != null) {
                outerListener.onVideoFinish();
            }
        }

        @Override
        public void onStimulateSuccess() {
            if (outerListener != null) {
                outerListener.onStimulateSuccess();
            }
        }

        @Override
        public void onStimulateFail(ErrorInfo errorInfo) {
            // Plain IAdListener outer listeners receive nothing for this event.
            if (outerListener instanceof IAdListener2) {
                ((IAdListener2) outerListener).onStimulateFail(errorInfo);
            }
        }

        @Override
        public void onAdExtraReward(AdExtraRewardInfo rewardInfo) {
            // As with onStimulateFail, only IAdListener2 listeners receive extra rewards.
            if (outerListener instanceof IAdListener2) {
                ((IAdListener2) outerListener).onAdExtraReward(rewardInfo);
            }
        }
    }
}
