/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served): the SDK's set-up with the
 * app's id. Recognizers and synthesizers made before it report ERROR_ENGINE_INIT_FAIL.
 */
package com.iflytek.cloud;

import android.content.Context;

public final class SpeechUtility {
    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    /** params is "appid=..." (more settings may follow, comma separated). */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (params != null && params.startsWith(SpeechConstant.APPID + "=")) {
            utility = new SpeechUtility(params);
        }
        return utility;
    }

    public static synchronized SpeechUtility getUtility() {
        return utility;
    }

    public String getParameter(String key) {
        for (String part : params.split(",")) {
            if (part.startsWith(key + "=")) {
                return part.substring(key.length() + 1);
            }
        }
        return null;
    }
}
