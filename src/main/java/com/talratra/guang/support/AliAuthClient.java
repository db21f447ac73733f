/*
 * Sends POST requests to the commerce pay and account services through the inherited request
 * builder: fetching an authorization sign, binding an Alipay account, and reporting a failed
 * Alipay app-pay result. Each method builds its URL from the new commerce host, a service name and
 * a path, then hands a JSON body and listeners to the builder. Results reach callers only through
 * the listeners they pass in, except the error report, whose listeners ignore the response.
 */
package com.talratra.guang.support;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.talratra.guang.base.net.BaseNetController;
import com.talratra.guang.base.net.NetSeverUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <dl>
 * <dt>AliAuthClient</dt>
 * <dd>Description:支付宝授权 api</dd>
 * </dl>
 */
public class AliAuthClient extends BaseNetController {

    public AliAuthClient(Context context) {
        super(context);
    }

    public void getAuthSign(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), "commerce_pay_service", "/api/auth/getSign");
        // Passes a null body, so the sign request carries only the URL and method; the reply
        // arrives at success as a JSONObject.
        requestBuilder()
                .Url(url)
                .Json(null)
                .Success(success)
                .Fail(error)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    /**
     * 绑定支付宝账户
     */
    public void bindAliAccount(String openid, String userId, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        JSONObject json = new JSONObject();
        // If put throws, the trace is printed and the request is still sent with whatever fields
        // were added.
        try {
            json.put("aliOpenId", openid);
            json.put("aliUserId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), "commerce_account_service", "/api/account/bindAli");
        requestBuilder()
                .Url(url)
                .Json(json)
                .Success(success)
                .Fail(error)
                .Method(Request.Method.POST)
                .build()
                .request();
    }


    @Override
    public String getFunName() {
        return "commerce_pay_service";
    }

    /**
     * 上报支付宝失败
     */
    public void reportAlipayError(String result, String orderId) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), "commerce_pay_service", "/api/sdk/error/alipay_trade_app_pay_response");
        JSONObject json = new JSONObject();
        try {
            json.put("alipayResult", result);
            json.put("orderId", orderId);
        } catch (JSONException e) {
            //Ignore
        }

        // The caller gets no outcome: both listeners here ignore what they receive, and the method
        // returns nothing.
        requestBuilder()
                .Url(url)
                .Json(json)
                .Success(new AliPayOrderListener())
                .Fail(new AliPayErrorListener())
                .Method(Request.Method.POST)
                .build()
                .request();
    }


}
