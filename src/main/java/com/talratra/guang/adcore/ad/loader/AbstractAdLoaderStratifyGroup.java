/*
 * One layer of an ad-loading chain: loaders of the same priority are kept in a singly linked list
 * from firstAdLoader to lastAdLoader. nextAdLoaderStratifyGroup points to the layer that runs
 * after this one. The constructor copies everything from AdGroupParams and derives the log tags
 * and cacheKey; subclasses supply loading, result handling, showing and readiness. Shared helpers
 * walk the list to check whether every loader has answered or failed, pick the highest-priced
 * loader, and move loaders between the list and the holder's cache pools. The targetWorker holder
 * owns caching and unit reporting, so those helpers do nothing when it is null.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.AdShowPolicy;
import com.talratra.guang.adcore.ad.loader.config.AdConfigCenter;
import com.talratra.guang.adcore.ad.loader.manager.AutoStrategyBundle;
import com.talratra.guang.adcore.core.IAdListener2;
import com.talratra.guang.adcore.core.YGAdHolder;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.core.bean.ErrorInfo;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.LoaderPair;

/**
 * 广告加载分层组：一层（同一优先级）的代码位加载器链表，及指向下一层的引用。
 * 子类决定本层如何加载、如何比较结果与回调。
 */
public abstract class AbstractAdLoaderStratifyGroup {

    /**
     * Both tags are built in the constructor from adPositionID, stgId and priorityS, and every log
     * line of this layer uses them.
     */
    public String AD_LOG_TAG;
    public String AD_STRATIFY_TAG;
    public boolean isWriteLog = true;

    public YGAdHolder targetWorker;
    public int priorityS;
    public String adProductId;
    public String adPositionID;
    public IAdListener2 listener;
    public Context context;
    public YGAdHolderParams params;
    public String stgId;
    public int adPositionType;
    public String sessionId;
    public boolean autoStrategy;
    public String autoStrategyId;
    public int autoStrategyType;
    public boolean isBidStrategy;
    /** 服务器配置的瀑布流填充个数 */
    public int configWtfFillCount;
    public AdGroupParams.CommonParams groupCommonParam;
    public String cacheKey;

    public AdLoader firstAdLoader;
    public AdLoader lastAdLoader;
    public AbstractAdLoaderStratifyGroup nextAdLoaderStratifyGroup;

    /**
     * A text trail of removals; deleteAdLoader appends to it only when record is true.
     */
    public final StringBuffer stackErrorTrackBuilder = new StringBuffer();
    /** 本轮超时之后才返回结果的加载器 */
    public final List<AdLoader> timeoutList = new CopyOnWriteArrayList<>();
    /** 自动策略按平台取得的 ecpm 分段 */
    public final Map<String, AutoStrategyBundle.AdPoolManagerEntry> autoConfigResultMap = new ConcurrentHashMap<>();

    /**
     * These flags are volatile, so a write on one thread is visible to reads on other threads
     * without locking.
     */
    public volatile boolean loadSucceed;
    public volatile boolean isTimeOut;
    public volatile boolean isDestroy;
    public boolean loadFinished;
    public boolean isMultiChannelMode;
    public boolean hasWaterfallTimeoutFill;
    public boolean isFillFailAndGetFromCachePool;
    public boolean isAllBidAdPutCacheEnable;
    /** 每层最长等待时间（毫秒） */
    public int bestWaiting;
    /** 结果回调：为空时按普通方式放缓存 */
    public Runnable loadedCallback;

