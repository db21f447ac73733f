/*
 * Times one Activity, named by its full class name. The first start of that page begins timing,
 * and the next stop that ends the session reports the elapsed milliseconds as a page_usage_time
 * event.
 */
package com.talratra.guang;

import android.app.Activity;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计接入方指定页面的停留时长：页面可见时开始计时，应用进入后台或页面不可见时上报一次
 */
public class UsageTimeListener {

    public final String activityFullName;
    public long startTime;
    public boolean counting;

    public UsageTimeListener(String activityFullName) {
        this.activityFullName = activityFullName;
    }

    public boolean isTarget(Activity activity) {
        return activity != null && activityFullName.equals(activity.getClass().getName());
    }

    public void onActivityCreated(Activity activity) {
        if (isTarget(activity)) {
            LogUtils.logi("UsageTime", "监听页面创建：" + activityFullName);
        }
    }

    public void onActivityStarted(Activity activity, int startedCount) {
        // Repeated starts while already counting keep the first start time.
        if (isTarget(activity) && !counting) {
            counting = true;
            startTime = System.currentTimeMillis();
        }
    }

    public void onActivityStopped(Activity activity, int startedCount) {
        // Reports when the target page stops, or when any page stops with startedCount 0. Another
        // page stopping with startedCount 1 is ignored.
        if (!counting || (!isTarget(activity) && startedCount > 0)) {
            return;
        }
        counting = false;
        long duration = System.currentTimeMillis() - startTime;
        JSONObject json = new JSONObject();
        try {
            json.put("page", activityFullName);
            json.put("duration", duration);
        } catch (JSONException ignored) {
        }
        // counting is already reset, so a missing application drops this interval rather than
        // carrying it over.
        if (YGSdk.getApplication() != null) {
            StatisticsManager.getIns(YGSdk.getApplication()).doStatistics("page_usage_time", json);
        }
    }
}
