/*
 * Wraps Volley's JsonObjectRequest so the reply body goes through FileUtil.getUnZipString, is
 * parsed as a JSON object, and its "code" field is then checked against successCode. A match sends
 * the "data" object to the listener. Any other code reaches the error listener as a YGServerError,
 * and parse failures reach it as a ParseError. An Authorization header is sent when one was given.
 */
package com.talratra.guang.base.net;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.talratra.guang.base.utils.FileUtil;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 修改了返回值的解析
 *
 * 基本逻辑如下：
 * <p>
 * 1-1.失败: 当出现网络异常、接口报错情况下，error参数将被回调</p>
 * <p>
 * 1-2.成功: 执行到这里说明网络请求成功，但是请求结果有可能有错-数据库错误,服务器抛出异常等</p>
 * <p>2.检查code字段，是否是预期的值(0:代表正常)，如果不是，将错误信息解析出来并抛给error回调</p>
 * <p>3.达到这一步说明，解析/错误处理等都无问题，可以将返回数据回调给response</p>
 * 
 */

public class YGJsonObjectRequest extends JsonObjectRequest {

    public static final int STATUS_SERVER_HANDLE_ERROR = -1;
    public static final int STATUS_BUSINESS_HANDLE_ERROR = -2;
    public static final int STATUS_OVERDUE = -3;
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_REGISTER = -4;

    /**
     * Compared with the reply's "code" field; the constructors default it to STATUS_SUCCESS, which
     * is 0.
     */
    public int successCode = STATUS_SUCCESS;

    public String authorization;

    public YGJsonObjectRequest(int httpMethod, String url, JSONObject jsonRequest, String authorization,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(httpMethod, url, jsonRequest, authorization, listener, errorListener, STATUS_SUCCESS);

    }

    public YGJsonObjectRequest(int httpMethod, String url, JSONObject jsonRequest, String authorization,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(httpMethod, url, jsonRequest, listener, errorListener);
        this.authorization = authorization;
        // A JSON authorization that contains "signatureD" loses its "deviceId" key before use;
        // text that is not JSON object text is kept as given, and the exception is printed.
        try {
            JSONObject auth = new JSONObject(authorization);
            if (auth.has("signatureD")) {
                auth.remove("deviceId");
                this.authorization = auth.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.successCode = successCode;

    }

    @Override
    public void deliverResponse(JSONObject response) {

        if (LogUtils.isLogEnable()) {
            LogUtils.logi("ygsdk_NET_REQUEST", "NetResponse : " + response);
        }

        try {
            // optInt yields 0 for a missing code, which matches the default successCode.
            int code = response.optInt("code");
            if (code == successCode) {
                String dataStr = response.optString("data");
                JSONObject data;
                // A missing or JSON-null "data" becomes an empty object; otherwise optJSONObject
                // is used, which gives null when data is not an object, so {"code":0,"data":[1]}
                // reaches the listener as null.
                if ("null".equals(dataStr) || "".equals(dataStr)) {
                    data = new JSONObject();
                } else {
                    data = response.optJSONObject("data");
                }
                super.deliverResponse(data);
            } else {
                // The server's "msg" and code travel to the error listener in a YGServerError.
                String msg = response.optString("msg");
                YGServerError serverError = new YGServerError();
                serverError.setErrorCode(code);
                serverError.setMessage(msg);
                deliverError(serverError);
            }
        } catch (Exception e) {
            if (LogUtils.isLogEnable()) {
                e.printStackTrace();
            }
            //转换产生的异常当作解析错误回调出去
            ParseError parseError = new ParseError(e);
            // Keeps the original exception's trace on the ParseError.
            parseError.setStackTrace(e.getStackTrace());
            deliverError(parseError);
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Every reply body goes through FileUtil.getUnZipString before parsing; any exception,
            // including one from text that is not a JSON object, becomes a ParseError.
            String jsonString = FileUtil.getUnZipString(response.data);
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public byte[] getBody() {
        // Returns the parent's body unchanged; YGJsonObjectGzipRequest builds on this result.
        byte[] data = super.getBody();
        return data;
    }

    @Override
    public String getBodyContentType() {
        return "application/json;charset=UTF-8";
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A non-empty authorization replaces the inherited headers with a map holding only
        // Authorization.
        if (!TextUtils.isEmpty(authorization)) {
            Map<String, String> head = new HashMap<String, String>();
            head.put("Authorization", authorization);
            return head;
        }

        return super.getHeaders();
    }

}
