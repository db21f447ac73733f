/*
 * Built with the request listener and a type number that only tags the warning log. The message
 * passed to onFail is the VolleyError's message. It is null when the error is null or carries no
 * message, and the log then shows "null".
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.ICommonRequestListener;
import com.talratra.guang.base.utils.log.LogUtils;

/**
 * Reports a failed config request to the request listener with the error's message.
 */
public final class ConfigErrorListener implements Response.ErrorListener {
    public final ICommonRequestListener listener;
    public final int type;

    public ConfigErrorListener(ICommonRequestListener listener, int type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String message = error != null ? error.getMessage() : null;
        LogUtils.logw("ygsdk_NET_REQUEST", "配置请求失败[" + type + "]：" + message);
        if (listener != null) {
            listener.onFail(message);
        }
    }
}