    public AbstractAdLoaderStratifyGroup(AdGroupParams params) {
        this.targetWorker = params.targetWorker;
        this.priorityS = params.priorityS;
        this.adProductId = params.adProductID;
        this.adPositionID = params.adPositionID;
        this.listener = params.listener;
        this.context = params.context;
        this.params = params.adWorkerParams;
        this.stgId = params.stgId;
        this.adPositionType = params.adPositionType;
        this.sessionId = params.sessionId;
        this.autoStrategy = params.autoStrategy;
        this.autoStrategyId = params.autoStrategyId;
        this.autoStrategyType = params.autoStrategyType;
        this.isBidStrategy = params.isBidStrategy;
        this.configWtfFillCount = params.configFillCount;
        // Never null after construction: a missing commonParams becomes a default instance.
        this.groupCommonParam = params.commonParams != null ? params.commonParams : new AdGroupParams.CommonParams();
        // Uses the holder's own cache key, and falls back to the position ID when the holder or
        // its key is null; every cache put and lookup of this layer uses this key.
        this.cacheKey = targetWorker != null && targetWorker.getCacheKey() != null ? targetWorker.getCacheKey() : adPositionID;
        this.AD_LOG_TAG = "ygsdk_AD_LOAD_" + adPositionID;
        this.AD_STRATIFY_TAG = "广告组[" + adPositionID + "]，策略ID[" + stgId + "],分层[" + priorityS + "]：";
        // Read once here, so a later config change does not affect a group that already exists.
        this.isAllBidAdPutCacheEnable = AdConfigCenter.getInstance().isAllBidAdPutCache();
    }

    public abstract void load();

    public abstract void loadNext();

    public abstract void onAdLoaded(AdLoader adLoader);

    public abstract void onAdFailed(AdLoader adLoader);

    public abstract void show(Activity activity, int adStyle);

    public abstract boolean isReady();

    public abstract void uploadAdUnitRequestEvent();

    //region 加载器链表

    public void addAdLoader(AdLoader adLoader) {
        if (adLoader == null) {
            return;
        }
        // Clears the old link first, so a loader taken from another list cannot drag that list's
        // tail in behind it.
        adLoader.nextLoader = null;
        // The index is the list size before appending: into an empty list the loader gets 0, and
        // after two loaders it gets 2. Counting walks the whole list, so appending costs time
        // linear in the list length.
        adLoader.index = getAdLoadersSize();
        if (lastAdLoader == null) {
            firstAdLoader = adLoader;
        } else {
            lastAdLoader.nextLoader = adLoader;
        }
        lastAdLoader = adLoader;
        adLoader.setParentAdLoaderStratifyGroup(this);
    }

    public void insertFirstAdLoader(AdLoader adLoader) {
        if (adLoader == null) {
            return;
        }
        // Removes any existing occurrence first without recording it, so the loader never appears
        // twice and no cycle forms.
        deleteAdLoader(adLoader, false);
        adLoader.nextLoader = firstAdLoader;
        firstAdLoader = adLoader;
        // Only an empty list needs the tail set; otherwise the old tail stays last.
        if (lastAdLoader == null) {
            lastAdLoader = adLoader;
        }
        adLoader.setParentAdLoaderStratifyGroup(this);
    }

    public void deleteAdLoader(AdLoader adLoader) {
        deleteAdLoader(adLoader, true);
    }

    /**
     * 从本层链表中移除
     *
     * @param record 是否记录到错误追踪中
     */
    public void deleteAdLoader(AdLoader adLoader, boolean record) {
        if (adLoader == null) {
            return;
        }
        // Walks by identity while tracking the predecessor; a loader that is not in the list
        // leaves everything unchanged.
        AdLoader previous = null;
        AdLoader current = firstAdLoader;
        while (current != null && current != adLoader) {
            previous = current;
            current = current.nextLoader;
        }
        if (current == null) {
            return;
        }
        if (previous == null) {
            firstAdLoader = current.nextLoader;
        } else {
            previous.nextLoader = current.nextLoader;
        }
        // Removing the tail moves lastAdLoader back to the predecessor. That is null when the only
        // element is removed, so first and last are both null for an empty list.
        if (lastAdLoader == current) {
            lastAdLoader = previous;
        }
        // The removed loader is detached, so walking from it no longer reaches this list.
        current.nextLoader = null;
        if (record) {
            stackErrorTrackBuilder.append("deleteAdLoader([").append(adLoader.getPositionId()).append("]); ");
        }
    }

