/*
 * A plain holder for WeChat payment fields. The package value lives in replacePackage because
 * package is a Java keyword and cannot be a field name.
 */
package com.talratra.guang.pack.bean;

/**
 * 服务端给出的微信支付参数（字段名与 JSON 相同）
 */
public class AppWXPayBean {

    public String appid;
    public String partnerId;
    public String prepayId;
    /** 支付请求里的 package 字段 */
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
