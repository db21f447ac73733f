/*
 * Builds the load chain for one position from its ad config and keeps only the items that
 * auto-strategy data can place. Each item's platform is looked up in
 * loaderConfig.autoConfigResultMap, falling back to the "EMPTY" entry. Its eCPM is then matched to
 * a waterfall interval through AutoStrategyBundle.findEcpmInterval. Matched items priced below the
 * manager's highest bid eCPM are dropped. Once the chain is built, its size is reported to the
 * target worker. Each loader bound later receives its state's manager and interval.
 */
package com.talratra.guang.adcore.ad.loader;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.AutoStrategyConfig;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.manager.AutoStrategyBundle;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyLoader2 extends LoaderChainBuilder {
    /**
     * The same object is handed to the superclass; keeping it under this type gives access to
     * autoConfigResultMap.
     */
    public StratifyGroupBase loaderConfig;

    public AutoStrategyLoader2(
            @NonNull StratifyGroupBase loaderConfig,
            @NonNull PositionConfigBean positionConfig,
            @NonNull AdGroupParams groupParams,
            boolean forcePreload) {
        super(loaderConfig, positionConfig, groupParams, forcePreload);
        this.loaderConfig = loaderConfig;
    }

    @Override
    public void logChainBuilt(@NonNull List<AdLoadState> loaderStates) {
        super.logChainBuilt(loaderStates);
        // Reports how many states made it into the chain, under the group's session id.
        group.getTargetWorker().updateUnitAutoConfigWtfCount(
            group.sessionId, loaderStates.size());
    }

    @NonNull
    @Override
    public List<AdLoadState> buildItemsFromConfig() {
        List<AdLoadState> loaderStates = new ArrayList<>();
        List<PositionConfigBean.PositionConfigItem> configs = positionConfig.getAdConfig();
        // A null or empty config gives an empty list, never null.
        if (configs == null || configs.size() <= 0) {
            return loaderStates;
        }

        for (PositionConfigBean.PositionConfigItem cfg : configs) {
            double ecpmPrice = cfg.getEcpmPrice();
            AutoStrategyBundle.AdPoolManagerEntry manager = findAutoConfigResult(cfg.getAdPlatform());
            AutoStrategyConfig.EcpmInterval ecpmInterval = null;
            // The interval is only looked up when a manager exists, so a non-null ecpmInterval
            // below also means manager is non-null.
            if (manager != null) {
                ecpmInterval = AutoStrategyBundle.findEcpmInterval(ecpmPrice, manager);
            }
            if (ecpmInterval != null) {
                // A maxBidEcpm of 0 or less turns this check off, and the comparison is strict.
                // Example: maxBidEcpm 50 drops an item at eCPM 30 but keeps one at 50.
                if (manager.maxBidEcpm > 0 && ecpmPrice < manager.maxBidEcpm) {
                    LogUtils.logw(logTag, stratifyTag + "代码位[" + cfg.getAdId()
                        + "], bid Ecpm[" + manager.bidEcpm
                        + "] ,代码位Ecpm[" + ecpmPrice
                        + "]小于bid最高价Ecpm[" + manager.maxBidEcpm + "]，直接丢弃");
                    continue;
                }

                AdLoadState loaderState = new AdLoadState();
                loaderState.manager = manager;
                loaderState.positionConfig = cfg;
                loaderState.ecpmInterval = ecpmInterval;
                // States keep the order of the config items.
                loaderStates.add(loaderState);

                // The check skips building the long message when logging is off.
                if (LogUtils.isLogEnable()) {
                    LogUtils.logi(logTag, stratifyTag + "代码位[" + cfg.getAdId()
                        + "],[" + cfg.getAdPlatform()
                        + "], ecpm[" + ecpmPrice
                        + "], bid Ecpm[" + manager.bidEcpm
                        + "], 匹配到的瀑布流Ecpm分段为：["
                        + ecpmInterval.getEcpmGapLow() + "," + ecpmInterval.getEcpmGapHigh() + ")");
                }
            } else {
                // The item is dropped either because no manager was found for its platform or
                // because its eCPM fell in no interval; the message tells which.
                if (manager == null) {
                    if (LogUtils.isLogEnable()) {
                        LogUtils.logw(logTag, stratifyTag + "代码位[" + cfg.getAdId()
                            + "],[" + cfg.getAdPlatform()
                            + "]，ecpm[" + ecpmPrice
                            + "], AdSource[" + cfg.getAdPlatform()
                            + "] 没有匹配到有效的【Bid】Ecpm区段，该广告源不加载");
                    }
                } else {
                    if (LogUtils.isLogEnable()) {
                        LogUtils.logw(logTag, stratifyTag + "代码位[" + cfg.getAdId()
                            + "],[" + cfg.getAdPlatform()
                            + "]，ecpm[" + ecpmPrice
                            + "], bid Ecpm[" + manager.bidEcpm
                            + "] 没有匹配到有效的瀑布流Ecpm区段，直接丢弃");
                    }
                }
            }
        }
        return loaderStates;
    }

    @Nullable
    public AutoStrategyBundle.AdPoolManagerEntry findAutoConfigResult(@Nullable String adPlatform) {
        // A platform with no entry is swapped for the "EMPTY" key. If that key is missing too, the
        // method returns null and the item is dropped.
        if (!loaderConfig.autoConfigResultMap.containsKey(adPlatform)) {
            adPlatform = "EMPTY";
        }
        return loaderConfig.autoConfigResultMap.get(adPlatform);
    }

    @CallSuper
    @Override
    public void bindLoader(
            @NonNull AdLoadState loaderState,
            @NonNull AdLoader loader) {
        // The superclass binding runs first, then the auto-strategy manager and interval chosen
        // during the build are attached to the loader.
        super.bindLoader(loaderState, loader);
        loader.bindAutoStrategy(loaderState.manager, loaderState.ecpmInterval);
    }
}
