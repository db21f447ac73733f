/*
 * Per-platform app id, key and secret, plus an optional boxed bid type.
 */
package com.talratra.guang.adcore.ad.loader.config;

/**
 * 服务器下发的广告平台媒体ID
 */
public class AdSourceIDConfig {

    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    /**
     * 竞价方式（GDT）
     */
    public Integer bidType;
}
