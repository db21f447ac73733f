/*
 * Success listener that casts the response to JSONObject, throwing ClassCastException for any
 * other type, and keeps nothing.
 */
package com.talratra.guang.support;

import com.android.volley.Response;

import org.json.JSONObject;

public class AliPayOrderListener implements Response.Listener {
    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        //no ops
    }
}
