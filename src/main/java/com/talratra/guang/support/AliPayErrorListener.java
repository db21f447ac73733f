/*
 * Ignores every Volley error it receives; AliAuthClient uses it for the Alipay error report.
 */
package com.talratra.guang.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AliPayErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
