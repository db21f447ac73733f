/*
 * Tracking network controller whose doStatistics returns at once and runs each event's dispatch on
 * the global worker thread.
 */
package com.talratra.guang.statistics;

import android.content.Context;

import com.talratra.guang.base.net.BaseNetController;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import org.json.JSONObject;

import unnamed.TaskDispatchRunnable;

/**
 * 埋点上报的网络控制器：事件在工作线程上交给 StatCacheManager
 */
public class StatNetController extends BaseNetController {

    public StatNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // Service name reported to BaseNetController. StatCacheManager builds its upload URL with
        // the same name.
        return "commerce_common_service";
    }

    public void doStatistics(String eventCode, JSONObject params) {
        ThreadUtils.runInGlobalWorkThread(new TaskDispatchRunnable(this, eventCode, params));
    }
}
