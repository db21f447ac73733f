/*
 * Wraps three account endpoints of the commerce_common_service backend as Volley JSON requests
 * built on BaseNetController. Each call resolves a path through getHostCommerceNew and hands the
 * caller's success and error listeners straight to the request builder, so results and failures
 * come back only through those listeners.
 */
package com.talratra.guang.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.talratra.guang.base.net.BaseNetController;

import org.json.JSONObject;

public class AccountNetController extends BaseNetController{

    public AccountNetController(Context context) {
        super(context);
    }

    /**
     * The base class uses this name to pick the service that the request host and path belong to.
     */
    @Override
    public String getFunName() {
        return "commerce_common_service";
    }

    /**
     * 查询账号状态
     */
    public void checkStatus(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // Status checks are read-only, so they use GET, while cancel and restore change state and
        // use POST.
        String url = getHostCommerceNew("/api/account/checkStatus");
        requestBuilder()
                .Url(url)
                .Success(success)
                .Fail(error)
                .Method(Request.Method.GET)
                .build().request();
    }

    /**
     * 注销账号，回答与查询账号状态相同
     */
    public void cancelAccount(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        String url = getHostCommerceNew("/api/account/cancelAccount");
        requestBuilder()
                .Url(url)
                .Success(success)
                .Fail(error)
                .Method(Request.Method.POST)
                .build().request();
    }

    /**
     * 恢复账号
     */
    public void restoreAccount(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        String url = getHostCommerceNew("/api/account/restoreAccount");
        requestBuilder()
                .Url(url)
                .Success(success)
                .Fail(error)
                .Method(Request.Method.POST)
                .build().request();
    }
}
