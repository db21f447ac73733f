/*
 * Mutable record for one ad holder's M_prepare, M_get and M_show events. It is filled field by
 * field through setters and read by StatisticsHelp.trackMPrepare, trackMGet and trackMShow, and by
 * adImpressionStatistic for its sessionId. The boxed fields hasCache, showTime, firstMGetTime and
 * mGetState stay null until set, which lets code tell never recorded apart from 0 or false. Two
 * values are derived: getRealPreTake from prepareTime and firstMGetTime, and resolveMGetState from
 * useLoadedAd and adConfigStatus. toJSONObject writes only a subset of the fields.
 */
package com.talratra.guang.adcore.ad.statistics.bean;

/**
 * M_prepare / M_get / M_show 打点数据，每个 AdHolder 一份
 */
public class AdPrepareStatisticsBean {

    /**
     * This field is written to JSON as m_session_id and returned by getTrackId. mSessionId and
     * loadSessionId are separate fields that toJSONObject does not write.
     */
    public String sessionId;
    public String mSessionId;
    /**
     * 本次加载的 sessionId
     */
    public String loadSessionId;
    public String adScene;
    public String adPosId;
    public String adPosName;
    /**
     * Written as ad_position_type; adPositionTypeName, vAdPosId, vAdPosName and adPosName are not
     * serialized here.
     */
    public int adPositionType;
    public String adPositionTypeName;
    public String vAdPosId;
    public String vAdPosName;
    public String stgId;
    public String stgName;
    /**
     * The crowd and auto-strategy fields are kept in memory only and are never written by
     * toJSONObject.
     */
    public String crowdId;
    public String targetCrowdId;
    public String autoStrategyId;
    public int autoStrategyType;
    public String autoStrategyVersion;
    /**
     * 0 请求时的配置，1 展示时的配置
     */
    public int configSource;
    /**
     * 1 有策略，2 无策略，3 加载完无广告，4 加载完有广告
     */
    public int adConfigStatus;
    /**
     * bidType through bidRange, every ecpm field except adEcpm, and the level counters except
     * requestingLevel and fillLevel are not written by toJSONObject.
     */
    public int bidType;
    public double adEcpm;
    public double adEcpmReveal;
    public double bidPriceMax;
    public String bidSourceIdMax;
    public String bidRange;
    public double cacheEcpm;
    public double realtimeEcpm;
    public double showEcpm;
    public String sourceId;
    public String placementId;
    /**
     * null means not yet determined; this field is not part of the JSON.
     */
    public Boolean hasCache;
    /**
     * Boxed so that an unset time is null rather than 0; toJSONObject does not include it.
     */
    public Long showTime;
    public int showStatus;
    /**
     * Written as show_success; showStatus beside it is not serialized.
     */
    public boolean showSuccess;
    /**
     * Written as error_code even when it is 0, because a primitive int is never null. errorMessage
     * is dropped from the JSON when null.
     */
    public int errorCode;
    public String errorMessage;
    public int responseCode;
    /**
     * fillCount is kept apart from fillLevel; only fill_level is serialized.
     */
    public int fillCount;
    public int fillLevel;
    public int lastPriorityS;
    public int requestingLevel;
    public int showRequestingLevel;
    /**
     * When true, resolveMGetState returns 1 whatever adConfigStatus holds.
     */
    public boolean useLoadedAd;
    public long unitRequestTake;
    /**
     * This is the base for both pre_take in the JSON and getRealPreTake. Both subtract it, so it
     * must come from the same clock as mGetTime and firstMGetTime.
     */
    public long prepareTime;
    /**
     * The latest M_get time. pre_take uses this value, while getRealPreTake uses the first one.
     */
    public long mGetTime;
    /**
     * null until the first M_get is recorded; getRealPreTake returns 0 while it is null.
     */
    public Long firstMGetTime;
    /**
     * While this is null, m_get_state is left out of the JSON. resolveMGetState computes a value
     * but does not store it here.
     */
    public Integer mGetState;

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

    public String getLoadSessionId() {
        return loadSessionId;
    }

    public void setLoadSessionId(String loadSessionId) {
        this.loadSessionId = loadSessionId;
    }

