/*
 * Turns ad lifecycle data into analytics events. Each method serialises a StatisticsAdBean or an
 * AdPrepareStatisticsBean to JSON, adds its event-specific keys through put, and passes the result
 * with a fixed event name to upload. upload is the single exit point and hands the event to
 * StatisticsManager for the current application. When YGSdk has no application yet, the event is
 * dropped, not queued. The class keeps no state between calls.
 */
package com.talratra.guang.adcore.ad.statistics;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.statistics.bean.AdPrepareStatisticsBean;
import com.talratra.guang.adcore.ad.statistics.bean.ErrorBean;
import com.talratra.guang.adcore.ad.statistics.bean.ErrorInfoBean;
import com.talratra.guang.adcore.ad.statistics.bean.StatisticsAdBean;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.SceneUtil;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告相关的埋点：代码位请求、广告位请求（Unit）、展示、点击、限制、M_track 等事件
 */
public class StatisticsHelp {

    public static final String AD_LOG_TAG = "ygsdk_AD_STATIST";

    public static String randomSessionId() {
        return SceneUtil.newSessionId();
    }

    /**
     * 广告开始请求
     */
    public static void mustangAdStart(StatisticsAdBean bean) {
        upload("ad_start", bean.toJSONObject());
    }

    /**
     * 广告位配置请求结果
     */
    public static void doAdRequestStatistic(StatisticsAdBean bean) {
        upload("ad_request", bean.toJSONObject());
    }

    /**
     * 广告位列表请求结果
     */
    public static void doPositionRequest(StatisticsAdBean bean) {
        upload("ad_position_request", bean.toJSONObject());
    }

    /**
     * 代码位请求结果
     *
     * @param code 200 为填充，其余为失败码
     */
    public static void adSourceRequestStatistic(StatisticsAdBean bean, int code, String message) {
        JSONObject json = bean.toJSONObject();
        // The extra keys are added after serialising, so they replace any key of the same name in
        // the bean's JSON.
        put(json, "result_code", code);
        put(json, "result_message", message);
        upload("ad_source_request", json);
    }

    /**
     * 广告位一次请求（Unit）的结果
     */
    public static void adUnitRequestStatistic(StatisticsAdBean bean, long startTime, long finishTime, long take) {
        JSONObject json = bean.toJSONObject();
        put(json, "unit_start_time", startTime);
        put(json, "unit_finish_time", finishTime);
        // take is stored as given; it is not recomputed from the two times.
        put(json, "unit_take", take);
        upload("ad_unit_request", json);
    }

    /**
     * 展示结果
     */
    public static void adImpressionStatistic(StatisticsAdBean bean, AdPrepareStatisticsBean prepareBean, int code, String message) {
        JSONObject json = bean.toJSONObject();
        if (prepareBean != null) {
            // This replaces the bean's own m_session_id with the prepare bean's sessionId, the
            // same value AdPrepareStatisticsBean writes under that key. A null sessionId removes
            // the key instead. Without a prepare bean, the StatisticsAdBean's mSessionId stays.
            put(json, "m_session_id", prepareBean.getSessionId());
        }
        put(json, "result_code", code);
        put(json, "result_message", message);
        upload("ad_impression", json);
    }

    public static void adClickStatistic(StatisticsAdBean bean) {
        upload("ad_click", bean.toJSONObject());
    }

    /**
     * 展示失败
     */
    public static void doAdErrorStatistic(StatisticsAdBean bean) {
        upload("ad_show_error", bean.toJSONObject());
    }

    /**
     * 代码位因限制未请求
     *
     * @param limitType 4 为展示次数限制
     */
    public static void adLimit(StatisticsAdBean bean, int limitType) {
        JSONObject json = bean.toJSONObject();
        put(json, "limit_type", limitType);
        upload("ad_limit", json);
    }

    /**
     * 触发展示频控
     */
    public static void adShowDurationLimit(StatisticsAdBean bean, int limitType) {
        JSONObject json = bean.toJSONObject();
        put(json, "limit_type", limitType);
        // adLimit and adShowDurationLimit write the same limit_type key and differ only in their
        // event name.
        upload("ad_show_limit", json);
    }

    /**
     * 把广告位的限制配置合入统计数据
     */
    public static void mergeAdLimitStatisticsBean(StatisticsAdBean bean, PositionConfigBean config) {
        // If either argument is null this does nothing, and the bean keeps its earlier values.
        if (bean == null || config == null) {
            return;
        }
        bean.setEcpmLimit(config.getEcpmLimit());
        bean.setCrowdId(config.getCrowdId());
        bean.setAutoStrategyTypeConfig(config.getAutoStrategyType());
    }

    public static void collectError(ErrorBean error) {
        // Both collectError overloads report under ad_collect_error but with different key sets:
        // either ad_pos_id, description and content, or scene and error_msg.
        JSONObject json = new JSONObject();
        put(json, "ad_pos_id", error.positionId);
        put(json, "description", error.description);
        put(json, "content", error.cacheContent);
        upload("ad_collect_error", json);
    }

    public static void collectError(ErrorInfoBean error) {
        JSONObject json = new JSONObject();
        put(json, "scene", error.scene);
        put(json, "error_msg", error.errorMsg);
        upload("ad_collect_error", json);
    }

    public static void trackMPrepare(AdPrepareStatisticsBean bean) {
        upload("M_prepare", bean.toJSONObject());
    }

    public static void trackMGet(AdPrepareStatisticsBean bean) {
        upload("M_get", bean.toJSONObject());
    }

    public static void trackMShow(AdPrepareStatisticsBean bean) {
        upload("M_show", bean.toJSONObject());
    }

    /**
     * 调用展示的时间点
     */
    public static void trackMShowStart(String positionId, String sessionId) {
        JSONObject json = new JSONObject();
        put(json, "ad_pos_id", positionId);
        put(json, "session_id", sessionId);
        // uptimeMillis counts from boot and stops during deep sleep, so it can only be compared
        // with other uptime readings, not with wall-clock times.
        put(json, "time", SystemClock.uptimeMillis());
        upload("M_show_start", json);
    }

    public static void put(JSONObject json, String key, Object value) {
        try {
            // A JSONException, such as one caused by a NaN or infinite double, is logged and that
            // key is skipped. The event is still sent with the other keys.
            json.put(key, value);
        } catch (JSONException e) {
            LogUtils.loge(AD_LOG_TAG, e);
        }
    }

    public static void upload(String event, JSONObject json) {
        // With no application there is no StatisticsManager to call, so the event is lost without
        // any error.
        if (YGSdk.getApplication() == null) {
            return;
        }
        StatisticsManager.getIns(YGSdk.getApplication()).doStatistics(event, json);
    }
}
