/*
 * Each constant carries the fragment that goes into a log tag; value and getValue return the same
 * string.
 */
package com.talratra.guang.base.log;

/**
 * 日志分类，value 为日志tag中包含的片段（tag形如 "ygsdk_USER"）
 */
public enum LogConfigE {
    USER_TAG("_USER"),
    AD_LOAD("_AD_LOAD"),
    /**
     * The name and the fragment differ here: AUTO_AD_LOAD maps to "_AUTO_STG".
     */
    AUTO_AD_LOAD("_AUTO_STG"),
    HIGH_ECPM("_AD_HIGH_ECPM"),
    AD_SOURCE("_AD_SOURCE"),
    /**
     * This is the only fragment that ends with an underscore.
     */
    AD_STATIST_LOG("_AD_STATIST_"),
    AD_STAT_UPLOAD_TAG("_AD_STAT_UPLOAD"),
    RECORD_AD_SHOW_COUNT("_RECORD_AD_SHOW_COUNT"),
    NET_REQUEST("_NET_REQUEST"),
    INNER_SENSORS_DATA("_INNER_SENSORS_DATA"),
    WIND_CONTROL("_WIND_CONTROL"),
    BEHAVIOR("_BEHAVIOR"),
    PUSH("_PUSH"),
    AD_LOADER_INTERCEPT("_AD_LOADER_INTERCEPT"),
    AD_CACHE_NOTIFY("_AD_CACHE_NOTIFY"),
    AD_CACHE_POOL("_AD_CACHE_POOL");

    public final String value;

    LogConfigE(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
