/*
 * Runs one of three deferred jobs, chosen by the constructor used and recorded in type. Type 0
 * re-checks a waterfall controller after a code slot reports, type 1 sends an ad-source request
 * statistic, and type 2 shows a holder's stratify group on an activity. The constructors store the
 * captured objects untyped, and run casts them back according to type.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AbstractAdLoaderStratifyGroup;
import com.talratra.guang.adcore.ad.statistics.StatisticsHelp;
import com.talratra.guang.adcore.ad.statistics.bean.StatisticsAdBean;
import com.talratra.guang.adcore.core.YGAdHolder;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.Objects;

public final class AdLoadTask implements Runnable {
    /**
     * Selects the branch in run; each constructor sets it to 0, 1 or 2, and the casts in run rely
     * on target and argument matching that value.
     */
    public final int type;
    public final Object target;
    public final Object argument;
    public final int value;

    /**
     * For type 0, str names the reporting code slot and i only changes the log text: i=1 logs a
     * successful fill, i=0 or below a failed one.
     */
    public AdLoadTask(WaterfallAdController waterfallAdController, String str, int i) {
        this.type = 0;
        this.target = waterfallAdController;
        this.argument = str;
        this.value = i;
    }

    /**
     * The int comes before the String here, but both are handed back to adSourceRequestStatistic
     * in value, argument order.
     */
    public AdLoadTask(StatisticsAdBean statisticsAdBean, int i, String str) {
        this.type = 1;
        this.target = statisticsAdBean;
        this.value = i;
        this.argument = str;
    }

    /**
     * The int is passed unchanged as the second argument of the group's show call.
     */
    public AdLoadTask(YGAdHolder yGAdHolder, Activity activity, int i) {
        this.type = 2;
        this.target = yGAdHolder;
        this.argument = activity;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                WaterfallAdController waterfallAdController = (WaterfallAdController) this.target;
                String str = (String) this.argument;
                int i = this.value;
                // A null controller throws here, before the try, so the finally block that resets
                // fillStarted does not run.
                Objects.requireNonNull(waterfallAdController);
                try {
                    // Once the waterfall has an in-group winner, no further probing is done;
                    // returning still runs the finally.
                    if (waterfallAdController.earlyWinTriggered.get()) {
                        if (LogUtils.isLogEnable()) {
                            StringBuilder sb = new StringBuilder("代码位[");
                            sb.append(str);
                            sb.append("]");
                            sb.append(i > 0 ? "填充成功" : "填充失败");
                            LogUtils.logi(waterfallAdController.logTag, waterfallAdController.logPrefix + sb + "，瀑布流已产生组内竟胜结果，不需要再上/下探");
                        }
                        return;
                    }
                    // A null range means there is nothing to request.
                    int[] dropRange = waterfallAdController.computeDropRange();
                    if (dropRange == null) {
                        return;
                    }
                    waterfallAdController.requestRange(dropRange[0], dropRange[1]);
                    LogUtils.logi(waterfallAdController.logTag, waterfallAdController.logPrefix + "代码位[" + str + "]触发的检查完成");
                } finally {
                    // Runs on every exit from the try, including the early returns and exceptions,
                    // so fillStarted is cleared after each check.
                    waterfallAdController.fillStarted.compareAndSet(true, false);
                }
                // compareAndSet consumes a pending recheck only once, and it is skipped when an
                // early win now exists. The returns inside the try leave before this point, so
                // pendingRecheck stays set on those paths.
                if (waterfallAdController.pendingRecheck.compareAndSet(true, false) && !waterfallAdController.earlyWinTriggered.get()) {
                    LogUtils.logi(waterfallAdController.logTag, waterfallAdController.logPrefix + "补发一次下探事件，防止事件丢失");
                    // Re-sends the pending probe event through the controller's handler, as
                    // message 3 with arg1 -1, instead of running the check inline.
                    waterfallAdController.handler.obtainMessage(3, -1, 0, null).sendToTarget();
                }
                return;
            }
            case 1:
                StatisticsHelp.adSourceRequestStatistic((StatisticsAdBean) this.target, this.value, (String) this.argument);
                return;
            // Type 2 and any other value take this path.
            default:
                YGAdHolder yGAdHolder = (YGAdHolder) this.target;
                Activity activity = (Activity) this.argument;
                int showParam = this.value;
                String adLogTag = YGAdHolder.AD_LOG_TAG;
                // Nothing is shown once the holder is destroyed or while it has no stratify group.
                if (!yGAdHolder.isDestroy()) {
                    AbstractAdLoaderStratifyGroup abstractAdLoaderStratifyGroup = yGAdHolder.loaderStratifyGroup;
                    if (abstractAdLoaderStratifyGroup != null) {
                        // Both tracking calls use the group's session id and run before show.
                        yGAdHolder.adTracker.trackMShowInner(yGAdHolder, yGAdHolder.positionId, abstractAdLoaderStratifyGroup.getSessionId());
                        StatisticsHelp.trackMShowStart(yGAdHolder.positionId, yGAdHolder.loaderStratifyGroup.getSessionId());
                        yGAdHolder.loaderStratifyGroup.show(activity, showParam);
                    }
                }
                return;
        }
    }
}
