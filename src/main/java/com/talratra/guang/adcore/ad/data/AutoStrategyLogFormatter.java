/*
 * Builds an AutoStrategyConfig from the strategy-file response through AutoStrategyConverter, and
 * renders a config as one short log string.
 */
package com.talratra.guang.adcore.ad.data;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

/**
 * 自动策略文件结果的转换与日志文本
 */
public class AutoStrategyLogFormatter {

    public static AutoStrategyConfig toConfig(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        if (response == null) {
            return null;
        }
        return AutoStrategyConverter.toConfig(response.getAutoStrategiesList(), response.getAutoV2StrategiesList());
    }

    /**
     * 每个策略一行：策略ID、广告位类型、分段数
     */
    public static String format(AutoStrategyConfig config) {
        if (config == null) {
            // A null config logs as the literal text null.
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        // v1 entries always come before v2 entries.
        appendTables(builder, "v1", config.getAutoStrategies());
        appendTables(builder, "v2", config.getAutoV2Strategies());
        return builder.toString();
    }

    public static void appendTables(StringBuilder builder, String name, java.util.List<AutoStrategyConfig.AutoStrategyConfigTables> tablesList) {
        // A null list adds nothing, so a config with both lists null formats to an empty string.
        if (tablesList == null) {
            return;
        }
        for (AutoStrategyConfig.AutoStrategyConfigTables tables : tablesList) {
            // Example: id s1, position type 3 and two segments give "[v1 s1, adPositionType=3,
            // 分段=2] ". Each entry ends with a space, and a null segment list counts as 0.
            builder.append('[').append(name).append(' ').append(tables.getAutoStrategyId())
                    .append(", adPositionType=").append(tables.getAdPositionType())
                    .append(", 分段=").append(tables.getAdAutoStrategyTables() == null ? 0 : tables.getAdAutoStrategyTables().size())
                    .append("] ");
        }
    }
}
