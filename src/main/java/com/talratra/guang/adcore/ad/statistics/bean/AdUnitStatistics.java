/*
 * Mutable per-session state for one ad position request: counters, timestamps and flags kept
 * beside a StatisticsAdBean that carries the unit's analytics fields. It has no logic of its own.
 * Every field is public and also has a plain getter and setter, so any holder can read or change
 * it directly.
 */
package com.talratra.guang.adcore.ad.statistics.bean;

/**
 * 一次广告位请求（sessionId）的 Unit 统计状态
 */
public class AdUnitStatistics {

    /**
     * 配置返回后的 Unit 打点数据
     */
    public StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
    /**
     * unitRequestNum, fillCount, autoConfigWtfCount and unitRequestType share names with
     * StatisticsAdBean fields. Only that bean's fill_count, unit_request_num and unit_request_type
     * reach its JSON.
     */
    public int unitRequestNum;
    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean uploaded;
    public long configRequestStartTime;
    public long unitStartTime;
    public int fillCount;
    public int autoConfigWtfCount;
    public String unitRequestType;
    /**
     * 超时失败时延后上报 M_show
     */
    public boolean delayMShow;
    public boolean sourceRequestUpload;

    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsAdBean;
    }

    /**
     * Accepts null, after which getStatisticsAdBean() returns null instead of the bean created
     * with the object.
     */
    public void setStatisticsAdBean(StatisticsAdBean statisticsAdBean) {
        this.statisticsAdBean = statisticsAdBean;
    }

    public int getUnitRequestNum() {
        return unitRequestNum;
    }

    public void setUnitRequestNum(int unitRequestNum) {
        this.unitRequestNum = unitRequestNum;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public long getConfigRequestStartTime() {
        return configRequestStartTime;
    }

    public void setConfigRequestStartTime(long configRequestStartTime) {
        this.configRequestStartTime = configRequestStartTime;
    }

    public long getUnitStartTime() {
        return unitStartTime;
    }

    public void setUnitStartTime(long unitStartTime) {
        this.unitStartTime = unitStartTime;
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

    public String getUnitRequestType() {
        return unitRequestType;
    }

    public void setUnitRequestType(String unitRequestType) {
        this.unitRequestType = unitRequestType;
    }

    public boolean isDelayMShow() {
        return delayMShow;
    }

    public void setDelayMShow(boolean delayMShow) {
        this.delayMShow = delayMShow;
    }

    public boolean isSourceRequestUpload() {
        return sourceRequestUpload;
    }

    public void setSourceRequestUpload(boolean sourceRequestUpload) {
        this.sourceRequestUpload = sourceRequestUpload;
    }

}
