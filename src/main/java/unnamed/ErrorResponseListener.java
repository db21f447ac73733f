/*
 * Volley error handler serving two callers, chosen by which constructor ran: kind 0 retries a
 * black-package upload through its manager, kind 1 reports a failed account binding to the login
 * callback and the task's tracker. The four generic fields hold different types per kind and are
 * cast back in onErrorResponse, so each constructor's argument order must match those casts.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.ali.IAliCallback;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.deviceActivate.BlackPkgBean;
import com.talratra.guang.deviceActivate.BlackPkgManager;
import com.talratra.guang.deviceActivate.controller.BlackPkgNetController;

import java.util.Objects;

public final class ErrorResponseListener implements Response.ErrorListener {
    public final Object owner;
    public final Object context;
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Kind 0: context, bean and controller are handed back to retryUpload as they were given.
     */
    public ErrorResponseListener(BlackPkgManager manager, Context context, BlackPkgBean blackPkgBean, BlackPkgNetController netController) {
        kind = 0;
        owner = manager;
        this.context = context;
        first = blackPkgBean;
        second = netController;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (kind) {
            case 0: {
                BlackPkgManager manager = (BlackPkgManager) owner;
                Objects.requireNonNull(manager);
                // The payload is read from the manager when the error arrives, not captured here,
                // so the retry sends whatever the manager holds at that moment.
                LogUtils.logi("ygsdk_USER_PKG", "BP-上传失败：" + manager.uploadPayload);
                manager.retryUpload(manager.uploadPayload, (Context) context, (BlackPkgBean) first, (BlackPkgNetController) second);
                break;
            }
            default: {
                // Only kind 1 uses the VolleyError; kind 0 ignores it.
                AliAuthTask authTask = (AliAuthTask) owner;
                IAliCallback callback = (IAliCallback) context;
                Objects.requireNonNull(authTask);
                String message = "服务器绑定支付宝失败原因 " + volleyError.toString();
                LogUtils.logi("xm_AliLoginService", message);
                // The login callback hears of the failure first. Then the binding is tracked as false with
                // the same message and the two strings given at construction.
                callback.onLoginFailure(message);
                authTask.reporter.trackBinding(false, message, (String) first, (String) second);
                break;
            }
        }

    }

    /**
     * Kind 1: first and second are strings passed unchanged to trackBinding after the message.
     */
    public ErrorResponseListener(AliAuthTask authTask, IAliCallback callback, String first, String second) {
        kind = 1;
        owner = authTask;
        context = callback;
        this.first = first;
        this.second = second;
    }
}
