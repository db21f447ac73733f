/*
 * Turns a Volley request error into an error log with the url and a single onFail call.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.ICommonRequestListener;
import com.talratra.guang.base.utils.log.LogUtils;

/**
 * Error listener of a bid request posted straight to the ad network: logs the url and hands the
 * message on to the request's listener.
 */
public final class RequestErrorListener implements Response.ErrorListener {

    public final String url;
    public final ICommonRequestListener listener;
    public final int type;

    public RequestErrorListener(String url, ICommonRequestListener listener, int type) {
        this.url = url;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.loge("ygsdk_NET_REQUEST", "请求失败：" + url + " " + error);
        // With a null listener the error is only logged; the message passed on may be null when
        // the error carries none.
        if (listener != null) {
            listener.onFail(error.getMessage());
        }
    }
}
