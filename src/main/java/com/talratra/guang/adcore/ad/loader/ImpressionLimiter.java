/*
 * Enforces a minimum gap between two shows of the same code position, using limits from the global
 * config keyed by position type and then by platform. initConfig rebuilds the limit table.
 * recordShowTime stamps each show with SystemClock.elapsedRealtime. isLimited compares the time
 * since that stamp with the seconds from getLimitInterval. Both tables are static plain HashMaps
 * shared by every caller.
 */
package com.talratra.guang.adcore.ad.loader;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.GlobalConfigBean;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.ConcatUtils;
import unnamed.LogAppender;
import unnamed.StringBuilderFactory;

public class ImpressionLimiter {

    /**
     * 最后一次展示时间
     * key: 广告位ID
     * value: 最后一次展示的本地时间
     */
    public final static Map<String, Long> lastShowTimeMap = new HashMap<>();

    /**
     * 展示时间限制配置
     * key: 广告大类型
     * value: 展示广告平台的配置
     */
    public static final Map<String, Map<String, GlobalConfigBean.ImpressionLimitConfigItem>> impressionLimitMap = new HashMap<>();

    /**
     * 配置拉取结果通知
     */
    public static void initConfig(GlobalConfigBean configRet) {
        LogUtils.logd("ygsdk_AD_LOADER_INTERCEPT", "初始化广告展示时间限制-全局配置");
        // The table is cleared before the null checks, so a null config or one without
        // impressionLimits leaves no limits at all.
        impressionLimitMap.clear();
        if (configRet == null || configRet.impressionLimits == null) {
            return;
        }

        for (GlobalConfigBean.ImpressionLimitConfig config : configRet.impressionLimits) {
            Map<String, GlobalConfigBean.ImpressionLimitConfigItem> platformLimitMap = new HashMap<>();
            // A later item with the same limitedPlatform replaces an earlier one, and likewise a
            // repeated adPositionType replaces its whole platform map.
            for (GlobalConfigBean.ImpressionLimitConfigItem item : config.platformLimits) {
                platformLimitMap.put(item.limitedPlatform, item);
            }
            LogAppender.appendAndLog(
                StringBuilderFactory.newStringBuilder("解析广告展示时间限制，大类型："),
                config.adPositionType, "ygsdk_AD_LOADER_INTERCEPT");
            impressionLimitMap.put(config.adPositionType, platformLimitMap);
        }
    }

    public static boolean isLimited(AdLoader loader) {
        // Stamps are kept per code position id, so the first show of a position is never limited,
        // whatever its type.
        Long lastShowTime = lastShowTimeMap.get(loader.getPositionId());
        if (lastShowTime == null) {
            LogUtils.logd("ygsdk_AD_LOADER_INTERCEPT",
                StringBuilderFactory.newStringBuilder("检查当前广告：")
                    .append(loader.getSceneAdId()).append(", 代码位：")
                    .append(loader.getPositionId()).append(", 大类型：")
                    .append(loader.getPositionType())
                    .append(", 首次展示该物理位广告, 是否触发限制：")
                    .append(false).toString());
            return false;
        }
        long limitMs = 0L;
        // With no usable limit, limitMs stays 0 and a show is limited only if the measured gap is
        // 0 ms or less.
        Integer limitSeconds = getLimitInterval(loader, true);
        if (limitSeconds != null) {
            // Multiplying by 1000L keeps the arithmetic in long. Example: 30 s gives 30000 ms, so
            // a show 12000 ms after the last is limited (12000 <= 30000) and one 30001 ms after is
            // not.
            limitMs = limitSeconds.intValue() * 1000L;
        }

        // elapsedRealtime is the same clock recordShowTime stamps with, so wall-clock changes do
        // not affect the gap.
        long l = SystemClock.elapsedRealtime();
        long interv = l - lastShowTime;
        boolean limit = interv <= limitMs;
        LogUtils.logd("ygsdk_AD_LOADER_INTERCEPT",
            StringBuilderFactory.newStringBuilder("检查当前广告：")
                .append(loader.getSceneAdId()).append(", 代码位：")
                .append(loader.getPositionId()).append(", 大类型：")
                .append(loader.getPositionType())
                .append(", 当前展示时间间隔：")
                .append(interv)
                .append("ms，服务器配置最小展示间隔：")
                .append(limitMs)
                .append("ms, 是否触发限制：")
                .append(limit).toString());
        return limit;
    }

