/*
 * Turns network responses into beans with fastjson. The two attribution parsers read the JSON text
 * of a JSONObject and never return null; they fall back to a fresh bean whose defaults mean
 * natural traffic. parse returns null when the text cannot be parsed.
 */
package com.talratra.guang.common;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.deviceActivate.BlackPkgBean;
import com.talratra.guang.deviceActivate.DeviceActivateBean;
import com.talratra.guang.deviceActivate.PrejudgeNatureBean;

import org.json.JSONObject;

/**
 * 归因、风控接口返回数据的解析
 */
public class BlackPkgParser {

    /**
     * 归因结果；响应为空时返回各字段为默认值的结果（自然量）
     */
    public static DeviceActivateBean parseDeviceActivateBean(JSONObject json) {
        // A null response, or a null parse result, falls back to a new DeviceActivateBean, whose
        // inherited isNatureChannel starts true.
        DeviceActivateBean bean = json == null ? null : JSON.parseObject(json.toString(), DeviceActivateBean.class);
        return bean != null ? bean : new DeviceActivateBean();
    }

    /**
     * 预判归因结果；响应为空时返回各字段为默认值的结果（自然量）
     */
    public static PrejudgeNatureBean parsePrejudgeNatureBean(JSONObject json) {
        PrejudgeNatureBean bean = json == null ? null : JSON.parseObject(json.toString(), PrejudgeNatureBean.class);
        return bean != null ? bean : new PrejudgeNatureBean();
    }

    /**
     * 风控包名名单；内容不是JSON对象时返回空
     */
    public static BlackPkgBean parse(String json) {
        try {
            // Any fastjson parse exception is swallowed, so callers must handle a null bean.
            return JSON.parseObject(json, BlackPkgBean.class);
        } catch (Exception e) {
            return null;
        }
    }
}
