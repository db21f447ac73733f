/*
 * Application-wide activity lifecycle callbacks that keep a weak reference to the latest created,
 * started or resumed activity and count started activities to detect moves between foreground and
 * background. The first start from a count of zero notifies the device-activation manager, posts a
 * foreground event and checks delayed login. The stop that brings the count back to zero posts a
 * background event. Create, start and stop are also forwarded to an optional usage timer.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.talratra.guang.UsageTimeListener;
import com.talratra.guang.adcore.ad.loader.user.UserManagement;
import com.talratra.guang.adcore.core.YGSdkParams;
import com.talratra.guang.base.services.IUserProvider;
import com.talratra.guang.base.services.ModuleProvider;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.deviceActivate.DeviceActivateManagement;
import com.talratra.guang.model.event.NotifyChangeForegroundEvent;
import com.talratra.guang.standard.CheckMarketStandardUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Shared by all instances. It is weak, so a tracked activity can still be garbage-collected
     * after it goes away.
     */
    public static WeakReference<Activity> topActivity;

    public boolean firstLaunch = true;
    public int startedCount;


    /**
     * Null when no activity name is configured, and every callback checks for null before
     * forwarding to it.
     */
    public final UsageTimeListener usageTimer;  // 仅监听一个界面

    public ActivityLifecycleTracker(YGSdkParams params) {
        String activityFullName = null;
        if (params != null) {
            activityFullName = params.getListenUsageTimeActivityFullName();
        }
        // A null params object or an empty name turns usage timing off.
        if (TextUtils.isEmpty(activityFullName)) {
            // 不监听任何界面
            usageTimer = null;
        } else {
            // 监听指定的界面
            usageTimer = new UsageTimeListener(activityFullName);
        }
    }

    /**
     * Makes topActivity point at the given activity. A reference to a different activity is
     * cleared first, so the null check below passes and a new reference replaces it. If it already
     * holds this activity, nothing changes.
     */
    public final void trackActivity(Activity activity) {
        if (topActivity != null && topActivity.get() != activity) {
            topActivity.clear();
        }
        if (topActivity == null || topActivity.get() == null) {
            topActivity = new WeakReference<>(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtils.logi("ActivityLifecycle", "onActivityCreated " + activity.getLocalClassName());
        trackActivity(activity);
        if (usageTimer != null) {
            usageTimer.onActivityCreated(activity);
        }
        if (firstLaunch) {
            firstLaunch = false;
        }
    }

    @Override public void onActivityStarted(Activity activity) {
        LogUtils.logi("ActivityLifecycle", "onActivityStarted " + activity.getLocalClassName());
        trackActivity(activity);
        // Counted before the check and before forwarding, so the timer sees a count that includes
        // this activity. For example, A starts (1, foreground work runs), B starts (2), A stops
        // (1), then B stops (0, background event).
        startedCount++;
        if (startedCount == 1) {  // 判定应用第一次从后台切换到前台
            DeviceActivateManagement.getInstance().deviceActivateChangeToForeground();
            EventBus.getDefault().post(new NotifyChangeForegroundEvent(1));

            IUserProvider provider = ModuleProvider.getProvider(IUserProvider.class);
            provider.checkDelayLogin(); // 检查是否需要延迟登录
        }

        if (usageTimer != null) {
            usageTimer.onActivityStarted(activity, startedCount);
        }
    }

    @Override public void onActivityResumed(Activity activity) {
        LogUtils.logi("ActivityLifecycle", "onActivityResumed " + activity.getLocalClassName());
        trackActivity(activity);
        // Both steps run on every resume, so returning to an already started activity repeats the
        // check and counts another operation.
        CheckMarketStandardUtil.autoCheck(activity);

        // 对界面的操作次数进行计数
        UserManagement.getInstance().addOperationCountInner();
    }

    @Override public void onActivityPaused(Activity activity) {

    }

    @Override public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) { // 判定应用从前台切换到后台
            EventBus.getDefault().post(new NotifyChangeForegroundEvent(2));
        }

        if (usageTimer != null) {
            usageTimer.onActivityStopped(activity, startedCount);
        }
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the tracked one, so destroying a background
        // activity keeps the current top.
        if (topActivity != null && topActivity.get() == activity) {
            topActivity.clear();
        }
    }
}
