/*
 * Payment success carries no data; failure carries a code and a message.
 */
package com.talratra.guang.base.beans.ali;

/**
 * 支付宝支付回调
 */
public interface IAliPayCallBack {

    void paySuccess();

    void payFail(int code, String msg);
}
