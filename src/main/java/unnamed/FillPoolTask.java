/*
 * Runs one of several ad-holder jobs chosen by an action code, all working on the shared
 * YGAdHolder state. Codes 0 and 1 re-post themselves to the UI thread as codes 3 and 4. Codes 3
 * and 4 feed a stored high-value or bottom pool config into the holder's config-result listener as
 * a new session. Code 2 tears the holder down. Any other code clears the loading flag and, if no
 * load result was delivered, fails the requests waiting on the holder's virtual ad position.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.listener.SimpleAdListenerProxy;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.statistics.StatisticsHelp;
import com.talratra.guang.adcore.core.VAdRequestDispatchCenter;
import com.talratra.guang.adcore.core.YGAdHolder;
import com.talratra.guang.adcore.core.bean.BottomAdPoolItemHolder;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import java.util.List;

public final class FillPoolTask implements Runnable {
    public final int action;
    public final YGAdHolder holder;

    public FillPoolTask(YGAdHolder yGAdHolder, int i) {
        this.action = i;
        this.holder = yGAdHolder;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Codes 0 and 1 only move the work for codes 3 and 4 onto the UI thread.
                ThreadUtils.runInUIThread(new FillPoolTask(this.holder, 3));
                return;
            case 1:
                ThreadUtils.runInUIThread(new FillPoolTask(this.holder, 4));
                return;
            case 2: {
                YGAdHolder holder = this.holder;
                boolean recyclable = true;
                LogUtils.logd(holder.adWorkerLog, holder + " \u6267\u884c\u4e86destroy");
                // Teardown marks the holder destroyed and drops the outer listener before deciding
                // what to do with the loader, and it clears context and params at the end whatever
                // that decision was.
                holder.destroyed.set(true);
                SimpleAdListenerProxy proxy = holder.adListenerProxy;
                if (proxy != null) {
                    proxy.setAdListener(null);
                }
                AdLoader succeedLoader = holder.getSucceedLoader();
                if (succeedLoader != null) {
                    if (holder.getVAdPosId() != null) {
                        AdLoader currentLoader = holder.getSucceedLoader();
                        // a loader still held for a virtual ad position must not be recycled
                        if (currentLoader != null && !currentLoader.isHasTransferShow()
                                && (currentLoader.isCache() || currentLoader.isVADPosIdRequest())) {
                            recyclable = false;
                        }
                    }
                    // The loader is destroyed only when it is recyclable and isHasTransferShow()
                    // is true, otherwise it is kept.
                    if (!recyclable) {
                        LogUtils.logd(holder.adWorkerLog,
                                holder + " \u865a\u62df\u5e7f\u544a\u4f4d\u5728\u7528\uff0c\u522b\u56de\u6536\u5e7f\u544a");
                    } else if (succeedLoader.isHasTransferShow()) {
                        LogUtils.logd(holder.adWorkerLog, holder + " \u9500\u6bc1\u5e7f\u544a " + succeedLoader);
                        succeedLoader.getParentAdLoaderStratifyGroup();
                        succeedLoader.destroy();
                    }
                }
                holder.context = null;
                holder.params = null;
                return;
            }
            case 3: {
                YGAdHolder holder = this.holder;
                if (holder.highEcpmItem != null) {
                    String sessionId = StatisticsHelp.randomSessionId();
                    // The session start time is highEcpmPoolTime, the time stored with the pool
                    // item, not the current uptime used by code 4.
                    holder.getUnitState(sessionId).setConfigRequestStartTime(holder.highEcpmPoolTime);
                    if (holder.highEcpmItem.isSuccess()) {
                        // The stored item goes through the same listener a live config request
                        // would use, and a failed item passes code -1 with its own error message.
                        new YGAdHolder.ConfigResultListener(holder, sessionId).onGetConfigSuccess(holder.highEcpmItem);
                    } else {
                        new YGAdHolder.ConfigResultListener(holder, sessionId).onGetConfigFail(-1, holder.highEcpmItem.errorMsg);
                    }
                } else {
                    // Without a stored item the caller is failed directly, and with no proxy
                    // nothing is reported.
                    SimpleAdListenerProxy proxy = holder.adListenerProxy;
                    if (proxy != null) {
                        proxy.onAdFailed("\u586b\u5145\u9ad8\u4ef7\u503c\u5e7f\u544a\u6c60\u914d\u7f6e\u4e3a\u7a7a");
                    }
                }
                return;
            }
            case 4: {
                YGAdHolder holder = this.holder;
                LogUtils.logd(holder.adWorkerLog, "startFillBottomAdPoolMode");
                BottomAdPoolItemHolder bottomAdPool = holder.bottomPoolConfig;
                // A missing holder config or a missing item inside it both take the failure path.
                if (bottomAdPool != null && bottomAdPool.getItem() != null) {
                    String sessionId = StatisticsHelp.randomSessionId();
                    holder.getUnitState(sessionId).setConfigRequestStartTime(SystemClock.uptimeMillis());
                    if (holder.bottomPoolConfig.getItem().isSuccess()) {
                        new YGAdHolder.ConfigResultListener(holder, sessionId).onGetConfigSuccess(holder.bottomPoolConfig.getItem());
                    } else {
                        new YGAdHolder.ConfigResultListener(holder, sessionId).onGetConfigFail(-1, holder.bottomPoolConfig.getItem().errorMsg);
                    }
                } else {
                    SimpleAdListenerProxy proxy = holder.adListenerProxy;
                    if (proxy != null) {
                        proxy.onAdFailed("\u586b\u5145\u515c\u5e95\u5e7f\u544a\u6c60\u914d\u7f6e\u4e3a\u7a7a");
                    }
                }
                return;
            }
            default: {
                YGAdHolder holder = this.holder;
                // compareAndSet clears the loading flag only if it is still set, so a finished
                // load is left as it is.
                holder.loading.compareAndSet(true, false);
                if (!holder.loadCallbackDone) {
                    VAdRequestDispatchCenter center = VAdRequestDispatchCenter.SingletonHolder.instance;
                    String vAdPosId = holder.getVAdPosId();
                    if (vAdPosId != null) {
                        // Each waiting request is failed through its own holder's listener, and
                        // the position's entry is removed even when no list was returned.
                        List<VAdRequestDispatchCenter.DispatchRequest> list = center.takePendingRequests(holder);
                        if (list != null) {
                            for (VAdRequestDispatchCenter.DispatchRequest request : list) {
                                request.adHolder.getADListener().onAdFailed("\u52a0\u8f7d\u8d85\u65f6");
                            }
                        }
                        center.pendingRequests.remove(vAdPosId);
                    }
                }
                return;
            }
        }
    }
}
