/*
 * Carries four lists: success and error configs for the high-price pools and for the bottom pools,
 * where the bottom-pool lists reuse BottomAdPoolConfig's item types. Each high-price item extends
 * PositionConfigBean with pool sizing, refill timing and a bid threshold, and reports success from
 * its error message.
 */
package com.talratra.guang.adcore.ad.data;

import android.text.TextUtils;

import java.util.List;

/**
 * 高价广告池与兜底池的配置：每个池是一个虚拟广告位的策略配置
 */
public class HighEcpmPositionConfigBean {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /**
     * 一个高价池的配置
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        /**
         * 池中保持的最少缓存个数
         */
        public int minCacheCount;
        /**
         * 每次补充的个数
         */
        public int stepCount;
        /**
         * 两次填充的间隔（秒）
         */
        public int minDuration;
        public int maxDuration;
        /**
         * 填充高价池的 bid 门槛价
         */
        public Double bidLimitEcpm;
        /**
         * 该池策略获取失败的原因，为空时成功
         */
        public String errorMsg;

        /**
         * Success means errorMsg is null or empty. Any text, even a single space, marks failure.
         */
        public boolean isSuccess() {
            return TextUtils.isEmpty(errorMsg);
        }
    }

    /**
     * These two subclasses add no fields; they only let success and error items sit in separate
     * typed lists.
     */
    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
