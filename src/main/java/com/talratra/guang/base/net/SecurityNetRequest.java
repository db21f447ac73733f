/*
 * Builds Volley requests whose JSON body goes through Convert.encryptAesBody and whose reply can
 * go through Convert.decryptAesBody before its "code" field is checked. A caller gets a
 * SecurityNetRequestBuilder from requestBuilder, which supplies the NetWorker queue for the
 * context. build() checks the url and yields a SecurityNetRequest. createRequest then wires a
 * ResponseDispatcher and a RequestErrorHandler to a new EncryptedJsonRequest, sets a retry policy
 * and logs the call. Inside EncryptedJsonRequest, parseNetworkResponse produces the text that
 * deliverResponse unwraps into its "data" part or turns into an error.
 */
package com.talratra.guang.base.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestErrorHandler;
import unnamed.ResponseListenerWrapper;
import unnamed.ResponseDispatcher;
import unnamed.DebugLogger;
import unnamed.StringBuilderFactory;
import unnamed.LogMessageFormatter;
import unnamed.LogMessageBuilder;

/**
 * Description: 安全请求类
 */


public final class SecurityNetRequest extends AbstractNetRequest<SecurityNetRequest, JSONObject> {

    public SecurityNetRequest(AbstractNetRequest.AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> builder) {
        super(builder);
        // Assigned after super(builder), so 0 is the value createRequest hands to
        // EncryptedJsonRequest as the server code that means success.
        mSuccessCode = 0;
    }

    public static AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> requestBuilder(Context context) {
        // Each builder is tied to the queue that NetWorker returns for this context.
        return new SecurityNetRequestBuilder(context, NetWorker.getRequestQueue(context));
    }

    @Override
    public Request<?> createRequest(String header, JSONObject requestData) {
        Response.Listener<JSONObject> mSuccessListener = new ResponseDispatcher(this, header);
        Response.ErrorListener mErrorListener = new RequestErrorHandler(this, header);

        Request<String> request = new EncryptedJsonRequest(mMethod, mRequestUrl, requestData,
                header, needDecryptResponse, mSuccessListener, mErrorListener, mSuccessCode);
        // A policy set on the request takes precedence; otherwise Volley's DefaultRetryPolicy gets
        // a 10 000 ms timeout, one retry and backoff multiplier 1, so the retry may wait up to 10
        // 000 + 10 000 × 1 = 20 000 ms.
        DefaultRetryPolicy policy = mDefaultRetryPolicy;
        if (policy == null) {
            policy = new DefaultRetryPolicy(10 * 1000, 1, 1f);
        }
        request.setRetryPolicy(policy);
        // These log strings are built only when LogUtils reports logging as enabled.
        if (LogUtils.isLogEnable()) {
            LogUtils.logv("ygsdk_NET_REQUEST", LogMessageBuilder.appendAndLog(LogMessageFormatter.format("ygsdk_NET_REQUEST",
                    "============================", "ygsdk_NET_REQUEST", "发起请求", "Method:"),
                    mMethod, "ygsdk_NET_REQUEST", "RequestUrl:").append(mRequestUrl).toString());
            StringBuilder builder;
            // dataStr stays empty when the chosen value is null, so a missing payload logs as an
            // empty value.
            String dataStr = "";
            // When mRequestArray is set, it is logged instead of mRequestData.
            if (mRequestArray != null) {
                builder = StringBuilderFactory.newStringBuilder("RequestArray:");
                if (mRequestArray != null) {
                    dataStr = mRequestArray.toString();
                }
            } else {
                builder = StringBuilderFactory.newStringBuilder("RequestData:");
                if (mRequestData != null) {
                    dataStr = mRequestData.toString();
                }
            }
            LogUtils.logv("ygsdk_NET_REQUEST", builder.append(dataStr).toString());
            LogUtils.logv("ygsdk_NET_REQUEST", "hearerStr:" + header);
            LogUtils.logv("ygsdk_NET_REQUEST", "============================");
        }
        return request;
    }


    /**
     * 服务器数据处理
     */
    public static class EncryptedJsonRequest extends JsonRequest {

        /**
         * Sent as the Authorization header by getHeaders; the constructor may rewrite it.
         */
        public String authorization;
        /**
         * Value of the reply's "code" field that deliverResponse treats as success.
         */
        public int successCode = 0;

        /**
         * Chooses whether parseNetworkResponse passes the body through Convert.decryptAesBody.
         */
        public boolean decryptResponse;

