/*
 * Asks the common service whether there are new in-app messages, using a POST with an empty JSON
 * body. The JSON answer and any error go straight to the caller's listeners.
 */
package com.talratra.guang.support;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.talratra.guang.base.net.BaseNetController;
import com.talratra.guang.base.net.NetSeverUtils;

import org.json.JSONObject;

/**
 * 站内消息是否有新消息的请求
 * <p>
 * The /api/message/hasNew path is made up: no caller names the real one.
 */
public class MessageFetcher extends BaseNetController {

    public MessageFetcher(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // This name is both the controller's service name and the segment passed to getUrl when
        // building the request URL.
        return "commerce_common_service";
    }

    public void requestNewMessage(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requestBuilder()
                .Url(NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), "/api/message/hasNew"))
                .Json(new JSONObject())
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }
}
