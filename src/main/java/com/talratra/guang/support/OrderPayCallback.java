/*
 * Turns WeChat pay outcomes for one in-app order into caller notifications: each outcome is
 * logged, passed to the holder's error or success listener, then tracked with the holder's manager
 * and pay type.
 */
package com.talratra.guang.support;

import com.talratra.guang.base.beans.wx.IWXPayCallBack;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.debug.LogMts;

import unnamed.CallbackErrorUtils;

/**
 * 封装一些订单支付过程的回调定义
 */
public class OrderPayCallback implements IWXPayCallBack {

    public final OrderCallbackHolder listener;
    public final String orderId;

    public OrderPayCallback(OrderCallbackHolder responseListener, String orderId) {
        this.listener = responseListener;
        this.orderId = orderId;
    }

    @Override
    public void payFail(int code, String errMsg) {
        LogMts.innerBuyOrderFailure(code, errMsg);

        // The caller is notified before tracking, so a failure while tracking comes after the
        // listener has run.
        CallbackErrorUtils.notifyError(code, errMsg, listener.errorListener);

        OrderCallbackHolder h = listener;
        InnerBuyManager.trackPayResult(h.manager, orderId, h.payType, code, errMsg);
    }

    @Override
    public void paySuccess() {
        LogMts.innerBuyOrderSuccess(orderId);

        FunctionInnerBuy.OrderResult or = new FunctionInnerBuy.OrderResult();
        or.setOrderId(orderId);
        listener.successListener.onSuccess(or);

        OrderCallbackHolder h = listener;
        // Success is tracked as code 200 with an empty message, while payFail tracks the code it
        // received.
        InnerBuyManager.trackPayResult(h.manager, orderId, h.payType, 200, "");
    }

}
