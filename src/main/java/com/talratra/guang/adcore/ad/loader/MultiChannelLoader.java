/*
 * Runs one waterfall level through a WaterfallAdController held in channelState; subclasses supply
 * the strategy name, the loader chain and the empty and prepare checks. load() resets the
 * controller, lets tryPrepareStrategy defer, goes to the next level when the strategy is empty,
 * and otherwise asks loaderChain for items with a MultiCallback. Each load result clears a pending
 * handler message and checks for an early win before the base class and the controller handle it.
 */
package com.talratra.guang.adcore.ad.loader;

import android.os.Handler;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;

import unnamed.AdLoadListener;
import unnamed.AdLogHelper;
import unnamed.LogExtraLogger;
import unnamed.MarkerInterface;
import unnamed.MultiCallback;
import unnamed.WaterfallAdController;

/**
 * 多通道加载器
 */
public abstract class MultiChannelLoader extends StratifyGroupBase {

    public static final String MULTI_CHANNEL_NAME = "多通道";

    /**
     * Subclass constructors assign this. load() and resetState() both call it, so it must be set
     * before load().
     */
    public AdLoadListener loaderChain;
    /**
     * adLoadersIsEmpty treats null or empty as no loaders, and destroy() sets this to null.
     */
    public List<AdLoadState> cachedLoaders;

    public final MarkerInterface channelState;


    public String strategyName;

    public MultiChannelLoader(AdGroupParams params, PositionConfigBean config) {
        super(params);
        this.isMultiChannelMode = true;
        this.channelState = new WaterfallAdController(this);
    }

    @Override
    public boolean isHigherWeight(AdLoader loader1, AdLoader loader2) {
        WaterfallAdController controller = (WaterfallAdController) this.channelState;
        int ecpmIndex1 = loader1.ecpmIndex;
        int ecpmIndex2 = loader2.ecpmIndex;
        // Ranks are compared first: a larger ecpmIndex for loader1 returns true. On a tie the
        // later chain position wins; with both at rank 2, loader1 at position 3 and loader2 at
        // position 1 gives true.
        if (ecpmIndex1 == ecpmIndex2) {
            // 同一序号时，链路中靠后的优先
            int position = 0;
            int firstPosition = 0;
            int secondPosition = 0;
            // Positions count from 1, so 0 means not found. If loader1 is absent the result is
            // false; if only loader2 is absent it is true.
            for (AdLoadState state : controller.adLoaders) {
                position++;
                AdLoader stateLoader = state.adLoader;
                if (stateLoader == loader1) {
                    firstPosition = position;
                } else if (stateLoader == loader2) {
                    secondPosition = position;
                }
                if (firstPosition > 0 && secondPosition > 0) {
                    break;
                }
            }
            if (firstPosition > secondPosition) {
                return true;
            }
        } else if (ecpmIndex1 > ecpmIndex2) {
            return true;
        }
        return false;
    }

    @Override
    public boolean adLoadersIsEmpty() {
        return super.adLoadersIsEmpty() || cachedLoaders == null || cachedLoaders.size() == 0;
    }

    /**
     * 当前填充的个数与服务器配置的填充个数进行对比，是否继续下探
     */
    @Override
    public void checkFillCount(AdLoader adLoader) {
        // 当前填充的数量如果小于服务器配置的填充数量，并且已走完加载链路，则继续下探
        if (groupCommonParam.getWtfFillCount() < configWtfFillCount && allAdLoaderParentHasProcess()) {
            // This runs when fewer fills than configWtfFillCount exist and every loader parent has
            // been processed. The branch only logs and starts no further loading.
            LogUtils.logiArea(AD_LOG_TAG, AD_STRATIFY_TAG + "当前填充个数为：" + groupCommonParam.getWtfFillCount() + "，不满足服务器配置的填充个数：" + configWtfFillCount + "，继续下探");
            groupCommonParam.getWtfFillCount();
            WaterfallAdController controller = (WaterfallAdController) channelState;
            LogUtils.logwArea(controller.logTag, controller.logPrefix + "多通道策略，目前不兼容物理位填充多个的功能，待后续完善");
        } else {
            // Once every parent is processed, a config of 1 or less logs that multi-fill is not
            // configured. Otherwise a fill count at or above the config, such as 2 of 2, logs
            // completion.
            if (allAdLoaderParentHasProcess() && (configWtfFillCount <= 1 || groupCommonParam.getWtfFillCount() >= configWtfFillCount)) {
                if (configWtfFillCount <= 1) {
                    LogExtraLogger.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG, "当前广告位没有配置瀑布流填充多个缓存", AD_LOG_TAG);
                } else {
                    LogUtils.logiArea(AD_LOG_TAG, AD_STRATIFY_TAG + "当前填充个数为：" + groupCommonParam.getWtfFillCount() + "，已满足服务器配置的填充个数：" + configWtfFillCount + "，【填充完成】");
                }
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        WaterfallAdController controller = (WaterfallAdController) channelState;
        Handler handler = controller.handler;
        if (handler != null) {
            // removeCallbacksAndMessages(null) drops every pending message and callback on the
            // controller's handler.
            handler.removeCallbacksAndMessages(null);
        }
        controller.handledSessionIds.clear();
        // After these two nulls, adLoadersIsEmpty returns true.
        controller.adLoaders = null;
        cachedLoaders = null;
    }

    @Override
    public boolean isMultiFillConfigured() {
        // This is true only after onLoadGroupFailed has set the flag and more than one fill is
        // configured.
        return ((WaterfallAdController) channelState).loadFailed.get() && configWtfFillCount > 1;
    }

    @Override
    public boolean isAdLoaderParentHasProcess(AdLoader adLoader) {
        // A loader counts as processed when the base class says so or when its own isLoadProcessed
        // is true.
        return super.isAdLoaderParentHasProcess(adLoader) || adLoader.isLoadProcessed();
    }

    @Override
    public void onLoadGroupFailed() {
        ((WaterfallAdController) channelState).loadFailed.set(true);
    }

    @Override
    public void load() {
        LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "使用" + strategyName + "功能，串行加载广告配置");
        // resetState runs first because it clears the controller and passes the current log tags
        // to loaderChain before any chain is built.
        resetState();

        // A true result means the subclass has deferred loading, for example while waiting for
        // strategy data, so nothing else runs now.
        if (tryPrepareStrategy()) {
            return;
        }

        if (isStrategyEmpty()) {
            LogUtils.logw(AD_LOG_TAG, strategyName + "功能，整一层的代码位为空，所有瀑布流都不触发加载");
            updateUnitBean();
            loadNext();
            return;
        }

        loaderChain.loadItems(new MultiCallback(this));
    }



