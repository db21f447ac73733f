/*
 * Turns the protobuf auto-strategy response into an AutoStrategyConfig by copying it field by
 * field. convert unwraps the response, toConfig fills the v1 and v2 lists, toTablesList maps each
 * strategy in order, and toConfigTables copies one strategy with its segments and their eCPM
 * intervals. The nested lists in the result are fresh ArrayLists.
 */
package com.talratra.guang.adcore.ad.data;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动策略的 protobuf 结果转为 AutoStrategyConfig
 */
public class AutoStrategyConverter {

    public static AutoStrategyConfig convert(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        // A null response yields a null config rather than an empty one.
        if (response == null) {
            return null;
        }
        return toConfig(response.getAutoStrategiesList(), response.getAutoV2StrategiesList());
    }

    public static AutoStrategyConfig toConfig(List<AdAutoStrategyProto.AdAutoStrategy> strategies,
                                              List<AdAutoStrategyProto.AdAutoStrategy> v2Strategies) {
        // The two lists are converted independently, so a null v1 list still leaves v2 filled, and
        // the reverse.
        AutoStrategyConfig config = new AutoStrategyConfig();
        config.setAutoStrategies(toTablesList(strategies));
        config.setAutoV2Strategies(toTablesList(v2Strategies));
        return config;
    }

    public static ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> toTablesList(List<AdAutoStrategyProto.AdAutoStrategy> strategies) {
        // Null stays null instead of becoming an empty list. An empty input gives an empty list,
        // and the output keeps the input order.
        if (strategies == null) {
            return null;
        }
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> tablesList = new ArrayList<>();
        for (AdAutoStrategyProto.AdAutoStrategy strategy : strategies) {
            tablesList.add(toConfigTables(strategy));
        }
        return tablesList;
    }

    public static AutoStrategyConfig.AutoStrategyConfigTables toConfigTables(AdAutoStrategyProto.AdAutoStrategy strategy) {
        // strategy must be non-null. Each segment becomes one AutoStrategyConfigItem, and each of
        // its details becomes one EcpmInterval.
        AutoStrategyConfig.AutoStrategyConfigTables tables = new AutoStrategyConfig.AutoStrategyConfigTables();
        tables.setAutoStrategyId(strategy.getAutoStrategyId());
        tables.setAdPositionType(strategy.getAdPositionType());
        tables.setUrl(strategy.getUrl());
        ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> items = new ArrayList<>();
        for (AdAutoStrategyProto.AdAutoStrategyItem strategyItem : strategy.getAdAutoStrategyTablesList()) {
            AutoStrategyConfig.AutoStrategyConfigItem item = new AutoStrategyConfig.AutoStrategyConfigItem();
            item.setAbscissa(strategyItem.getAbscissa());
            item.setBidPriceHigh(strategyItem.getBidPriceHigh());
            item.setBidPriceLow(strategyItem.getBidPriceLow());
            // Copied into a new ArrayList, so the config owns a list separate from the proto's
            // platform list.
            item.setAdPlatforms(new ArrayList<>(strategyItem.getAdPlatformsList()));
            ArrayList<AutoStrategyConfig.EcpmInterval> intervals = new ArrayList<>();
            // Example: a segment with two details gives two intervals in the same order, each with
            // its gap bounds, probability and ordinate.
            for (AdAutoStrategyProto.EcpmInterval detail : strategyItem.getAutoStrategyDetailsList()) {
                AutoStrategyConfig.EcpmInterval interval = new AutoStrategyConfig.EcpmInterval();
                interval.setEcpmGapHigh(detail.getEcpmGapHigh());
                interval.setEcpmGapLow(detail.getEcpmGapLow());
                interval.setProbability(detail.getProbability());
                interval.setOrdinate(detail.getOrdinate());
                intervals.add(interval);
            }
            item.setAutoStrategyDetails(intervals);
            items.add(item);
        }
        tables.setAdAutoStrategyTables(items);
        return tables;
    }
}
