/*
 * Volley error listener for the global user request that reports a failure as a success: the
 * callback receives a GlobalUser with user id 0 and an empty phone, and nothing is cached.
 */
package com.talratra.guang.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.base.services.function.common.CallBackListener;

public class GlobalUserErrorListener implements Response.ErrorListener {

    public final CallBackListener listener;

    public GlobalUserErrorListener(CallBackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        FunctionInnerBuy.GlobalUser user = new FunctionInnerBuy.GlobalUser();
        user.setUserId(0);
        user.setPhone("");
        listener.onSuccess(user);
    }
}
