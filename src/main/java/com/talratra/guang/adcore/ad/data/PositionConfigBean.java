/*
 * Holds one ad position's strategy: the waterfall list adConfig, the bidding list bidConfigs, and
 * many position-wide fields, with PositionConfigItem describing each code slot. The setters for
 * the two slot lists copy into fresh ArrayLists, while the other collection setters and all
 * getters share the stored object. Small query methods derive state from fields: isEmpty from both
 * lists, isAutoStrategy from autoStrategyId, isBidStrategy through AdRequestParams, and
 * isAlgStrategy from algStrategy. Each item keeps its own copies of many position fields, and
 * nothing here keeps them in step with the bean's.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.talratra.guang.adcore.ad.controller.AdRequestParams;

/**
 * 广告位的策略配置：瀑布流与竞价代码位，以及广告位的公共字段
 */
public class PositionConfigBean {

    /**
     * 瀑布流代码位，按优先级、权重排好
     */
    public ArrayList<PositionConfigItem> adConfig;
    /**
     * 竞价代码位
     */
    public ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    public int adPositionType;
    public String adPositionTypeName;
    public String adPosName;
    public String audienceId;
    public String crowdId;
    /**
     * 缓存为空时展示后自动补充
     */
    public boolean cacheEmptyAutoPush;
    public boolean cacheNotEmptyAutoBidding;
    public String cpAdPosId;
    public boolean enableCache;
    public boolean enableCacheHighEcpmAdPool;
    public int intervalTime;
    public ArrayList<String> limitAdId;
    public ArrayList<String> limitPlatform;
    public String limitStg;
    public String moduleId;
    public String moduleName;
    public boolean muted;
    public String stgId;
    public String stgName;
    public boolean usePreStg;
    public String vAdPosId;
    public String vadPosName;
    /**
     * Only the value 1 makes isAlgStrategy true.
     */
    public int algStrategy;
    public HashMap<String, Double> predictEcpmMap;
    public String predictId;
    /**
     * Starts at 1, not 0, when the config never sets it.
     */
    public int fillAdTargetNum = 1;
    /**
     * bid 门槛价，未下发为 -1
     */
    public double bidEcpmLimit = -1;
    public int autoStrategyType;
    /**
     * A non-empty autoStrategyId alone makes isAutoStrategy true; autoStrategyType plays no part
     * there.
     */
    public String autoStrategyId;
    public String ip;
    /**
     * Read only through AdRequestParams.isRealTimeBid in isBidStrategy.
     */
    public int bidStrategyType;
    /**
     * 代码位每日展示上限
     */
    public int showLimit;
    /**
     * 展示限制的价格，未下发为 Integer.MAX_VALUE
     */
    public int ecpmLimit = Integer.MAX_VALUE;
    /**
     * 网络失败时使用的缓存配置
     */
    public boolean configFromCache;
    public boolean localCacheConfig;
    /**
     * 使用预置策略
     */
    public boolean usePresetCache;
    public String useLocalStgReason;
    public String adPoolId;
    public String adPoolName;

    /**
     * Returns the stored list itself, not a copy, so edits through it change this bean. It is null
     * until a non-null list is set.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach this bean. A null
     * argument leaves adConfig null.
     */
    public void setAdConfig(List<PositionConfigItem> adConfig) {
        this.adConfig = adConfig == null ? null : new ArrayList<>(adConfig);
    }