    /**
     * @param destroyFailed 是否销毁没有填充的加载器
     */
    public void clearAdLoader(boolean destroyFailed) {
        AdLoader loader = firstAdLoader;
        while (loader != null) {
            // Saves the next link before unlinking, so the walk can continue.
            AdLoader next = loader.nextLoader;
            // Filled loaders are only unlinked, never destroyed here.
            if (destroyFailed && !loader.loadSucceed) {
                loader.destroy();
            }
            loader.nextLoader = null;
            loader = next;
        }
        firstAdLoader = null;
        lastAdLoader = null;
    }

    public boolean adLoadersIsEmpty() {
        return firstAdLoader == null;
    }

    public int getAdLoadersSize() {
        int size = 0;
        for (AdLoader loader = firstAdLoader; loader != null; loader = loader.nextLoader) {
            size++;
        }
        return size;
    }

    /**
     * 本层加载器都已返回失败（空层也算）
     */
    public boolean allAdLoaderLoadError() {
        for (AdLoader loader = firstAdLoader; loader != null; loader = loader.nextLoader) {
            // Returns false as soon as one loader is still pending or has filled.
            if (!loader.mHasLoadResult || loader.loadSucceed) {
                return false;
            }
        }
        return true;
    }

    /**
     * 本层加载器都已有结果
     */
    public boolean allAdLoaderParentHasProcess() {
        for (AdLoader loader = firstAdLoader; loader != null; loader = loader.nextLoader) {
            if (!isAdLoaderParentHasProcess(loader)) {
                return false;
            }
        }
        return true;
    }

    public boolean isAdLoaderParentHasProcess(AdLoader adLoader) {
        // A loader counts as handled once it has a load result or reports isParentHasProcess.
        return adLoader.mHasLoadResult || adLoader.isParentHasProcess();
    }

    /**
     * 链表中排在它前面的加载器都已返回且都没有填充
     */
    public boolean preHasLoadNoSucceed(AdLoader adLoader) {
        // Stops at the given loader, or checks the whole list if it is absent. Example: for list
        // A,B,C with A and B failed, the call for C is true; if B is still loading, it is false.
        for (AdLoader loader = firstAdLoader; loader != null && loader != adLoader; loader = loader.nextLoader) {
            if (!loader.mHasLoadResult || loader.loadSucceed) {
                return false;
            }
        }
        return true;
    }

    public AdLoader findHighestEcpmLoader(List<AdLoader> loaders) {
        AdLoader highest = null;
        if (loaders == null) {
            return null;
        }
        for (AdLoader loader : loaders) {
            // Strict greater-than keeps the earliest of equal prices; null entries are skipped,
            // and a null or empty list gives null.
            if (loader != null && (highest == null || loader.getEcpm() > highest.getEcpm())) {
                highest = loader;
            }
        }
        return highest;
    }

    /**
     * 仍在加载中的加载器里配置价格最高的
     */
    public AdLoader getCurrentLoadingHighestAdLoader() {
        AdLoader highest = null;
        for (AdLoader loader = firstAdLoader; loader != null; loader = loader.nextLoader) {
            // Only loaders without a result are considered, so this returns null once every loader
            // has answered.
            if (!loader.mHasLoadResult && (highest == null || loader.getEcpm() > highest.getEcpm())) {
                highest = loader;
            }
        }
        return highest;
    }

    /**
     * 优先级高（数值小）者在前，同优先级权重大者在前
     */
    public int compareWithPriority(AdLoader first, AdLoader second) {
        // Priorities 1 and 2 give -1, so the priority-1 loader sorts first.
        if (first.getPriorityS() != second.getPriorityS()) {
            return first.getPriorityS() < second.getPriorityS() ? -1 : 1;
        }
        // The arguments are reversed for descending weight: weights 5 (first) and 3 (second) give
        // Integer.compare(3,5) = -1, so the weight-5 loader sorts first.
        return Integer.compare(second.getWeightL(), first.getWeightL());
    }
    //endregion

    //region 结果

    public AdLoader getSucceedLoader() {
        return getSucceedLoader(false);
    }

    /**
     * @param isNeedCache 没有成功的加载器时是否从缓存池补
     */
    public AdLoader getSucceedLoader(boolean isNeedCache) {
        // Returns null unless the layer is marked loadSucceed and has a first loader; the answer
        // then comes from that first loader's getSucceedLoader.
        if (loadSucceed && firstAdLoader != null) {
            return firstAdLoader.getSucceedLoader();
        }
        return null;
    }

