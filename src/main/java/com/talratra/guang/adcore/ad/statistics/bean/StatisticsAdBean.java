/*
 * Carries the analytics fields of one ad position request or one placement request; StatisticsHelp
 * serialises it with toJSONObject and sends it as an event. Values arrive in layers.
 * fillPositionConfig copies position-level settings from a PositionConfigBean, fillPositionItem
 * copies one placement's settings from a PositionConfigItem, and the remaining fields are set one
 * at a time. toJSONObject writes only part of the fields, adds the computed request_take, and
 * merges any eventDataJsonObject entries last. getAdRequestTake and getTrueEcpm derive their
 * values from pairs of fields instead of storing them.
 */
package com.talratra.guang.adcore.ad.statistics.bean;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * 广告统计数据：一次广告位请求（Unit）或一个代码位请求的打点字段
 */
public class StatisticsAdBean {

    /**
     * Written as session_id, while mSessionId goes to m_session_id.
     * StatisticsHelp.adImpressionStatistic may replace the m_session_id value with a prepare
     * bean's sessionId.
     */
    public String sessionId;
    public String mSessionId;
    /**
     * 产品侧广告场景
     */
    public String positionId;
    /**
     * 广告位ID
     */
    public String adPosId;
    /**
     * Set from PositionConfigBean.getCpAdPosId() and written as ad_pos_db_id. adPosId is not set
     * by either fill method.
     */
    public String adPosDbId;
    public String vAdPosId;
    /**
     * vAdPosName, adPositionTypeName, adModule, adModuleName and stgName are filled from the
     * config but not written to JSON.
     */
    public String vAdPosName;
    public String adPosName;
    public int adPositionType;
    public String adPositionTypeName;
    public String adModule;
    public String adModuleName;
    public String stgId;
    public String stgName;
    /**
     * 0 缓存配置，1 实时配置，2 填充高价，3 高价池，4 启动预加载，5 展示后预加载，6 兜底池，7 异常检查
     */
    public String stgType;
    /**
     * Set from the config, from the placement item and by mergeAdLimitStatisticsBean. Whichever of
     * these runs last decides crowd_id.
     */
    public String crowdId;
    /**
     * Copied from the config by both fillPositionConfig and
     * StatisticsHelp.mergeAdLimitStatisticsBean; it is not written to JSON.
     */
    public int ecpmLimit;
    /**
     * The mediation fields are not serialized. adStyle below is serialized, as ad_style, but only
     * ever set directly.
     */
    public String mediation;
    public String mediationId;
    public String adStyle;
    /**
     * 广告平台
     */
    public String sourceId;
    /**
     * 代码位ID
     */
    public String placementId;
    /**
     * Neither request ID is written by toJSONObject.
     */
    public String placementRequestId;
    public String csjRequestId;
    /**
     * Stored as text. fillPositionItem converts the config's integer to its decimal string, and
     * the JSON carries that string.
     */
    public String priority;
    /**
     * Comes from the item's getWeightL(). It is an int, so weight is always written, as 0 when
     * unset.
     */
    public int weight;
    /**
     * adType and property are filled from the item but not serialized.
     */
    public int adType;
    public int property;
    /**
     * adEcpm and adEcpmReveal both go to JSON, and getTrueEcpm picks between them. Both must be
     * finite: a NaN or infinite value makes toJSONObject stop at that key.
     */
    public double adEcpm;
    public double adEcpmReveal;
    /**
     * Its getter is named getOpenShare, not isOpenShare. The field is not serialized.
     */
    public boolean openShare;
    /**
     * Together with finishRequestTime, this is the only input to getAdRequestTake, so both must
     * come from one clock.
     */
    public long startRequestTime;
    public long finishRequestTime;
    public long s2sRequestPriceTime;
    public long s2sStartRequestMaterialTime;
    /**
     * A primitive, so config_result_code is always written, as 0 when unset; the message beside it
     * is dropped when null.
     */
    public int configResultCode;
    public String configResultMessage;
    public long stratifyBestWaiting;
    public int targetAdWorkerHashCode;
    /**
     * Kept by reference, so changes made to that object after the set still show up in later
     * toJSONObject calls. Its keys override the standard ones.
     */
    public JSONObject eventDataJsonObject;
    public String loadMode;
    public int preloadType;
    /**
     * autoStrategyTypeConfig holds what the config says and is set by fillPositionConfig and
     * mergeAdLimitStatisticsBean; autoStrategyType is set separately. Neither is serialized.
     */
    public int autoStrategyType;
    public int autoStrategyTypeConfig;
    public String autoStrategyVersion;
    /**
     * useLocalStg is written as use_local_stg; usePresetStrategy and fetchLocalStgReason are not.
     */
    public boolean useLocalStg;
    public boolean usePresetStrategy;
    public String fetchLocalStgReason;
    public boolean hasAutoConfig;
    /**
     * configWtfFillCount and autoConfigWtfCount stay out of the JSON, while fillCount and
     * unitRequestNum are written.
     */
    public int configWtfFillCount;
    public int fillCount;
    public int autoConfigWtfCount;
    public int unitRequestNum;
    public String unitRequestType;
    /**
     * The bid fields, the current and cache placement fields, cacheTake and the ad-pool ecpm
     * values are kept for callers but left out of toJSONObject.
     */
    public String bidSourceId;
    public String bidSourceIdMax;
    public double bidPrice;
    public double bidPriceMax;
    public int bidLevel;
    public String bidRange;
    public String currentPlacementId;
    public String currentSourceId;
    public double currentPlacementEcpm;
    public String currentPlacementPriority;
    public String cachePlacementId;
    public String cacheSourceId;
    public double cachePlacementEcpm;
    public String cachePlacementPriority;
    /**
     * Boxed, so null means no cache price was recorded, whereas 0.0 would be a real value.
     */
    public Double cachePrice;
    public long cacheTake;
    public double adPoolCachePlacementEcpm;
    public double winAdPoolCachePlacementEcpm;
    /**
     * adError is written as ad_error; the creative and app description fields after it are not
     * serialized.
     */
    public String adError;
    public String adTitle;
    public String adDesc;
    public String adAppName;
    public String adAppDeveloperName;
    public String adAppPackageName;
    public String adSdkPluginVersionName;
    public String adReflectionAbnormalClassName;
    /**
     * Boxed flags where null means unknown, which is different from false. None of them is
     * serialized here.
     */
    public Boolean isShowWithView;
    public Boolean isSameResource;
    public Boolean isCilckSame;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getMSessionId() {
        return mSessionId;
    }

