/*
 * Routes an Alipay payment result back to an in-app purchase order. Each outcome is logged,
 * forwarded to the listeners held by the owner, and tracked with the order id and pay type.
 */
package com.talratra.guang.support;

import com.talratra.guang.base.beans.ali.IAliPayCallBack;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.debug.LogMts;

import unnamed.CallbackErrorUtils;

public class InnerBuyOrderPayCallback implements IAliPayCallBack {
    public final OrderCallbackHolder owner;
    public final String orderId;

    public InnerBuyOrderPayCallback(OrderCallbackHolder owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public void payFail(int code, String error) {
        LogMts.innerBuyOrderFailure(code, error);
        CallbackErrorUtils.notifyError(code, error, owner.errorListener);
        // A failure is tracked with the payment's own code and message.
        InnerBuyManager.trackPayResult(owner.manager, orderId, owner.payType, code, error);
    }

    @Override
    public void paySuccess() {
        LogMts.innerBuyOrderSuccess(orderId);
        FunctionInnerBuy.OrderResult result = new FunctionInnerBuy.OrderResult();
        result.setOrderId(orderId);
        owner.successListener.onSuccess(result);
        // A success is tracked with code 200 and an empty message, after the success listener has
        // run.
        InnerBuyManager.trackPayResult(owner.manager, orderId, owner.payType, 200, "");
    }
}
