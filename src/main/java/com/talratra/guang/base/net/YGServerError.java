/*
 * Volley error carrying a server-side code and message, both set after construction through the
 * setters.
 */
package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/**
 * 服务端返回的业务错误：响应体中的 code 不是成功码
 */
public class YGServerError extends VolleyError {

    public int errorCode;
    public String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns only the field set by setMessage, which is null until it is called.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
