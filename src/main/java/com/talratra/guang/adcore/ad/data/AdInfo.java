/*
 * Plain data holder for one ad: code id, position type, source type, session, strategy and source
 * ids, eCPM and app package, with getters and setters that only read or assign fields.
 */
package com.talratra.guang.adcore.ad.data;

import com.talratra.guang.adcore.global.AdSourceType;

//广告的基础数据,展示回调的数据_ADInfo在这个class
public class AdInfo {
    public String adAppPackageName;// 广告App包名
    public String adCodeId;// 广告位ID
    public int adPositionType;
    /**
     * Null until set, because no default is assigned.
     */
    public AdSourceType adSourceType;
    public String sessionId;
    public String stgId;
    public String sourceId;

    /**
     * Stored as given with no rounding; it is 0.0 when never set.
     */
    public double ecpm;
    /**
     * Boxed so it can stay null when never set; isSameResource then returns null, and unboxing
     * that into a boolean would throw.
     */
    public Boolean sameResource;

    // 是否发放奖励
    public boolean rewardVerify = true;

    public String getAdAppPackageName() {
        return adAppPackageName;
    }

    public String getAdCodeId() {
        return adCodeId;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public AdSourceType getAdSourceType() {
        return adSourceType;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getStgId() {
        return stgId;
    }

    /**
     * True by default until setRewardVerify changes it.
     */
    public boolean isRewardVerify() {
        return rewardVerify;
    }

    public Boolean isSameResource() {
        return sameResource;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public void setAdCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdSourceType(AdSourceType adSourceType) {
        this.adSourceType = adSourceType;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setIsSameResource(Boolean sameResource) {
        this.sameResource = sameResource;
    }

    public void setRewardVerify(boolean rewardVerify) {
        this.rewardVerify = rewardVerify;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    /**
     * 奖励广告校验发奖励的状态码
     */
    public interface REWARD_RESULT_CODE {
        int FAIL = -1; //校验发放奖励失败的状态码
        int UNKNOWN = 0;//未校验的状态
        int SUCCESS = 1;//校验发放奖励成功的状态码
    }
}
