/*
 * Sends one privacy tracking event, privacy_policy_click, carrying the page and the action code
 * through StatisticsManager.
 */
package com.talratra.guang.privacyAgreement;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐私弹窗的埋点
 */
public class PrivacyStatisticsUtil {

    /**
     * @param page   弹窗或页面
     * @param action 1 展示，2 点击查看详情
     */
    public static void uploadDetailClickStatistics(Object page, int action) {
        JSONObject json = new JSONObject();
        try {
            // String.valueOf turns a null page into the text "null" and any other object into its
            // toString, so callers can pass either a page name or the page object itself.
            json.put("privacy_page", String.valueOf(page));
            json.put("privacy_action", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Before the SDK has an application the event is dropped, not queued, because
        // StatisticsManager is reached through that application.
        if (YGSdk.getApplication() != null) {
            StatisticsManager.getIns(YGSdk.getApplication()).doStatistics("privacy_policy_click", json);
        }
    }
}
