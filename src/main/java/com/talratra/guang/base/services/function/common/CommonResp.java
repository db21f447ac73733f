/*
 * Turns a Volley error into a code and message pair for the function callbacks, using negative
 * codes for network and timeout failures.
 */
package com.talratra.guang.base.services.function.common;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

/**
 * 功能接口的失败结果：code 与提示信息
 */
public class CommonResp {

    /** 网络不可用 */
    public static final int CODE_NETWORK = -1;
    /** 请求超时 */
    public static final int CODE_TIMEOUT = -2;

    public int code;
    public String message;

    public CommonResp(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * 服务端业务错误保留其 code 与信息；其它错误按类型给出 code，有 HTTP 响应时用其状态码
     */
    public static CommonResp dealByVolleyError(VolleyError error) {
        // Checked in this order: server error, timeout, no connection, then any HTTP status; a 404
        // response becomes code 404 with the error's message.
        if (error instanceof YGServerError) {
            return new CommonResp(((YGServerError) error).getErrorCode(), error.getMessage());
        }
        if (error instanceof TimeoutError) {
            return new CommonResp(CODE_TIMEOUT, "请求超时，请稍后重试");
        }
        if (error instanceof NoConnectionError) {
            return new CommonResp(CODE_NETWORK, "网络异常，请检查网络");
        }
        NetworkResponse response = error == null ? null : error.networkResponse;
        if (response != null) {
            return new CommonResp(response.statusCode, error.getMessage());
        }
        // A null error, or one without a response, falls back to 500; for a null error the message
        // is null too.
        return new CommonResp(500, error == null ? null : error.getMessage());
    }
}