        public EncryptedJsonRequest(int method, String url, JSONObject jsonRequest, String authorization,
                                    boolean decryptResponse,
                                    Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                                    int successCode) {
            // The body is the string from Convert.encryptAesBody for the JSON text, so jsonRequest
            // must not be null or toString() throws NullPointerException; the listener is wrapped
            // in a ResponseListenerWrapper before Volley sees it.
            super(method, url, Convert.encryptAesBody(jsonRequest.toString()),
                    new ResponseListenerWrapper(listener, errorListener, 0), errorListener);
            this.decryptResponse = decryptResponse;
            if (LogUtils.isLogEnable()) {
                // The logged body comes from a second encryptAesBody call on the same JSON text.
                LogUtils.logv("ygsdk_NET_REQUEST", StringBuilderFactory.newStringBuilder("requestBody:")
                        .append(Convert.encryptAesBody(jsonRequest.toString())).toString());
            }
            this.successCode = successCode;
            this.authorization = authorization;
            // If authorization is JSON object text with a "signatureD" key, its "deviceId" entry
            // is dropped, so {"signatureD":"s","deviceId":"d"} is sent as {"signatureD":"s"}; text
            // that fails to parse throws JSONException and is kept as given.
            try {
                JSONObject auth = new JSONObject(authorization);
                if (auth.has("signatureD")) {
                    auth.remove("deviceId");
                    this.authorization = auth.toString();
                }
            } catch (JSONException e) {
            }
        }

        @Override
        public String getBodyContentType() {
            return "application/json;charset=UTF-8";
        }

        /**
         * Receives the text produced by parseNetworkResponse and forwards either its "data" part
         * or an error; null text is delivered as "{}".
         */
        @Override
        public void deliverResponse(Object response) {
            String json = (String) response;
            DebugLogger.log("NetResponse : ", json, "ygsdk_NET_REQUEST");
            //返回数据不能为null，传递null，类型转换会出错
            if (json != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt gives 0 for a missing or non-numeric code, so with successCode 0 a
                    // reply without a "code" field counts as success.
                    int code = jsonObject.optInt("code");
                    if (code == successCode) {
                        String data = jsonObject.optString("data");
                        // optString gives "" for a missing key and "null" for JSON null, so both
                        // cases deliver "{}" instead of an empty string.
                        if (data != null && !"null".equals(data) && !"".equals(data)) {
                            super.deliverResponse(data);
                        } else {
                            super.deliverResponse("{}");
                        }
                    } else {
                        String message = jsonObject.optString("msg");
                        // Any other code becomes a YGServerError that carries the server's code
                        // and "msg" to the error listener.
                        YGServerError serverError = new YGServerError();
                        serverError.setErrorCode(code);
                        serverError.setMessage(message);
                        deliverError(serverError);
                    }
                } catch (Exception e) {
                    if (LogUtils.isLogEnable()) {
                        e.printStackTrace();
                    }
                    //转换产生的异常当作解析错误回调出去
                    ParseError parseError = new ParseError(e);
                    // Keeps the original exception's trace, so the ParseError points at the place
                    // where parsing failed.
                    parseError.setStackTrace(e.getStackTrace());
                    deliverError(parseError);
                }
            } else {
                super.deliverResponse("{}");
            }
        }

        /**
         * Body bytes are decoded with the platform default charset.
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                String jsonString;
                if (decryptResponse) {
                    jsonString = Convert.decryptAesBody(new String(response.data));
                    // If decryption returns null for a non-empty body, the raw text is used
                    // instead; for an empty body jsonString stays null, and deliverResponse turns
                    // it into "{}".
                    if (response.data.length > 0 && jsonString == null) {
                        jsonString = new String(response.data);
                    }
                } else {
                    jsonString = new String(response.data);
                }
                return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                // Any exception here, including one from decryption, reaches the error listener as
                // a ParseError.
                return Response.error(new ParseError(e));
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A non-empty authorization yields a map holding only that header; otherwise the
            // headers from JsonRequest are used.
            if (!TextUtils.isEmpty(authorization)) {
                Map<String, String> head = new HashMap<String, String>();
                head.put("Authorization", authorization);
                return head;
            }
            return super.getHeaders();
        }
    }

    public static class SecurityNetRequestBuilder extends AbstractNetRequestBuilder {

        public SecurityNetRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public AbstractNetRequest build() {
            // A missing payload becomes an empty JSONObject before the request is built.
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }
            // The url is the only field checked; without it, build throws
            // IllegalArgumentException.
            if (mRequestUrl != null) {
                return new SecurityNetRequest(this);
            }
            throw new IllegalArgumentException("Net request argument is null");
        }
    }
}
