/*
 * A plain record of one successful bid: session ids, position ids and type, eCPM, source type,
 * whether it was shown and when it was requested.
 */
package com.talratra.guang.pack.bean;

/**
 * 一种广告位类型上最近一次加载成功的竞价记录，按 JSON 持久化
 */
public class BidRecordBean {

    public String sessionId;
    /** 广告源这次加载的 sessionId */
    public String sourceSessionId;
    public String adPosId;
    public String adPositionId;
    public int adPosType;
    /**
     * Stored as a double, without rounding or unit conversion in this class.
     */
    public double ecpm;
    public String sourceType;
    /**
     * Set only through the constructor or direct field writes; nothing here updates it after a
     * show.
     */
    public boolean isShowed;
    public long requestTime;

    /**
     * Leaves the defaults (null, 0, false) for code that fills the fields one by one.
     */
    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String adPosId, String adPositionId, int adPosType,
                         double ecpm, String sourceType, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.adPosId = adPosId;
        this.adPositionId = adPositionId;
        this.adPosType = adPosType;
        this.ecpm = ecpm;
        this.sourceType = sourceType;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
