/*
 * Groups bottom ad pool configs into a success list and an error list. Each item is a
 * PositionConfigBean with an error message, and success items also carry a minimum cache count.
 */
package com.talratra.guang.adcore.ad.data;

import android.text.TextUtils;

import java.util.List;

/**
 * 兜底广告池的配置
 */
public class BottomAdPoolConfig {

    public final List<SuccessPositionConfigItem> poolConfigs;
    public final List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        // Both lists are stored as passed, without copying or null checks.
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /**
     * 一个兜底池的配置
     */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        /**
         * 该池策略获取失败的原因，为空时成功
         */
        public String errorMsg;

        public boolean isSuccess() {
            // A null message and an empty message both count as success.
            return TextUtils.isEmpty(errorMsg);
        }
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        /**
         * 池中保持的最少缓存个数
         */
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
