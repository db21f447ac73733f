/*
 * Wraps the caller's listeners for the app-start request. A positive retryDelay in the reply, in
 * milliseconds, schedules TaskDispatchRunnable on the UI thread with the same controller and
 * listeners, and that reply itself is dropped. When autoRequest is set, the reply is delivered
 * even if it asks for another retry.
 */
package unnamed;

import com.android.volley.Response;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;
import com.talratra.guang.deviceActivate.controller.DeviceActivateNetController;

import org.json.JSONObject;

/**
 * App-start response: when the server asks for a retry (its attribution is not ready yet) and this
 * was not already the retry, the request is sent once more after the given delay; otherwise the
 * result goes to the caller's listener.
 */
public final class DeviceActivateResponseListener implements Response.Listener<JSONObject> {
    public final DeviceActivateNetController controller;
    public final boolean isFirstTime;
    public final Response.Listener successListener;
    public final Response.ErrorListener errorListener;
    public final boolean autoRequest;

    public DeviceActivateResponseListener(DeviceActivateNetController controller, boolean isFirstTime, Response.Listener successListener,
                                          Response.ErrorListener errorListener, boolean autoRequest) {
        this.controller = controller;
        this.isFirstTime = isFirstTime;
        this.successListener = successListener;
        this.errorListener = errorListener;
        this.autoRequest = autoRequest;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResponse(JSONObject response) {
        // optLong gives 0 for a missing or non-numeric value, so no key means no retry. A value of
        // 1500 waits 1.5 s.
        long retryDelay = response.optLong("retryDelay", 0);
        if (retryDelay > 0 && !autoRequest) {
            LogUtils.logd("ygsdk_USER", "归因结果未就绪，" + retryDelay + "ms 后重试");
            ThreadUtils.runInUIThreadDelayed(new TaskDispatchRunnable(controller, successListener, errorListener), retryDelay);
            return;
        }
        // A null successListener drops the reply. In this listener, errorListener is only passed
        // on to the scheduled retry.
        if (successListener != null) {
            successListener.onResponse(response);
        }
    }
}