    public static void recordShowTime(AdLoader loader) {
        String posId = loader.getPositionId();
        // Each show overwrites the previous stamp, so only the latest show counts.
        lastShowTimeMap.put(posId, SystemClock.elapsedRealtime());
    }

    public static boolean hasLimitConfig(AdLoader loader) {
        // Passes log false so this check writes no log lines.
        return getLimitInterval(loader, false) != null;
    }

    @Nullable
    public static Integer getLimitInterval(AdLoader loader, boolean log) {
        // The method returns null when there is no config at all, no entry for the type, no entry
        // for the platform, or the item does not limit bidding and this loader bids; otherwise it
        // returns the configured seconds.
        boolean noConfig = impressionLimitMap.size() == 0;
        if (noConfig) {
            if (log) {
                LogUtils.logd("ygsdk_AD_LOADER_INTERCEPT",
                    StringBuilderFactory.newStringBuilder("服务器[未]配置任何展示间隔限制，当前广告位：")
                        .append(loader.getSceneAdId()).append(", 代码位：")
                        .append(loader.getPositionId()).toString());
            }
            return null;
        }

        // 检查全局恒定配置信息
        String pType = String.valueOf(loader.getPositionType());
        String platformType = loader.getSource().getSourceType();
        // Multilevel mode is treated the same as bidding for the limitedBidding check.
        boolean useBidding = loader.isBiddingMode() || loader.isMultilevelMode();
        Map<String, GlobalConfigBean.ImpressionLimitConfigItem> posTypeMap = impressionLimitMap.get(pType);
        if (posTypeMap == null || posTypeMap.size() == 0){
            if (log) {
                LogUtils.logd("ygsdk_AD_LOADER_INTERCEPT",
                    ConcatUtils.concatThree("服务器[未]配置大类型：", pType, "，的相关展示间隔限制，当前广告位：")
                        .append(loader.getSceneAdId()).append(", 代码位：")
                        .append(loader.getPositionId()).toString());
            }
            return null;
        }

        GlobalConfigBean.ImpressionLimitConfigItem configItem = posTypeMap.get(platformType);
        if (configItem == null) {
            if (log) {
                LogUtils.logd("ygsdk_AD_LOADER_INTERCEPT",
                    new StringBuilder().append("服务器[未]配置类型：").append(pType).append(", 平台：").append(platformType)
                        .append("，的相关展示间隔限制，当前广告位：")
                        .append(loader.getSceneAdId()).append(", 代码位：")
                        .append(loader.getPositionId()).toString()
                );
            }
            return null;
        }

        // When limitedBidding is false, only bidding or multilevel loaders are exempt; other
        // loaders of that type and platform still get the limit.
        if (!configItem.limitedBidding && useBidding) {
            if (log) {
                LogUtils.logd("ygsdk_AD_LOADER_INTERCEPT",
                    new StringBuilder().append("服务器配置类型：").append(pType).append(", 平台：").append(platformType)
                        .append("，为不限制Bidding, 当前广告位：")
                        .append(loader.getSceneAdId()).append(", 代码位：")
                        .append(loader.getPositionId()).toString()
                );
            }
            return null;
        }
        if (log) {
            LogUtils.logd("ygsdk_AD_LOADER_INTERCEPT",
                new StringBuilder().append("服务器配置类型：").append(pType).append(", 平台：").append(platformType)
                    .append("，的展示间隔限制为[").append(configItem.limitedTime).append("]秒，当前广告位：")
                    .append(loader.getSceneAdId()).toString()
            );
        }
        return configItem.limitedTime;
    }
}
