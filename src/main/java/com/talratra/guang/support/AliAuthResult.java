/*
 * Parses the map returned by an Alipay authorization call. The three top-level fields are copied.
 * The result string is then split on & into key=value pairs, from which the auth code and user id
 * are taken.
 */
package com.talratra.guang.support;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus、memo、result，result 中的 auth_code 与 user_id（或 open_id）
 */
public class AliAuthResult {

    public String resultStatus;
    public String memo;
    public String result;
    public String authCode;
    public String openId;

    /**
     * @param removeBrackets 结果中的值是否带大括号需要去掉
     */
    public AliAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
        result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String part : result.split("&")) {
            int eq = part.indexOf('=');
            // Parts with no = or with an empty key are skipped. A value keeps everything after the
            // first =.
            if (eq <= 0) {
                continue;
            }
            String key = part.substring(0, eq);
            String value = part.substring(eq + 1);
            // Strips one pair of surrounding double quotes. For example,
            // auth_code="A1"&user_id="42" gives authCode A1 and openId 42. The length check leaves
            // a lone quote as it is.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
                value = value.substring(1, value.length() - 1);
            }
            if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("user_id".equals(key) || "open_id".equals(key)) {
                openId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getOpenId() {
        return openId;
    }
}