    /**
     * Returns the live list, which starts out empty rather than null.
     */
    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    /**
     * Copies the list and turns null into a new empty list, so this setter never leaves bidConfigs
     * null. The field is public, though, which is why isEmpty still checks for null.
     */
    public void setBidConfigs(List<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs == null ? new ArrayList<>() : new ArrayList<>(bidConfigs);
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isEnableCacheHighEcpmAdPool() {
        return enableCacheHighEcpmAdPool;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public ArrayList<String> getLimitAdId() {
        return limitAdId;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here;
     * setLimitPlatform does the same.
     */
    public void setLimitAdId(ArrayList<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public ArrayList<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(ArrayList<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public boolean getMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public int getAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(int algStrategy) {
        this.algStrategy = algStrategy;
    }

    public HashMap<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    /**
     * Stores the caller's map itself; the field stays null until set.
     */
    public void setPredictEcpmMap(HashMap<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    /**
     * No range check is made, so zero or negative values are stored as given.
     */
    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public double getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    /**
     * Setting -1 restores the value the field holds when no threshold was delivered.
     */
    public void setBidEcpmLimit(double bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    /**
     * Passing an empty string turns isAutoStrategy off, just as null does.
     */
    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    public int getShowLimit() {
        return showLimit;
    }

    /**
     * The bean's showLimit is separate from each item's maxShowCount, and only maxShowCount
     * decides the show-count key.
     */
    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    /**
     * ecpmLimit is an int, unlike the double bidEcpmLimit, so a fractional price cannot be stored
     * here.
     */
    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }


    /**
     * 没有任何代码位配置
     */
    public boolean isEmpty() {
        // True only when both lists are null or empty. Example: adConfig null and bidConfigs empty
        // give true, while a single bid slot gives false.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /**
     * 自动策略：下发了自动策略ID
     */
    public boolean isAutoStrategy() {
        // An empty string counts as no strategy, the same as null, while whitespace such as " "
        // counts as a strategy.
        return autoStrategyId != null && !autoStrategyId.isEmpty();
    }

    /**
     * 实时竞价算法
     */
    public boolean isBidStrategy() {
        // The decision for bidStrategyType is left entirely to AdRequestParams.isRealTimeBid.
        return AdRequestParams.isRealTimeBid(bidStrategyType);
    }

    /**
     * 算法策略
     */
    public boolean isAlgStrategy() {
        // Any value other than 1, including 0 and 2, returns false.
        return algStrategy == 1;
    }

    /**
     * 代码位配置
     */
    public static class PositionConfigItem {

        public String adId;
        public String adName;
        /**
         * Defaults to an empty string rather than null.
         */
        public String adPlatform = "";
        public int adStyle;
        public int adType;
        public String adTypeName;
        public boolean openShare;
        /**
         * 优先级（分层）
         */
        public int priorityS;
        /**
         * 代码位属性：0 普通，1 竞价，2 多阶，5 服务端竞价
         */
        public int property;
        /**
         * The fallback price in getEcpmPrice. As a primitive it is 0.0 when never set, so a slot
         * with neither price reports 0.0.
         */
        public double revealEcpm;
        public int shakeStatus;
        /**
         * 配置的代码位价格
         */
        public Double thirdEcpm;
        public boolean useIcon;
        /**
         * 同一分层内的权重
         */
        public int weightL;
        /**
         * From here on, the item repeats many position-level fields. They are set on the item
         * separately, and the shown code never copies them from the bean.
         */
        public String vAdPosId;
        public String vadPosName;
        public String adProductID;
        public String adPositionID;
        public String stgId;
        public String stgName;
        public String crowdId;
        public String moduleId;
        public String moduleName;
        public String cpAdPosId;
        public String adPosName;
        public int adPositionType;
        public String adPositionTypeName;
        /**
         * Zero or less means no show limit is tracked, and getRecordShowCountKey then returns
         * null.
         */
        public int maxShowCount;
        /**
         * Has the same Integer.MAX_VALUE default as the bean's ecpmLimit, but it is a separate
         * field.
         */
        public int ecpmLimit = Integer.MAX_VALUE;
        public boolean muted;
        public String ip;
        public String autoStrategyId;
        public int autoStrategyType;
        public int bidStrategyType;
        public boolean usePresetCache;
        public String useLocalStgReason;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public boolean isOpenShare() {
            return openShare;
        }

        public void setOpenShare(boolean openShare) {
            this.openShare = openShare;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public int getProperty() {
            return property;
        }

        public void setProperty(int property) {
            this.property = property;
        }

        public double getRevealEcpm() {
            return revealEcpm;
        }

        public void setRevealEcpm(double revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public int getShakeStatus() {
            return shakeStatus;
        }

        public void setShakeStatus(int shakeStatus) {
            this.shakeStatus = shakeStatus;
        }

        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        /**
         * Passing null removes the configured price, so getEcpmPrice falls back to revealEcpm.
         */
        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public int getWeightL() {
            return weightL;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        public String getVAdPosId() {
            return vAdPosId;
        }

        /**
         * A non-empty vAdPosId replaces adPositionID in the show-count key, so changing it changes
         * that key.
         */
        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public String getVadPosName() {
            return vadPosName;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public String getAdPositionID() {
            return adPositionID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public String getStgId() {
            return stgId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public String getCrowdId() {
            return crowdId;
        }

        /**
         * crowdId leads the show-count key. A null value is written as the text null by string
         * concatenation.
         */
        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public int getEcpmLimit() {
            return ecpmLimit;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public boolean getMuted() {
            return muted;
        }

        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public int getAutoStrategyType() {
            return autoStrategyType;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public int getBidStrategyType() {
            return bidStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }

        public boolean isUsePresetCache() {
            return usePresetCache;
        }

        public void setUsePresetCache(boolean usePresetCache) {
            this.usePresetCache = usePresetCache;
        }

        public String getUseLocalStgReason() {
            return useLocalStgReason;
        }

        public void setUseLocalStgReason(String useLocalStgReason) {
            this.useLocalStgReason = useLocalStgReason;
        }


        /**
         * 代码位价格：配置价格，没有时为展示价格
         */
        public double getEcpmPrice() {
            // Unboxes thirdEcpm when present. Example: thirdEcpm 12.5 with revealEcpm 8 gives
            // 12.5, and thirdEcpm null with revealEcpm 8 gives 8.0.
            return thirdEcpm != null ? thirdEcpm : revealEcpm;
        }

        /**
         * 展示次数限制的记录key：人群ID-物理位/虚拟位ID-代码位，未配置展示上限时为 null
         */
        public String getRecordShowCountKey() {
            // No key is built for a maxShowCount of 0 or less, so callers get null instead of a
            // key.
            if (maxShowCount <= 0) {
                return null;
            }
            // An empty vAdPosId is treated like null and falls back to adPositionID.
            String posId = vAdPosId != null && !vAdPosId.isEmpty() ? vAdPosId : adPositionID;
            // Example: crowdId "c1", vAdPosId "", adPositionID "p9" and adId "a3" give "c1-p9-a3".
            // A null adId would give "c1-p9-null".
            return crowdId + "-" + posId + "-" + adId;
        }
    }
}
