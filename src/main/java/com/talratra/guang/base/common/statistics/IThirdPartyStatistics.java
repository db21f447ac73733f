/*
 * Each call uploads one named event with its JSON properties, using the given context.
 */
package com.talratra.guang.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

/**
 * 第三方统计上报（接入方可在参数中指定实现类）
 */
public interface IThirdPartyStatistics {

    void execUpload(Context context, String eventName, JSONObject properties);
}