    public boolean isSuccessLoader(AdLoader adLoader) {
        // An identity comparison against the current succeed loader.
        return adLoader != null && getSucceedLoader() == adLoader;
    }

    public boolean isLoadSucceed() {
        return loadSucceed;
    }

    public LoaderPair findHasResultAdLoaderEcpm() {
        LoaderPair pair = new LoaderPair();
        // The base version just wraps the first loader as primaryLoader in a new pair.
        pair.primaryLoader = firstAdLoader;
        return pair;
    }

    public void addAdLoadedSuccessCount(AdLoader adLoader) {
        if (targetWorker != null) {
            targetWorker.addAdLoadedSuccessCount(sessionId);
        }
    }

    /**
     * 实时请求的结果若来自缓存池，引用计数加一，避免被其它请求取走
     */
    public void addRealTimeRequestCacheQuoteCount(AdLoader adLoader) {
        if (adLoader != null && adLoader.isCache()) {
            adLoader.addCacheQuoteCount();
        }
    }

    /**
     * 最后一层都失败时上报 Unit
     */
    public void checkAndUploadUnitWhenFail() {
        // Sends the unit event only from the last layer, only when nothing filled and every loader
        // has been handled, so that the whole chain is exhausted first.
        if (nextAdLoaderStratifyGroup == null && !loadSucceed && allAdLoaderParentHasProcess() && targetWorker != null) {
            targetWorker.uploadAdUnitRequestEvent(sessionId);
        }
    }

    public boolean hasUploadUnit() {
        return targetWorker != null && targetWorker.hasUploadUnit(sessionId);
    }
    //endregion

    //region 缓存

    public void autoPutCache(String cacheKey, AdLoader adLoader) {
        if (targetWorker != null && adLoader != null) {
            targetWorker.autoPutCache(cacheKey, adLoader);
        }
    }

    public AdLoader autoGetCache(boolean includeHighEcpmPool) {
        return autoGetCache(includeHighEcpmPool, false);
    }

    public AdLoader autoGetCache(boolean includeHighEcpmPool, boolean checkOnly) {
        return targetWorker != null ? targetWorker.autoGetCache(includeHighEcpmPool, checkOnly) : null;
    }

    public AdLoader getCache(String cacheKey, int getType) {
        return targetWorker != null ? targetWorker.getCache(cacheKey, sessionId, getType) : null;
    }

