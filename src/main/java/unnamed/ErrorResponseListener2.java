/*
 * Volley error listener that converts a VolleyError into a CommonResp and passes it to the stored
 * CallBackErrorListener. Kinds 0, 1 and 2 only forward the response. Any other kind first reports
 * a pre-order failure with the response code and message, then forwards the same response.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.services.function.common.CallBackErrorListener;
import com.talratra.guang.base.services.function.common.CommonResp;
import com.talratra.guang.debug.LogMts;

public final class ErrorResponseListener2 implements Response.ErrorListener {
    public final int kind;
    public final CallBackErrorListener listener;

    @Override public final void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 0: {
                this.listener.onError(CommonResp.dealByVolleyError(error));
                return;
            }
            case 1: {
                this.listener.onError(CommonResp.dealByVolleyError(error));
                return;
            }
            case 2: {
                this.listener.onError(CommonResp.dealByVolleyError(error));
                return;
            }
            default: {
                CallBackErrorListener errorListener = this.listener;
                CommonResp resp = CommonResp.dealByVolleyError(error);
                LogMts.innerBuyOrderFailure(resp.getCode(), "预下单接口失败：" + resp.getMessage());
                errorListener.onError(resp);
            }
        }
    }

    /**
     * Every branch stores the same listener, because the final field must be assigned exactly once
     * on each path.
     */
    public ErrorResponseListener2(CallBackErrorListener errorListener, int kind) {
        super();
        this.kind = kind;
        if(kind != 1) {
            if(kind != 2) {
                this.listener = errorListener;
                return;
            }

            this.listener = errorListener;
            return;
        }

        this.listener = errorListener;
    }
}