    @Override
    public void onAdFailed(AdLoader adLoader) {
        WaterfallAdController controller = (WaterfallAdController) channelState;
        // Message 4 queued for this loader is removed before the early-win check, so it is not
        // delivered after the result arrives.
        controller.handler.removeMessages(4, adLoader);
        controller.checkEarlyWin(adLoader);
        super.onAdFailed(adLoader);
        ((WaterfallAdController) channelState).dispatchLoadResult(adLoader, false);
    }

    @Override
    public void onAdLoaded(AdLoader adLoader) {
        WaterfallAdController controller = (WaterfallAdController) channelState;
        controller.handler.removeMessages(4, adLoader);
        controller.checkEarlyWin(adLoader);
        super.onAdLoaded(adLoader);
        ((WaterfallAdController) channelState).dispatchLoadResult(adLoader, true);
    }

    @Override
    public boolean preHasLoadNoSucceed(AdLoader adLoader) {
        return ((WaterfallAdController) channelState).checkEarlyWin(adLoader);
    }

    public void startChain() {
        if (isDestroy) {
            return;
        }
        // timeoutList is cleared so a restarted level starts with no old entries.
        timeoutList.clear();

        if (adLoadersIsEmpty()) {
            LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "整一层的代码位为空，直接开始下一层的请求");
            loadNext();
            return;
        }

        stackErrorTrackBuilder.append(strategyName).append("瀑布流-第[1]层开始执行; ");

        ((WaterfallAdController) channelState).onFillResult(null, -1);
        // After the controller's onFillResult(null, -1) call, the first loader becomes the
        // cursor's primary loader.
        bestLoaderCursor.primaryLoader = firstAdLoader;
    }

    public void resetState() {
        WaterfallAdController controller = (WaterfallAdController) channelState;
        controller.handledSessionIds.clear();
        // Clearing the handled session ids and all handler messages keeps anything left from an
        // earlier load out of this one.
        controller.handler.removeCallbacksAndMessages(null);
        controller.logPrefix = AD_STRATIFY_TAG;
        controller.waterfallLogTag = controller.waterfallName = getLogTag();
        controller.logTag = AD_LOG_TAG;
        loaderChain.recordEvent(getLogTag(), AD_STRATIFY_TAG);
    }

    public boolean isLogEnabled() {
        return LogUtils.isLogEnable();
    }

    @Override
    public void uploadAdUnitRequestEvent() {
        if (isLogEnabled()) {
            String logTag = getLogTag();
            AdLogHelper.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG, "开始检查当前Unit状态", logTag);

            // This walks the linked loaders from firstAdLoader via getNextLoader and logs each
            // status. The walk runs only when logging is on, while the base upload always runs.
            for (AdLoader loaderCursor = firstAdLoader; loaderCursor != null; loaderCursor = loaderCursor.getNextLoader()) {
                String status = ((WaterfallAdController) channelState).describeStatus(loaderCursor);
                LogUtils.logd(getLogTag(), AD_STRATIFY_TAG + "代码位[" + loaderCursor.getPositionId() + "],下标[" + loaderCursor.ecpmIndex + "]，" + status);
            }

            if (currentLoader != null) {
                LogUtils.logi(getLogTag(), AD_STRATIFY_TAG + "当前加载成功的最高Ecpm代码位[" + currentLoader.getPositionId() + "],下标[" + currentLoader.ecpmIndex + "],ecpm[" + currentLoader.getEcpm() + "]");
            }
            AdLogHelper.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG, "检查当前Unit状态结束", getLogTag());
        }

        super.uploadAdUnitRequestEvent();
    }

    /**
     * The override has an empty body, so a call here does not run the base class's clearing.
     */
    @Override
    public void clearAdLoader(boolean sucAdLoaderDestroy) {
    }

    @Override
    public void postTimeout() {
    }

    public String getLogTag() {
        return MULTI_CHANNEL_NAME;
    }

    public abstract boolean isStrategyEmpty();

    public abstract boolean shouldUseStrategy();

    /**
     * A true result stops load() before the empty check; by default nothing is deferred.
     */
    public boolean tryPrepareStrategy() {
        return false;
    }

    public void updateUnitBean() {
        // 子类有需要可实现
    }
}
