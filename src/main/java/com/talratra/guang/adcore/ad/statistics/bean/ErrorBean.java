/*
 * Three-string payload that collectError sends as ad_pos_id, description and content.
 */
package com.talratra.guang.adcore.ad.statistics.bean;

/**
 * 采集的缓存异常
 */
public class ErrorBean {

    public String positionId;
    public String description;
    public String cacheContent;
}
