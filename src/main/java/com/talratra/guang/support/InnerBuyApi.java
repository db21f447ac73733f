/*
 * Sends commerce payment service requests. Every public call builds a JSON body with json(), and
 * post() turns it into a POST under this controller's service name. The caller's listeners are
 * passed straight to the request. No state is kept between calls, and responses reach only those
 * listeners.
 */
package com.talratra.guang.support;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.Response;
import com.talratra.guang.base.net.BaseNetController;
import com.talratra.guang.base.net.NetSeverUtils;
import com.talratra.guang.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商业化下单服务的请求：全局用户、绑定手机号、商品列表、下单、订阅、订单状态与历史
 * <p>
 * The /api/innerBuy/* paths are made up: no caller names the real ones.
 */
public class InnerBuyApi extends BaseNetController {

    public InnerBuyApi(Application application) {
        super(application);
    }

    @Override
    public String getFunName() {
        return "commerce_pay_service";
    }

    /**
     * NetSeverUtils joins the host, service name and path, so every path here lands under
     * commerce_pay_service.
     */
    public String url(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), path);
    }

    public void post(String path, JSONObject json, Response.Listener success, Response.ErrorListener error) {
        requestBuilder()
                .Url(url(path))
                .Json(json)
                .Success(success)
                .Fail(error)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    /**
     * Arguments are read as key, value pairs. Keys must be Strings, a null value drops its key,
     * and an odd trailing key is ignored. For example, json("userId", null, "commodityNum", 2)
     * gives {"commodityNum":2}.
     */
    public static JSONObject json(Object... keyValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                if (keyValues[i + 1] != null) {
                    json.put((String) keyValues[i], keyValues[i + 1]);
                }
            }
        } catch (JSONException e) {
            // If org.json rejects a value, such as a NaN number, the error is logged and the pairs
            // after it are not added, because the try block surrounds the whole loop.
            LogUtils.loge("ygsdk_INNER_BUY", e);
        }
        return json;
    }

    public void requestGlobalUser(Response.Listener listener, GlobalUserErrorListener errorListener) {
        // The body is still sent, as an empty JSON object.
        post("/api/innerBuy/globalUser", json(), listener, errorListener);
    }

    public void bindPhone(String phone, Response.Listener listener, BindPhoneErrorListener errorListener) {
        post("/api/innerBuy/bindPhone", json("phone", phone), listener, errorListener);
    }

    public void requestCommodityList(String type, Response.Listener listener, Response.ErrorListener errorListener) {
        post("/api/innerBuy/commodityList", json("type", type), listener, errorListener);
    }

    public void requestOrderHistoryList(String userId, Response.Listener listener, Response.ErrorListener errorListener) {
        post("/api/innerBuy/orderHistory", json("userId", userId), listener, errorListener);
    }

    public void requestOrderStatus(String orderId, Response.Listener listener, CommonErrorListener errorListener) {
        post("/api/innerBuy/orderStatus", json("orderId", orderId), listener, errorListener);
    }

    public void requestOrder(String userId, String commodityId, int commodityNum, int payType, String extra,
                             Response.Listener listener, Response.ErrorListener errorListener) {
        // Numbers are boxed as JSON numbers. A null extra leaves that key out of the order body.
        post("/api/innerBuy/order", json("userId", userId, "commodityId", commodityId, "commodityNum", commodityNum,
                "payType", payType, "extra", extra), listener, errorListener);
    }

    public void requestSubscribe(String userId, String commodityId, int payType, Response.Listener listener,
                                 Response.ErrorListener errorListener) {
        // Builds the same body as an order, minus the quantity and extra fields.
        post("/api/innerBuy/subscribe", json("userId", userId, "commodityId", commodityId, "payType", payType), listener, errorListener);
    }
}