    public void setMSessionId(String mSessionId) {
        this.mSessionId = mSessionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getAdPosDbId() {
        return adPosDbId;
    }

    public void setAdPosDbId(String adPosDbId) {
        this.adPosDbId = adPosDbId;
    }

    public String getvAdPosId() {
        return vAdPosId;
    }

    public void setvAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getvAdPosName() {
        return vAdPosName;
    }

    public void setvAdPosName(String vAdPosName) {
        this.vAdPosName = vAdPosName;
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

    public String getAdModule() {
        return adModule;
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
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

    public String getStgType() {
        return stgType;
    }

    public void setStgType(String stgType) {
        this.stgType = stgType;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public String getMediation() {
        return mediation;
    }

    public void setMediation(String mediation) {
        this.mediation = mediation;
    }

    public String getMediationId() {
        return mediationId;
    }

    public void setMediationId(String mediationId) {
        this.mediationId = mediationId;
    }

    public String getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(String adStyle) {
        this.adStyle = adStyle;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementRequestId() {
        return placementRequestId;
    }

    public void setPlacementRequestId(String placementRequestId) {
        this.placementRequestId = placementRequestId;
    }

    public String getCsjRequestId() {
        return csjRequestId;
    }

    public void setCsjRequestId(String csjRequestId) {
        this.csjRequestId = csjRequestId;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getProperty() {
        return property;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public double getAdEcpm() {
        return adEcpm;
    }

    public void setAdEcpm(double adEcpm) {
        this.adEcpm = adEcpm;
    }

    public double getAdEcpmReveal() {
        return adEcpmReveal;
    }

    public void setAdEcpmReveal(double adEcpmReveal) {
        this.adEcpmReveal = adEcpmReveal;
    }

    public boolean getOpenShare() {
        return openShare;
    }

    public void setOpenShare(boolean openShare) {
        this.openShare = openShare;
    }

    public long getStartRequestTime() {
        return startRequestTime;
    }

    public void setStartRequestTime(long startRequestTime) {
        this.startRequestTime = startRequestTime;
    }

    public long getFinishRequestTime() {
        return finishRequestTime;
    }

    public void setFinishRequestTime(long finishRequestTime) {
        this.finishRequestTime = finishRequestTime;
    }

    public long getS2sRequestPriceTime() {
        return s2sRequestPriceTime;
    }

    public void setS2sRequestPriceTime(long s2sRequestPriceTime) {
        this.s2sRequestPriceTime = s2sRequestPriceTime;
    }

    public long getS2sStartRequestMaterialTime() {
        return s2sStartRequestMaterialTime;
    }

    public void setS2sStartRequestMaterialTime(long s2sStartRequestMaterialTime) {
        this.s2sStartRequestMaterialTime = s2sStartRequestMaterialTime;
    }

    public int getConfigResultCode() {
        return configResultCode;
    }

    public void setConfigResultCode(int configResultCode) {
        this.configResultCode = configResultCode;
    }

    public String getConfigResultMessage() {
        return configResultMessage;
    }

    public void setConfigResultMessage(String configResultMessage) {
        this.configResultMessage = configResultMessage;
    }

    public long getStratifyBestWaiting() {
        return stratifyBestWaiting;
    }

    public void setStratifyBestWaiting(long stratifyBestWaiting) {
        this.stratifyBestWaiting = stratifyBestWaiting;
    }

    public int getTargetAdWorkerHashCode() {
        return targetAdWorkerHashCode;
    }

    public void setTargetAdWorkerHashCode(int targetAdWorkerHashCode) {
        this.targetAdWorkerHashCode = targetAdWorkerHashCode;
    }

    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    /**
     * Passing null turns off the merge step in toJSONObject.
     */
    public void setEventDataJsonObject(JSONObject eventDataJsonObject) {
        this.eventDataJsonObject = eventDataJsonObject;
    }

    public String getLoadMode() {
        return loadMode;
    }

    public void setLoadMode(String loadMode) {
        this.loadMode = loadMode;
    }

    public int getPreloadType() {
        return preloadType;
    }

    public void setPreloadType(int preloadType) {
        this.preloadType = preloadType;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public int getAutoStrategyTypeConfig() {
        return autoStrategyTypeConfig;
    }

    public void setAutoStrategyTypeConfig(int autoStrategyTypeConfig) {
        this.autoStrategyTypeConfig = autoStrategyTypeConfig;
    }

    public String getAutoStrategyVersion() {
        return autoStrategyVersion;
    }

    public void setAutoStrategyVersion(String autoStrategyVersion) {
        this.autoStrategyVersion = autoStrategyVersion;
    }

    public boolean isUseLocalStg() {
        return useLocalStg;
    }

    public void setUseLocalStg(boolean useLocalStg) {
        this.useLocalStg = useLocalStg;
    }

    public boolean isUsePresetStrategy() {
        return usePresetStrategy;
    }

    public void setUsePresetStrategy(boolean usePresetStrategy) {
        this.usePresetStrategy = usePresetStrategy;
    }

    public String getFetchLocalStgReason() {
        return fetchLocalStgReason;
    }

    public void setFetchLocalStgReason(String fetchLocalStgReason) {
        this.fetchLocalStgReason = fetchLocalStgReason;
    }

    public boolean getHasAutoConfig() {
        return hasAutoConfig;
    }

    public void setHasAutoConfig(boolean hasAutoConfig) {
        this.hasAutoConfig = hasAutoConfig;
    }

    public int getConfigWtfFillCount() {
        return configWtfFillCount;
    }

    public void setConfigWtfFillCount(int configWtfFillCount) {
        this.configWtfFillCount = configWtfFillCount;
    }

    public int getFillCount() {
        return fillCount;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    public int getAutoConfigWtfCount() {
        return autoConfigWtfCount;
    }

    public void setAutoConfigWtfCount(int autoConfigWtfCount) {
        this.autoConfigWtfCount = autoConfigWtfCount;
    }

    public int getUnitRequestNum() {
        return unitRequestNum;
    }

    public void setUnitRequestNum(int unitRequestNum) {
        this.unitRequestNum = unitRequestNum;
    }

    public String getUnitRequestType() {
        return unitRequestType;
    }

    public void setUnitRequestType(String unitRequestType) {
        this.unitRequestType = unitRequestType;
    }

    public String getBidSourceId() {
        return bidSourceId;
    }

    public void setBidSourceId(String bidSourceId) {
        this.bidSourceId = bidSourceId;
    }

    public String getBidSourceIdMax() {
        return bidSourceIdMax;
    }

    public void setBidSourceIdMax(String bidSourceIdMax) {
        this.bidSourceIdMax = bidSourceIdMax;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public double getBidPriceMax() {
        return bidPriceMax;
    }

    public void setBidPriceMax(double bidPriceMax) {
        this.bidPriceMax = bidPriceMax;
    }

    public int getBidLevel() {
        return bidLevel;
    }

    public void setBidLevel(int bidLevel) {
        this.bidLevel = bidLevel;
    }

    public String getBidRange() {
        return bidRange;
    }

    public void setBidRange(String bidRange) {
        this.bidRange = bidRange;
    }

    public String getCurrentPlacementId() {
        return currentPlacementId;
    }

    public void setCurrentPlacementId(String currentPlacementId) {
        this.currentPlacementId = currentPlacementId;
    }

    public String getCurrentSourceId() {
        return currentSourceId;
    }

    public void setCurrentSourceId(String currentSourceId) {
        this.currentSourceId = currentSourceId;
    }

    public double getCurrentPlacementEcpm() {
        return currentPlacementEcpm;
    }

    public void setCurrentPlacementEcpm(double currentPlacementEcpm) {
        this.currentPlacementEcpm = currentPlacementEcpm;
    }

    public String getCurrentPlacementPriority() {
        return currentPlacementPriority;
    }

    public void setCurrentPlacementPriority(String currentPlacementPriority) {
        this.currentPlacementPriority = currentPlacementPriority;
    }

    public String getCachePlacementId() {
        return cachePlacementId;
    }

    public void setCachePlacementId(String cachePlacementId) {
        this.cachePlacementId = cachePlacementId;
    }

    public String getCacheSourceId() {
        return cacheSourceId;
    }

    public void setCacheSourceId(String cacheSourceId) {
        this.cacheSourceId = cacheSourceId;
    }

    public double getCachePlacementEcpm() {
        return cachePlacementEcpm;
    }

    public void setCachePlacementEcpm(double cachePlacementEcpm) {
        this.cachePlacementEcpm = cachePlacementEcpm;
    }

    public String getCachePlacementPriority() {
        return cachePlacementPriority;
    }

    public void setCachePlacementPriority(String cachePlacementPriority) {
        this.cachePlacementPriority = cachePlacementPriority;
    }

    public Double getCachePrice() {
        return cachePrice;
    }

    public void setCachePrice(Double cachePrice) {
        this.cachePrice = cachePrice;
    }

    public long getCacheTake() {
        return cacheTake;
    }

    public void setCacheTake(long cacheTake) {
        this.cacheTake = cacheTake;
    }

    public double getAdPoolCachePlacementEcpm() {
        return adPoolCachePlacementEcpm;
    }

    public void setAdPoolCachePlacementEcpm(double adPoolCachePlacementEcpm) {
        this.adPoolCachePlacementEcpm = adPoolCachePlacementEcpm;
    }

    public double getWinAdPoolCachePlacementEcpm() {
        return winAdPoolCachePlacementEcpm;
    }

    public void setWinAdPoolCachePlacementEcpm(double winAdPoolCachePlacementEcpm) {
        this.winAdPoolCachePlacementEcpm = winAdPoolCachePlacementEcpm;
    }

    public String getAdError() {
        return adError;
    }

    public void setAdError(String adError) {
        this.adError = adError;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public String getAdAppName() {
        return adAppName;
    }

    public void setAdAppName(String adAppName) {
        this.adAppName = adAppName;
    }

    public String getAdAppDeveloperName() {
        return adAppDeveloperName;
    }

    public void setAdAppDeveloperName(String adAppDeveloperName) {
        this.adAppDeveloperName = adAppDeveloperName;
    }

    public String getAdAppPackageName() {
        return adAppPackageName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public String getAdSdkPluginVersionName() {
        return adSdkPluginVersionName;
    }

    public void setAdSdkPluginVersionName(String adSdkPluginVersionName) {
        this.adSdkPluginVersionName = adSdkPluginVersionName;
    }

    public String getAdReflectionAbnormalClassName() {
        return adReflectionAbnormalClassName;
    }

    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
    }

    public Boolean getIsShowWithView() {
        return isShowWithView;
    }

    public void setIsShowWithView(Boolean isShowWithView) {
        this.isShowWithView = isShowWithView;
    }

    public Boolean getIsSameResource() {
        return isSameResource;
    }

    public void setIsSameResource(Boolean isSameResource) {
        this.isSameResource = isSameResource;
    }

    public Boolean getIsCilckSame() {
        return isCilckSame;
    }

    public void setIsCilckSame(Boolean isCilckSame) {
        this.isCilckSame = isCilckSame;
    }

    /**
     * Builds bidRange as low-high; for example, 10 and 50 give "10-50". Nothing checks the order,
     * so 50 and 10 give "50-10".
     */
    public void setBidRange(int low, int high) {
        this.bidRange = low + "-" + high;
    }

    /**
     * 请求到结果的耗时
     */
    public long getAdRequestTake() {
        // Example: start 1000 and finish 1450 give 450. A finish of 0, or any finish not after the
        // start, gives 0, so the value is never negative.
        return finishRequestTime > startRequestTime ? finishRequestTime - startRequestTime : 0L;
    }

    /**
     * 真实价格：有展示价格时为展示价格
     */
    public double getTrueEcpm() {
        // Example: reveal 8.0 and adEcpm 12.5 give 8.0, because a positive reveal wins even when
        // it is lower. A reveal of 0 or below falls back to 12.5.
        return adEcpmReveal > 0 ? adEcpmReveal : adEcpm;
    }

    /**
     * 以广告位配置生成的统计数据
     */
    public static StatisticsAdBean makeCommonStatisticsAdBean(PositionConfigBean bean) {
        StatisticsAdBean statBean = new StatisticsAdBean();
        // A null config gives a bean with every field at its default, because fillPositionConfig
        // returns early.
        statBean.fillPositionConfig(bean);
        return statBean;
    }

    public void fillPositionConfig(PositionConfigBean bean) {
        if (bean == null) {
            return;
        }
        // Copies position-level settings only; adPosId, sessionId and the placement fields keep
        // their earlier values.
        setAdPosDbId(bean.getCpAdPosId());
        setvAdPosId(bean.getVAdPosId());
        setvAdPosName(bean.getVadPosName());
        setAdPosName(bean.getAdPosName());
        setAdPositionType(bean.getAdPositionType());
        setAdPositionTypeName(bean.getAdPositionTypeName());
        setStgId(bean.getStgId());
        setStgName(bean.getStgName());
        setCrowdId(bean.getCrowdId());
        setAdModule(bean.getModuleId());
        setAdModuleName(bean.getModuleName());
        // The three values that mergeAdLimitStatisticsBean copies are all set here too, so running
        // both leaves the same result.
        setEcpmLimit(bean.getEcpmLimit());
        setAutoStrategyTypeConfig(bean.getAutoStrategyType());
    }

    /**
     * 代码位的配置字段
     */
    public void fillPositionItem(PositionConfigBean.PositionConfigItem item) {
        // item must not be null; unlike fillPositionConfig, this method has no guard.
        setPlacementId(item.getAdId());
        setSourceId(item.getAdPlatform());
        setAdType(item.getAdType());
        setProperty(item.getProperty());
        // The integer priority becomes its decimal text; for example, 3 becomes "3".
        setPriority(String.valueOf(item.getPriorityS()));
        setWeight(item.getWeightL());
        // adEcpm comes from getEcpmPrice and adEcpmReveal from getRevealEcpm, which are the two
        // inputs to getTrueEcpm.
        setAdEcpm(item.getEcpmPrice());
        setAdEcpmReveal(item.getRevealEcpm());
        setOpenShare(item.isOpenShare());
        // vAdPosId, stgId, crowdId and adPositionType are also set by fillPositionConfig. Calling
        // this method after it lets the placement's values win; calling it before lets the
        // position's values overwrite them.
        setvAdPosId(item.getVAdPosId());
        setStgId(item.getStgId());
        setCrowdId(item.getCrowdId());
        setAdPositionType(item.getAdPositionType());
    }

    /**
     * 上报用的属性
     */
    public JSONObject toJSONObject() {
        // Returns a new object on each call, so editing the result does not change the bean.
        JSONObject json = new JSONObject();
        try {
            // A null String field drops its key, because Android's org.json removes a mapping that
            // is put with null. Primitives such as weight are always present.
            json.put("session_id", sessionId);
            json.put("m_session_id", mSessionId);
            // The ad_scene key carries positionId, the product-side scene, not adPosId.
            json.put("ad_scene", positionId);
            json.put("ad_pos_id", adPosId);
            json.put("ad_pos_db_id", adPosDbId);
            json.put("v_ad_pos_id", vAdPosId);
            json.put("ad_pos_name", adPosName);
            json.put("ad_position_type", adPositionType);
            json.put("stg_id", stgId);
            json.put("stg_type", stgType);
            json.put("crowd_id", crowdId);
            json.put("ad_style", adStyle);
            json.put("source_id", sourceId);
            json.put("placement_id", placementId);
            json.put("priority", priority);
            json.put("weight", weight);
            json.put("ad_ecpm", adEcpm);
            json.put("ad_ecpm_reveal", adEcpmReveal);
            json.put("preload_type", preloadType);
            json.put("load_mode", loadMode);
            json.put("config_result_code", configResultCode);
            json.put("config_result_message", configResultMessage);
            // request_take is computed when the bean is serialised, so it reflects the times set
            // so far.
            json.put("request_take", getAdRequestTake());
            json.put("fill_count", fillCount);
            json.put("unit_request_num", unitRequestNum);
            json.put("unit_request_type", unitRequestType);
            json.put("use_local_stg", useLocalStg);
            json.put("ad_error", adError);
            // Merged last, so event data overrides any standard key of the same name. For example,
            // an ad_style entry here replaces the bean's adStyle.
            if (eventDataJsonObject != null) {
                Iterator<String> keys = eventDataJsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    json.put(key, eventDataJsonObject.opt(key));
                }
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