    /**
     * 共享池中有比当前更高价的广告时，换上共享池的
     *
     * @return 是否换上了共享池的广告
     */
    public boolean checkFromShareAdPool(AdLoader adLoader) {
        if (targetWorker == null || !AdConfigCenter.isOpenADCodeSharePool()) {
            return false;
        }
        // Index 0 of the selector's pair is the candidate priced above the current loader.
        AdLoader[] cacheLoaders = AdCacheSelector.selectCacheLoaders(adPositionID, targetWorker, adLoader, false, false);
        AdLoader shareLoader = cacheLoaders[0];
        // Only a candidate that came from the code-share pool replaces the current loader; a
        // higher-priced ordinary cache entry does not.
        if (shareLoader == null || !shareLoader.isAdCodeSharePoolCache()) {
            return false;
        }
        // The displaced loader is unlinked and put back into the cache under this layer's key, so
        // its fill is kept rather than dropped.
        if (adLoader != null) {
            deleteAdLoader(adLoader);
            autoPutCache(cacheKey, adLoader);
        }
        // Placed at the head, so lookups that start from firstAdLoader find the shared ad.
        insertFirstAdLoader(shareLoader);
        targetWorker.updateUnitBeanByShareCachePoolAd(sessionId, shareLoader);
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "从共享池换上更高价的广告：" + shareLoader.getPositionId(), isWriteLog);
        return true;
    }

    /**
     * 缓存池中比当前更高价的广告
     */
    public AdLoader getHigherEcpmAdInCachePool(AdLoader adLoader, boolean useCacheRule) {
        return AdCacheSelector.selectCache(adPositionID, targetWorker, adLoader, useCacheRule);
    }

    /**
     * 缓存池中 ecpm 排名前二的广告：[0] 比当前更高价的（没有为空），[1] 次高的
     */
    public AdLoader[] getTopTwoEcpmAdInCachePool(AdLoader adLoader, boolean useCacheRule) {
        return AdCacheSelector.selectCacheLoaders(adPositionID, targetWorker, adLoader, useCacheRule, false);
    }
    //endregion

    //region 展示

    /**
     * 同一素材是否刚展示过
     */
    public boolean checkAdShowRepeat(AdLoader adLoader) {
        return AdShowPolicy.isShownBefore(adLoader);
    }

    public ErrorInfo generateErrorInfo(AdLoader adLoader, boolean hasTransferShow, boolean isLoadByCache) {
        // Checks run in order: with hasTransferShow and isLoadByCache both true the result is 510,
        // and with neither it is 500.
        if (hasTransferShow) {
            return new ErrorInfo(510, "广告已展示过");
        }
        if (isLoadByCache) {
            return new ErrorInfo(511, "广告已被缓存占用");
        }
        return new ErrorInfo(500, "广告不可展示");
    }

    /**
     * bid 竞胜但低于门槛值，展示失败
     */
    public void callbackWhenBidEcpmLimit(AdLoader adLoader) {
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "bid竞胜但低于门槛值，不展示", isWriteLog);
        // A non-cache loader is moved from the list into the pool; a loader that already came from
        // the cache is left in place.
        if (adLoader != null && !adLoader.isCache()) {
            deleteAdLoader(adLoader);
            autoPutCache(cacheKey, adLoader);
        }
        // Cleared before the callback, so getSucceedLoader returns null for anything the listener
        // does in response.
        loadSucceed = false;
        onAdShowFailed(new ErrorInfo(512, "bid竞胜但低于门槛值"));
    }

    public void onAdShowFailed(ErrorInfo errorInfo) {
        if (listener != null) {
            listener.onAdShowFailed(errorInfo);
        }
    }
    //endregion

    public void destroy() {
        isDestroy = true;
        // isDestroy is set before the walk; the next link is saved before each destroy call.
        AdLoader loader = firstAdLoader;
        while (loader != null) {
            AdLoader next = loader.nextLoader;
            // 已填充的可能在缓存池里，留给缓存池
            if (!loader.loadSucceed && loader.getParentAdLoaderStratifyGroup() == this) {
                loader.destroy();
            }
            loader = next;
        }
        // Recurses into the following layers, so destroying the first layer tears down the whole
        // chain.
        if (nextAdLoaderStratifyGroup != null) {
            nextAdLoaderStratifyGroup.destroy();
        }
    }

    public void addObserverForBiddingStratifyGroup(Observer observer) {
    }

    public void setNextLoaderGroup(AbstractAdLoaderStratifyGroup group) {
        this.nextAdLoaderStratifyGroup = group;
    }

    public AbstractAdLoaderStratifyGroup getNextAdLoaderStratifyGroup() {
        return nextAdLoaderStratifyGroup;
    }

    public YGAdHolder getTargetWorker() {
        return targetWorker;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getAdPositionID() {
        return adPositionID;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public int getPriorityS() {
        return priorityS;
    }

    public int getBestWaiting() {
        return bestWaiting;
    }

    public void setBestWaiting(int bestWaiting) {
        this.bestWaiting = bestWaiting;
    }

    public boolean isMultiChannelMode() {
        return isMultiChannelMode;
    }

    public boolean isMultiFillConfigured() {
        // Multi-fill means more than one configured waterfall fill: 2 gives true, and 1 or 0 give
        // false.
        return configWtfFillCount > 1;
    }

    public boolean hasWaterfallTimeoutFill() {
        return hasWaterfallTimeoutFill;
    }

    public boolean isFillFailAndGetFromCachePool() {
        return isFillFailAndGetFromCachePool;
    }

    public boolean isGroupTimeout() {
        return isTimeOut;
    }
}
