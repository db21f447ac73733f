/*
 * Fallback third-party statistics that sends ad events into StatisticsManager. These events follow
 * the same inner-track switch and page-enter tagging as the SDK's own events.
 */
package com.talratra.guang.statistics;

import android.content.Context;

import com.talratra.guang.base.common.statistics.IThirdPartyStatistics;

import org.json.JSONObject;

/**
 * 接入方没有指定三方统计时，广告事件走 SDK 自己的埋点
 */
public class DefaultThirdPartyStatistics implements IThirdPartyStatistics {

    @Override
    public void execUpload(Context context, String eventName, JSONObject properties) {
        StatisticsManager.getIns(context).doStatistics(eventName, properties);
    }
}
