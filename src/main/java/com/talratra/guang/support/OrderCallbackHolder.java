/*
 * Abstract success listener for an order request. It carries what a subclass needs to finish the
 * purchase: the manager, the pay type, and the caller's result and error callbacks. All fields are
 * fixed at construction, and onResponse is left to subclasses.
 */
package com.talratra.guang.support;

import com.android.volley.Response;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.base.services.function.common.CallBackErrorListener;
import com.talratra.guang.base.services.function.common.CallBackListener;

/**
 * 下单接口的应答：拉起支付后，支付结果经它回到下单的调用方
 */
public abstract class OrderCallbackHolder implements Response.Listener {

    public final InnerBuyManager manager;
    /** 支付方式：1 微信，2 支付宝 */
    public final int payType;
    public final CallBackListener<FunctionInnerBuy.OrderResult> successListener;
    public final CallBackErrorListener errorListener;

    public OrderCallbackHolder(InnerBuyManager manager, int payType,
                               CallBackListener<FunctionInnerBuy.OrderResult> successListener, CallBackErrorListener errorListener) {
        this.manager = manager;
        this.payType = payType;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }
}
