/*
 * Volley success listener for order status queries: it maps the response JSON onto
 * FunctionInnerBuy.OrderStatus with fastjson and passes the result to the caller's listener.
 */
package com.talratra.guang.support;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.base.services.function.common.CallBackErrorListener;
import com.talratra.guang.base.services.function.common.CallBackListener;

import org.json.JSONObject;

import unnamed.CallbackErrorUtils;

public class OrderStatusListener implements Response.Listener {

    public final CallBackListener listener;
    public final CallBackErrorListener errorListener;

    public OrderStatusListener(CallBackListener listener, CallBackErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // The org.json object is serialized back to a string so that fastjson can bind it to the
        // OrderStatus type.
        FunctionInnerBuy.OrderStatus status = JSON.parseObject(jsonObject.toString(), FunctionInnerBuy.OrderStatus.class);
        if (status != null) {
            listener.onSuccess(status);
            return;
        }
        // Reached when fastjson returns null; reported as -1 through the error callback.
        CallbackErrorUtils.notifyError(-1, "下发数据异常", errorListener);
    }
}
