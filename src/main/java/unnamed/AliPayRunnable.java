/*
 * Built with the provider, the paying activity, the signed order string, the callback and the
 * order id, and run on a worker thread. The status and memo are read once from the result map. A
 * failure is reported to the provider's login manager from the worker, with the whole result as
 * JSON and the order id, and the outcome is then posted to the UI thread.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.talratra.guang.base.beans.ali.IAliPayCallBack;
import com.talratra.guang.base.utils.thread.ThreadUtils;
import com.talratra.guang.support.AliSdkProviderImpl;

import java.util.Map;

/**
 * Runs the Alipay payment off the UI thread; the result goes to the callback on the UI thread.
 * Status 9000 is paid, any other status is reported as a failure with that code.
 */
public final class AliPayRunnable implements Runnable {
    public final AliSdkProviderImpl provider;
    public final Activity activity;
    public final String orderInfo;
    public final IAliPayCallBack callback;
    public final String orderId;

    public AliPayRunnable(AliSdkProviderImpl provider, Activity activity, String orderInfo, IAliPayCallBack callback, String orderId) {
        this.provider = provider;
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.callback = callback;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
        // A null result map gives a null status and memo, and that counts as a failure.
        final String status = result != null ? result.get("resultStatus") : null;
        final String memo = result != null ? result.get("memo") : null;
        if (!"9000".equals(status)) {
            provider.aliLoginManager.reportAlipayError(JSON.toJSONString(result), orderId);
        }
        ThreadUtils.runInUIThread(() -> {
            // A null callback only skips delivery, because the error report above has already been
            // sent from the worker.
            if (callback == null) {
                return;
            }
            if ("9000".equals(status)) {
                callback.paySuccess();
            } else {
                // The status string becomes the fail code: "6001" gives 6001, while a null or
                // non-numeric status makes parseInt throw and gives -1.
                int code;
                try {
                    code = Integer.parseInt(status);
                } catch (NumberFormatException e) {
                    code = -1;
                }
                callback.payFail(code, memo);
            }
        });
    }
}
