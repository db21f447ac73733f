/*
 * Volley error listener that converts the VolleyError into a CommonResp through
 * CommonResp.dealByVolleyError and hands it to the wrapped error callback; the order status query
 * uses it.
 */
package com.talratra.guang.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.services.function.common.CallBackErrorListener;
import com.talratra.guang.base.services.function.common.CommonResp;

public class CommonErrorListener implements Response.ErrorListener {

    public final CallBackErrorListener errorListener;

    public CommonErrorListener(CallBackErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        errorListener.onError(CommonResp.dealByVolleyError(error));
    }
}
