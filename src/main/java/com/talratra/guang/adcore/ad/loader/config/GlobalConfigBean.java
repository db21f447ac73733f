/*
 * Plain data holder for the global ad configuration, made of public fields and nested beans with
 * no logic apart from ConfigsBean defaults. Boxed fields such as Integer and Double stay null when
 * a value is absent, which is not the same as zero. Primitive fields cannot tell absent from zero
 * or false. Price fields are kept as text and must be parsed by whoever reads them.
 */
package com.talratra.guang.adcore.ad.loader.config;

import java.util.List;

/**
 * 中台全局广告配置（由 protobuf 的全局配置转换而来，按 JSON 缓存）
 */
public class GlobalConfigBean {

    /**
     * 各广告平台的媒体ID配置（JSON 数组，元素为 AdSourceIDConfig）
     */
    public String appSourceConfig;
    public boolean isUserMustang;
    public String projectId;
    /**
     * 价格以文本保存，读取时再转成数字
     */
    public String winPrice;
    public String winPrice2;
    public String lossPrice;
    /**
     * 代码位请求事件的上报比例（百分比）
     */
    public Integer sourceRequestRate;
    /**
     * 不受上报比例限制、总是上报代码位请求的广告位
     */
    public List<String> sourceRequestUploadMissPosition;
    /**
     * 服务器关闭的广告位
     */
    public List<String> closePositionList;
    public List<String> filterUploadEventList;
    /**
     * Primitive, so an absent value and zero cannot be told apart here.
     */
    public int bidCacheTimeMinute;
    /**
     * One ConfigsBean per ad type, keyed by the adType field rather than by list position.
     */
    public List<ConfigsBean> configs;
    public List<ImpressionLimitConfig> impressionLimits;
    public AdFrequencyConfig adFrequencyConfig;
    public List<PoolConfig> basePoolConfigList;
    public List<PoolConfig> highPoolConfigList;
    public String ip;
    public String ksMediaId;
    public RiskShow riskShowEcpm;
    /**
     * Primitive int, so an absent value reads as 0.
     */
    public int bidCacheLimit;
    /**
     * 使用预置策略时广告位配置请求的超时（毫秒）
     */
    public int adConfigTimeout;
    public int waterfallDropNum;
    public WaterfallParallel channelConcurrentConfig;

    /**
     * 广告大类的通用配置
     */
    public static class ConfigsBean {
        public int adType;
        /**
         * 缓存广告的有效期（分钟）
         */
        public int expireTime;
        /**
         * 每层最长等待时间（毫秒）
         */
        public int overTime;

        /**
         * Gives 30 minutes of cache validity and 5000 ms per tier; adType is left at 0.
         */
        public static ConfigsBean newDefault() {
            ConfigsBean bean = new ConfigsBean();
            bean.expireTime = 30;
            bean.overTime = 5000;
            return bean;
        }
    }

    /**
     * 某一广告位类型的展示频控
     */
    public static class ImpressionLimitConfig {
        /**
         * Matched as a string, while other beans carry position types as ints.
         */
        public String adPositionType;
        public List<ImpressionLimitConfigItem> platformLimits;
    }

    public static class ImpressionLimitConfigItem {
        public boolean limitedBidding;
        public String limitedPlatform;
        /**
         * 两次展示的最短间隔（秒）
         */
        public Integer limitedTime;
    }

    /**
     * 请求频次、共享池、高价池回收等配置
     */
    public static class AdFrequencyConfig {
        public int fillSkipRate;
        public List<String> fillAudience;
        public int freqTime;
        public int freqAdIdCeil;
        /**
         * Boxed, so null can mean no share-pool price floor, not a floor of zero.
         */
        public Double adCodesharePoolLimitEcpm;
        public boolean adCodesharePoolStatus;
        public boolean enableCSJExtraParams;
        public boolean firstUnshowRecycleStatus;
        public List<NotyLimitConfig> notyConfigs;
        /**
         * Counted in minutes, going by the name.
         */
        public int minNotyCacheMinute;
        public boolean isEnableBkgNotyScan;
        /**
         * 未展示高价广告的回收提醒，1 为开启
         */
        public int isEnableAdCacheNotice;
        public boolean bidCacheStatus;
        /**
         * Each entry is a position id, held as a string.
         */
        public List<String> unusedSharePoolPositionList;
        public boolean clientBid;
        public List<AdRepeatLimit> adRepeatLimits;
    }

    /**
     * 未展示的高价广告回收提醒的价格门槛
     */
    public static class NotyLimitConfig {
        /**
         * A price threshold paired with an integer position type.
         */
        public double ecpm;
        public int positionType;
    }

    /**
     * 同一平台重复返回的广告不展示
     */
    public static class AdRepeatLimit {
        public boolean limitBid;
        public String sourceId;
        /**
         * A list of integer position types, so one rule can cover several types.
         */
        public List<Integer> adPositionTypeList;
    }

    /**
     * 高价池、兜底池的广告位
     */
    public static class PoolConfig {
        public int adType;
        public String poolId;
        /**
         * Ad position ids that belong to the pool named by poolId.
         */
        public List<String> positionIds;
    }

    public static class RiskShow {
        public double riskEcpm;
    }

    /**
     * 瀑布流各平台的并发数
     */
    public static class WaterfallParallel {
        /**
         * One count per named platform, plus a common count for the others.
         */
        public int csjConcurrentCount;
        public int gdtConcurrentCount;
        public int baiduConcurrentCount;
        public int kuaiShouConcurrentCount;
        public int commonConcurrentCount;
    }
}
