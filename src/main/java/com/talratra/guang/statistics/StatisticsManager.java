/*
 * Process-wide tracking entry. doStatistics checks the inner-track switch, tags the event with the
 * last recorded page-enter source, and hands it to StatNetController. doAdErrorStat builds an
 * ad_error event and takes the same path. pageEnterFrom is shared static state, set by
 * recordPageEnterFrom and read on every later event.
 */
package com.talratra.guang.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 埋点入口：事件交给 StatNetController 在工作线程上缓存与上报；关闭内部埋点时不上报
 */
public class StatisticsManager {

    public static volatile StatisticsManager instance;
    /** 最近一次从哪个页面进入（外部拉起时带入），附在之后的事件上 */
    public static String pageEnterFrom;

    public final StatNetController netController;

    public StatisticsManager(Context context) {
        netController = new StatNetController(context);
    }

    /**
     * Only the first context passed here is kept, inside the controller. Contexts passed on later
     * calls are ignored.
     */
    public static StatisticsManager getIns(Context context) {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * A new value replaces the old one for all later events. A null or empty value stops the
     * tagging.
     */
    public static void recordPageEnterFrom(String from) {
        pageEnterFrom = from;
    }

    public void doStatistics(String eventName, JSONObject properties) {
        // Missing params allow tracking. Only an explicit disable drops the event.
        if (YGSdk.getParams() != null && !YGSdk.getParams().isEnableInnerTrack()) {
            return;
        }
        JSONObject params = properties != null ? properties : new JSONObject();
        if (!TextUtils.isEmpty(pageEnterFrom)) {
            try {
                // When the caller passes an object, the tag is written into that object itself, so
                // it carries sa_page_enter afterwards.
                params.put("sa_page_enter", pageEnterFrom);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LogUtils.logd("ygsdk_STATISTICS", "埋点 " + eventName + " " + params);
        netController.doStatistics(eventName, params);
    }

    /**
     * 广告错误统计
     */
    public void doAdErrorStat(int errorType, String positionId, String adSource, String sourceId, String errorMsg) {
        JSONObject json = new JSONObject();
        try {
            // Null arguments leave their keys out, because org.json's put with a null value
            // removes the key.
            json.put("ad_error_type", errorType);
            json.put("ad_placement", positionId);
            json.put("ad_source", adSource);
            json.put("ad_source_id", sourceId);
            json.put("ad_error_msg", errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        doStatistics("ad_error", json);
    }
}
