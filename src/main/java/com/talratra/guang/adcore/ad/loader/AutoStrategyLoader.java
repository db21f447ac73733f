/*
 * Runs the multi-channel waterfall using automatic ECPM strategy results, with an
 * AutoStrategyLoader2 chain plugged into the shared load flow. It counts as empty when no strategy
 * entry exists, and it can hold back load() until AutoStrategyManager is ready. While loading is
 * held back, a placeholder sits in strategyResult, which updateUnitBean later hands to the target
 * worker.
 */
package com.talratra.guang.adcore.ad.loader;

import com.talratra.guang.adcore.ad.controller.AutoStrategyManager;
import com.talratra.guang.adcore.ad.data.AutoStrategyConfig;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.adcore.ad.loader.manager.AutoStrategyBundle;
import com.talratra.guang.adcore.core.listeners.DelayedResultHandler;
import com.talratra.guang.adcore.core.listeners.OnceResultHandler;
import com.talratra.guang.base.utils.log.LogUtils;

import unnamed.AutoStrategyCallback;
import unnamed.ResultCallback;
import unnamed.StringBuilderFactory;
import unnamed.TimeoutCallback;
import unnamed.WaterfallAdController;

public abstract class AutoStrategyLoader extends MultiChannelLoader {

    /**
     * This is initialized after the superclass constructor returns, so it uses whatever
     * adPositionID that constructor set.
     */
    public final String autoStrategyKey = StringBuilderFactory.newStringBuilder("ygsdk_AUTO_STG_").append(adPositionID).toString();
    public AutoStrategyBundle.AdPoolManagerEntry strategyResult;

    public final PositionConfigBean positionConfig;

    public AutoStrategyLoader(AdGroupParams params, PositionConfigBean config) {
        super(params, config);
        this.strategyName = "自动策略";
        positionConfig = config;
        ((WaterfallAdController) channelState).waterfallName = "自动策略";

        loaderChain = new AutoStrategyLoader2(this, config, params, shouldUseStrategy());
    }


    @Override
    public String getLogTag() {
        return autoStrategyKey;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void load() {
        super.load();
    }

    @Override
    public boolean isStrategyEmpty() {
        if (autoConfigResultMap == null || autoConfigResultMap.size() == 0) {
            return true;
        }
        boolean emptyFlag = true;
        // One non-null entry is enough for a false result; for example, values {null, entry} give
        // false. A null or empty map returns true before the warning is logged.
        for (AutoStrategyBundle.AdPoolManagerEntry entry : autoConfigResultMap.values()) {
            if (entry != null) {
                emptyFlag = false;
                break;
            }
        }
        if (emptyFlag) {
            LogUtils.logw(AD_LOG_TAG, "自动化策略功能，获取Ecpm分段失败，所有瀑布流都不触发加载");
        }
        return emptyFlag;
    }

    @Override
    public void updateUnitBean() {
        if (getTargetWorker() != null) {
            // strategyResult is still null here unless tryPrepareStrategy or other code has
            // assigned it.
            getTargetWorker().updateUnitBeanByAutoConfig(sessionId, strategyResult);
        }
    }

    @Override
    public boolean tryPrepareStrategy() {
        // A true result means loading waits for the strategy callback, so load() stops at this
        // point. Meanwhile an EMPTY entry with zero prices is stored in strategyResult.
        if (buildEcpmSegments()) {
            strategyResult = AutoStrategyBundle.AdPoolManagerEntry.create(autoStrategyId, 0.0, 0.0, "EMPTY");
            return true;
        }
        return super.tryPrepareStrategy();
    }

    public boolean buildEcpmSegments() {
        // This only acts for a level with no bidding observers, priorityS equal to 1 and loading
        // not yet finished. Otherwise it returns false and load() goes on.
        if (!hasBiddingObservers() && priorityS == 1 && !loadFinished) {
            LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "该广告位没有配置Bidding，需要在【瀑布流首层】执行前才生成Ecpm分段");

            final ResultCallback completeCallback = new ResultCallback(this);

            AutoStrategyConfig configBean = AdConfigCache.getAutoStrategyConfigBean();

            // If a config is cached or the manager is already ready, the callback runs at once
            // with whether a config exists. The method still returns false, so load() continues.
            if (configBean != null || AutoStrategyManager.getInstance().isReady()) {
                //已获取过结果, 直接走后续的流程
                completeCallback.onResult(configBean != null);
            } else {
                // 设置监听等待获取结果
                AutoStrategyCallback enableCallback = new AutoStrategyCallback(this, completeCallback);
                OnceResultHandler handler = new OnceResultHandler<>(enableCallback);

                int timeOut = 60;
                // The callback is wrapped in a OnceResultHandler and then a DelayedResultHandler
                // given 60 and Boolean.FALSE, and registered with whenReady. Returning true makes
                // tryPrepareStrategy defer load().
                DelayedResultHandler resultHandler = new DelayedResultHandler<>(handler, timeOut, Boolean.FALSE);

                resultHandler.setTimeoutTask(new TimeoutCallback(resultHandler, 0));
                AutoStrategyManager.getInstance().whenReady(resultHandler);
                return true;
            }
        }
        return false;
    }
}
