/*
 * Supplies the suffix for the preset strategy file name and logs the outcome of checking the local
 * strategy file.
 */
package com.talratra.guang.adcore.ad.controller.local;

import android.text.TextUtils;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.log.LogUtils;

import unnamed.TextJoiner;

/**
 * 本地策略文件操作工具
 */
public class PresetStrategyFile {

    public static final String PRESET_FILE_SUFFIX = "_PRE_STG";

    public static void logParseResult(boolean exists, boolean parseSuccess) {
        String result;
        String explain = null;
        // A failure is split by whether the file existed: present means bad data, absent means no
        // file; success leaves explain null.
        if (!parseSuccess) {
            if (exists) {
                result = "解析失败，文件数据异常";
                explain = "SDK预置策略文件解析失败，请检查文件是否正确";
            } else {
                result = "文件不存在";
                explain = "SDK【没有】找到预置策略文件，请检查是否需要设置预置策略";
            }
        } else {
            result = "解析成功";
        }

        String message = TextJoiner.concat("【广告】检查本地策略文件配置，", result);
        if (parseSuccess) {
            LogUtils.logi("ygsdk_AD_LOADLOCAL", message);
        } else {
            LogUtils.logw("ygsdk_AD_LOADLOCAL", message);
        }

        // The extra explanation is logged as an error only in debug builds and only on failure,
        // because success leaves it empty.
        if (YGSdk.isDebug() && !TextUtils.isEmpty(explain)) {
            LogUtils.loge(null, explain);
        }
    }

    /**
     * 预置策略调试文件名
     */
    public static final class PresetDebugFile {
        public static final String DEBUG_FILE_NAME = YGSdk.getPrdid() + PRESET_FILE_SUFFIX + "_debug.txt";
    }
}
