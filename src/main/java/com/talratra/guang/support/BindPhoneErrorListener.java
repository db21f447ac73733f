/*
 * Volley error listener for phone binding: it turns any network failure into a CommonResp with
 * code 500 and the error's message, and passes it to the caller's error callback.
 */
package com.talratra.guang.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.services.function.common.CallBackErrorListener;
import com.talratra.guang.base.services.function.common.CommonResp;

public class BindPhoneErrorListener implements Response.ErrorListener {

    public final CallBackErrorListener errorListener;

    public BindPhoneErrorListener(CallBackErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        errorListener.onError(new CommonResp(500, error.getMessage()));
    }
}
