/*
 * Picks the auto strategy for an ad position and finds the price band that a bid eCPM falls into.
 * Strategies come from AdConfigCache. The V2 list is searched before the regular list, so an entry
 * there with the same id and position type wins. The nested entry bundles one platform's bid
 * result with the strategy item whose bands are searched.
 */
package com.talratra.guang.adcore.ad.loader.manager;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.AutoStrategyConfig;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;

import java.util.List;

/**
 * 自动策略：竞价结果所在的价格区段，决定瀑布流中哪些代码位参与加载
 */
public class AutoStrategyBundle {

    /**
     * 广告位是否使用自动策略：下发了策略类型与策略ID，且本地有该类型的策略
     */
    public static boolean isAutoStrategy(int autoStrategyType, String autoStrategyId, int adPositionType) {
        // A type of zero or less, or an empty id, rules out auto strategy before any lookup.
        if (autoStrategyType <= 0 || TextUtils.isEmpty(autoStrategyId)) {
            return false;
        }
        return findTables(autoStrategyId, adPositionType) != null;
    }

    public static AutoStrategyConfig.AutoStrategyConfigTables findTables(String autoStrategyId, int adPositionType) {
        AutoStrategyConfig config = AdConfigCache.getAutoStrategyConfigBean();
        if (config == null) {
            return null;
        }
        AutoStrategyConfig.AutoStrategyConfigTables tables = findTables(config.getAutoV2Strategies(), autoStrategyId, adPositionType);
        // The regular list is searched only if the V2 list has no match.
        return tables != null ? tables : findTables(config.getAutoStrategies(), autoStrategyId, adPositionType);
    }

    public static AutoStrategyConfig.AutoStrategyConfigTables findTables(List<AutoStrategyConfig.AutoStrategyConfigTables> list,
                                                                        String autoStrategyId, int adPositionType) {
        if (list == null) {
            return null;
        }
        for (AutoStrategyConfig.AutoStrategyConfigTables tables : list) {
            // Both the id and the position type must match; the first match in list order is
            // returned.
            if (TextUtils.equals(autoStrategyId, tables.getAutoStrategyId()) && tables.getAdPositionType() == adPositionType) {
                return tables;
            }
        }
        return null;
    }

    /**
     * 代码位价格落在的瀑布流区段：[ecpmGapLow, ecpmGapHigh)
     */
    public static AutoStrategyConfig.EcpmInterval findEcpmInterval(double ecpm, AdPoolManagerEntry entry) {
        // Returns null when there is no entry, no strategy item or no band list.
        if (entry == null || entry.strategyConfigItem == null || entry.strategyConfigItem.getAutoStrategyDetails() == null) {
            return null;
        }
        for (AutoStrategyConfig.EcpmInterval interval : entry.strategyConfigItem.getAutoStrategyDetails()) {
            // Bands are half-open and searched in list order, so the first band that fits wins.
            // Example: bands [0, 10) and [10, 50) put an eCPM of 10 in the second; 50 or above
            // fits neither and gives null.
            if (ecpm >= interval.getEcpmGapLow() && ecpm < interval.getEcpmGapHigh()) {
                return interval;
            }
        }
        return null;
    }

    /**
     * 一个平台的竞价结果与它匹配到的策略条目
     */
    public static class AdPoolManagerEntry {
        public String strategyVersion;
        /** 该平台竞价价格 */
        public double bidEcpm;
        /** 所有平台中的最高竞价价格 */
        public double maxBidEcpm;
        public String bidSourceId;
        public String bidSourceIdMax;
        public double bidPrice;
        public double bidPriceMax;
        public AutoStrategyConfig.AutoStrategyConfigItem strategyConfigItem;

        /**
         * Fills the bid fields and their price copies from the same arguments. The max source id
         * is also set to sourceId, and strategyConfigItem is left null for the caller to set.
         */
        public static AdPoolManagerEntry create(String strategyVersion, double bidEcpm, double maxBidEcpm, String sourceId) {
            AdPoolManagerEntry entry = new AdPoolManagerEntry();
            entry.strategyVersion = strategyVersion;
            entry.bidEcpm = bidEcpm;
            entry.maxBidEcpm = maxBidEcpm;
            entry.bidPrice = bidEcpm;
            entry.bidPriceMax = maxBidEcpm;
            entry.bidSourceId = sourceId;
            entry.bidSourceIdMax = sourceId;
            return entry;
        }
    }
}