    public String getAdScene() {
        return adScene;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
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

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVAdPosName() {
        return vAdPosName;
    }

    public void setVAdPosName(String vAdPosName) {
        this.vAdPosName = vAdPosName;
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

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getTargetCrowdId() {
        return targetCrowdId;
    }

    public void setTargetCrowdId(String targetCrowdId) {
        this.targetCrowdId = targetCrowdId;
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

    public String getAutoStrategyVersion() {
        return autoStrategyVersion;
    }

    public void setAutoStrategyVersion(String autoStrategyVersion) {
        this.autoStrategyVersion = autoStrategyVersion;
    }

    public int getConfigSource() {
        return configSource;
    }

    public void setConfigSource(int configSource) {
        this.configSource = configSource;
    }

    public int getAdConfigStatus() {
        return adConfigStatus;
    }

    public void setAdConfigStatus(int adConfigStatus) {
        this.adConfigStatus = adConfigStatus;
    }

    public int getBidType() {
        return bidType;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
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

    public double getBidPriceMax() {
        return bidPriceMax;
    }

    public void setBidPriceMax(double bidPriceMax) {
        this.bidPriceMax = bidPriceMax;
    }

    public String getBidSourceIdMax() {
        return bidSourceIdMax;
    }

    public void setBidSourceIdMax(String bidSourceIdMax) {
        this.bidSourceIdMax = bidSourceIdMax;
    }

    public String getBidRange() {
        return bidRange;
    }

    public void setBidRange(String bidRange) {
        this.bidRange = bidRange;
    }

    public double getCacheEcpm() {
        return cacheEcpm;
    }

    public void setCacheEcpm(double cacheEcpm) {
        this.cacheEcpm = cacheEcpm;
    }

    public double getRealtimeEcpm() {
        return realtimeEcpm;
    }

    public void setRealtimeEcpm(double realtimeEcpm) {
        this.realtimeEcpm = realtimeEcpm;
    }

    public double getShowEcpm() {
        return showEcpm;
    }

    public void setShowEcpm(double showEcpm) {
        this.showEcpm = showEcpm;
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

    public Boolean getHasCache() {
        return hasCache;
    }

    public void setHasCache(Boolean hasCache) {
        this.hasCache = hasCache;
    }

    public Long getShowTime() {
        return showTime;
    }

    public void setShowTime(Long showTime) {
        this.showTime = showTime;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public boolean isShowSuccess() {
        return showSuccess;
    }

    public void setShowSuccess(boolean showSuccess) {
        this.showSuccess = showSuccess;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getFillCount() {
        return fillCount;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    public int getFillLevel() {
        return fillLevel;
    }

    public void setFillLevel(int fillLevel) {
        this.fillLevel = fillLevel;
    }

    public int getLastPriorityS() {
        return lastPriorityS;
    }

    public void setLastPriorityS(int lastPriorityS) {
        this.lastPriorityS = lastPriorityS;
    }

    public int getRequestingLevel() {
        return requestingLevel;
    }

    public void setRequestingLevel(int requestingLevel) {
        this.requestingLevel = requestingLevel;
    }

    public int getShowRequestingLevel() {
        return showRequestingLevel;
    }

    public void setShowRequestingLevel(int showRequestingLevel) {
        this.showRequestingLevel = showRequestingLevel;
    }

    public boolean isUseLoadedAd() {
        return useLoadedAd;
    }

    public void setUseLoadedAd(boolean useLoadedAd) {
        this.useLoadedAd = useLoadedAd;
    }

    public long getUnitRequestTake() {
        return unitRequestTake;
    }

    public void setUnitRequestTake(long unitRequestTake) {
        this.unitRequestTake = unitRequestTake;
    }

    public long getPrepareTime() {
        return prepareTime;
    }

    public void setPrepareTime(long prepareTime) {
        this.prepareTime = prepareTime;
    }

    public long getMGetTime() {
        return mGetTime;
    }

    public void setMGetTime(long mGetTime) {
        this.mGetTime = mGetTime;
    }

    public Long getFirstMGetTime() {
        return firstMGetTime;
    }

    public void setFirstMGetTime(Long firstMGetTime) {
        this.firstMGetTime = firstMGetTime;
    }

    public Integer getMGetState() {
        return mGetState;
    }

    public void setMGetState(Integer mGetState) {
        this.mGetState = mGetState;
    }

    /**
     * M_track 的标识：有 sessionId 即已开始跟踪
     */
    public String getTrackId() {
        return sessionId;
    }

    /**
     * 首次 M_get 距 M_prepare 的耗时
     */
    public long getRealPreTake() {
        // Example: prepareTime 1000 and firstMGetTime 1350 give 350. With no first M_get yet the
        // result is 0, and a first M_get earlier than the prepare time gives a negative value.
        return firstMGetTime != null ? firstMGetTime - prepareTime : 0L;
    }

    /**
     * M_get 时的状态：1 使用已加载的广告，3 加载完无广告，2 仍在加载
     */
    public Integer resolveMGetState() {
        if (useLoadedAd) {
            return 1;
        }
        // Example: useLoadedAd false and adConfigStatus 4 give 2, the same result as still
        // loading. Only status 3 maps to 3.
        return adConfigStatus == 3 ? 3 : 2;
    }

    /**
     * Builds a new object on each call, with the keys in a fixed order. A null value, such as an
     * unset errorMessage, leaves its key out, because Android's org.json removes a mapping that is
     * put with null.
     */
    public org.json.JSONObject toJSONObject() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("m_session_id", sessionId);
            json.put("ad_scene", adScene);
            json.put("ad_pos_id", adPosId);
            json.put("ad_position_type", adPositionType);
            json.put("stg_id", stgId);
            json.put("ad_config_status", adConfigStatus);
            json.put("requesting_level", requestingLevel);
            json.put("fill_level", fillLevel);
            json.put("use_loaded_ad", useLoadedAd);
            // mGetState is written as stored. A caller who wants the derived state must first set
            // it from resolveMGetState.
            json.put("m_get_state", mGetState);
            // Uses the latest mGetTime. For example, prepareTime 1000 and mGetTime 1600 give 600,
            // and while mGetTime is still 0 the value is -1000.
            json.put("pre_take", mGetTime - prepareTime);
            json.put("show_success", showSuccess);
            json.put("error_code", errorCode);
            json.put("error_message", errorMessage);
            // A NaN or infinite adEcpm throws JSONException. The catch ends filling at that point,
            // so source_id and placement_id are then missing.
            json.put("ad_ecpm", adEcpm);
            json.put("source_id", sourceId);
            json.put("placement_id", placementId);
        } catch (org.json.JSONException ignored) {
        }
        return json;
    }
}
