/*
 * Same shape as the Alipay payment callback: no data on success, a code and message on failure.
 */
package com.talratra.guang.base.beans.wx;

/**
 * 微信支付回调
 */
public interface IWXPayCallBack {

    void paySuccess();

    void payFail(int code, String msg);
}
