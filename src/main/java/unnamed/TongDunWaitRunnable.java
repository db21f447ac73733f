/*
 * Waits on a device-token latch for up to a configured timeout, or not at all when skipWait is
 * set, then runs the continuation. When YGSdk.isDebug() is true it logs whether the wait succeeded
 * or timed out, adding a timeout hint only when the device JSON lacks a "did" key. Whether the
 * wait succeeds, times out or throws, the continuation is run.
 */
package unnamed;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.deviceActivate.utils.AttributionCacheUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class TongDunWaitRunnable implements Runnable {
    public final boolean skipWait;
    public final CountDownLatch latch;
    public final JSONObject deviceJson;
    public final Runnable continuation;

    public TongDunWaitRunnable(boolean skipWait, CountDownLatch countDownLatch, JSONObject deviceJson, Runnable runnable) {
        this.skipWait = skipWait;
        this.latch = countDownLatch;
        this.deviceJson = deviceJson;
        this.continuation = runnable;
    }

    // Waits for the TongDun token up to the configured timeout, then always runs the continuation
    @Override
    public final void run() {
        boolean skipWait = this.skipWait;
        CountDownLatch countDownLatch = this.latch;
        JSONObject deviceJson = this.deviceJson;
        Runnable runnable = this.continuation;
        // With skipWait the timeout is zero, so await only reports whether the latch was already
        // counted down.
        long tongDunBlackBoxTimeout = !skipWait ? AttributionCacheUtils.getTongDunBlackBoxTimeout() : 0;
        String suffix = ")，直接发起归因";
        String timeoutHint = "数盟超时";
        boolean await;
        try {
            // await returns false when the timeout passes before the count reaches zero.
            await = countDownLatch.await(tongDunBlackBoxTimeout, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            if (YGSdk.isDebug()) {
                StringBuilder sb2 = new StringBuilder("等待");
                sb2.append(deviceJson.has("did") ? "" : timeoutHint);
                sb2.append("(");
                sb2.append(tongDunBlackBoxTimeout);
                sb2.append("ms");
                sb2.append(suffix);
                LogUtils.logw("ygsdk_USER", sb2.toString());
            }
            runnable.run();
            return;
        } catch (Throwable t) {
            if (YGSdk.isDebug()) {
                StringBuilder sb3 = new StringBuilder("等待");
                sb3.append(deviceJson.has("did") ? "" : timeoutHint);
                sb3.append("(");
                sb3.append(tongDunBlackBoxTimeout);
                sb3.append("ms");
                sb3.append(suffix);
                LogUtils.logw("ygsdk_USER", sb3.toString());
            }
            runnable.run();
            throw t;
        }
        if (YGSdk.isDebug()) {
            if (!await) {
                StringBuilder sb = new StringBuilder("等待");
                sb.append(deviceJson.has("did") ? "" : timeoutHint);
                sb.append("(");
                sb.append(tongDunBlackBoxTimeout);
                sb.append("ms");
                sb.append(suffix);
                LogUtils.logw("ygsdk_USER", sb.toString());
            } else {
                LogUtils.logi("ygsdk_USER", "异步拿数盟Token成功，发起归因");
            }
        }
        // Reached after success or timeout alike; the log above is skipped outside debug mode, but
        // this call is not.
        runnable.run();
    }
}
