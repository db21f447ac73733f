/*
 * Two-string payload that collectError sends as scene and error_msg.
 */
package com.talratra.guang.adcore.ad.statistics.bean;

/**
 * 采集的场景异常
 */
public class ErrorInfoBean {

    public String scene;
    public String errorMsg;
}
