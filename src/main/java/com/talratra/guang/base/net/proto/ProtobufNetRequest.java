/*
 * Sends a protocol-buffer HTTP request through Volley and turns the reply into a typed message. A
 * caller gets a builder from requestBuilder with the response prototype, sets the request message,
 * may mark the response as raw, and calls build. createRequest then wraps the stored fields in a
 * ProtobufRequest whose success and error listeners are both bound to this request and the auth
 * token. On delivery the bytes are either parsed straight into the prototype's type or first
 * unwrapped from a NetProtobuf.Response envelope, whose nonzero code becomes a YGServerError.
 */
package com.talratra.guang.base.net.proto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.AbstractNetRequest;
import com.talratra.guang.base.net.NetWorker;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.RequestErrorHandler;
import unnamed.ResponseDispatcher;

/**
 * PROTOBUF格式的网络请求
 *
 */
public class ProtobufNetRequest<T extends Message>  extends AbstractNetRequest<ProtobufNetRequest<T>, T> {

    /**
     * Message serialized as the HTTP body; when null, getBody returns null and no body is sent.
     */
    public final Message requestBody;
    public final T prototype;
    /**
     * When true, the reply bytes are parsed directly as T and the NetProtobuf.Response envelope is
     * skipped.
     */
    public boolean customResponse ;


    public ProtobufNetRequest(ProtobufBuilder<T> protobufBuilder) {
        super(protobufBuilder);
        this.requestBody = protobufBuilder.requestBody;
        this.prototype = protobufBuilder.prototype;
        this.customResponse=protobufBuilder.customResponse;
        // Zero is the same value deliverResponse treats as success in the envelope code.
        mSuccessCode=0;
    }

    /**
     * The builder is created raw and the prototype assigned afterwards because the builder
     * constructor takes only the context and queue. The prototype is needed later to create an
     * empty builder of the response type.
     */
    public static <T extends Message> ProtobufBuilder<T> requestBuilder(Context context, T prototype) {
        RequestQueue requestQueue = NetWorker.getRequestQueue(context);
        ProtobufBuilder builder = new ProtobufBuilder<>(context, requestQueue);
        builder.prototype = prototype;
        return builder;
    }

    public static class ProtobufBuilder<T extends Message> extends AbstractNetRequestBuilder<ProtobufNetRequest<T>, T> {

        public Message requestBody;
        public T prototype; //响应的 prototype
        public boolean customResponse=false;


        /**
         * The generic M lets the outgoing message be of any type, independent of the response type
         * T.
         */
        public <M extends Message> ProtobufBuilder<T> RequestProtobuf(M request) {
            this.requestBody = request;
            return this;
        }

        public ProtobufBuilder(Context c, RequestQueue rq) {
            super(c, rq);
        }


        @Override
        public ProtobufNetRequest<T> build() {
            // Ensures mRequestData is non-null after build even when only a protobuf body is used.
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }
            // A URL is required; without one this throws before any request object exists.
            if (mRequestUrl == null) {
                throw new IllegalArgumentException("Net request argument is null");
            }
            return new ProtobufNetRequest<>(this);
        }


        /**
         * Sets the flag copied into ProtobufRequest as rawResponse.
         */
        public ProtobufBuilder<T> customResponse(){
            customResponse=true;
            return this;
        }
    }

    @Override
    public Request<?> createRequest(String authToken, JSONObject requestData) {
        ResponseDispatcher listener = new ResponseDispatcher(this,authToken);
        RequestErrorHandler errorListener = new RequestErrorHandler(this,authToken);
        ProtobufRequest<T> request = new ProtobufRequest<>(mMethod,mRequestUrl , authToken, requestBody, prototype,customResponse, listener, errorListener);
        // The default policy is a 10000 ms timeout, one retry and backoff multiplier 1. Volley
        // grows the timeout by timeout times multiplier, so the retry waits 10000 + 10000 = 20000
        // ms.
        request.setRetryPolicy(mDefaultRetryPolicy == null ? new DefaultRetryPolicy(10 * 1000, 1, 1f) : mDefaultRetryPolicy);
        if (LogUtils.isLogEnable()) {
            String tag = "ygsdk_NET_REQUEST";
            LogUtils.logv(tag, "============================");
            LogUtils.logv(tag, "发起请求");
            LogUtils.logv(tag, "Method:" + mMethod);
            LogUtils.logv(tag, "RequestUrl:" + mRequestUrl);
            if (mRequestArray != null) {
                LogUtils.logv(tag, "RequestArray:" + mRequestArray.toString());
            } else {
                // The body is logged in JSON form, or as an empty string when there is no message.
                LogUtils.logv(tag, "RequestData:" + (requestBody == null ? "" : JsonFormat.printToString(requestBody)));
            }
            // 认证信息不直接写入日志
            LogUtils.logv(tag, "hearerStr:" + (TextUtils.isEmpty(authToken) ? authToken : "******"));
            LogUtils.logv(tag, "============================");
        }
        return request;
    }

    /**
     * The network result stays as raw bytes; conversion to T happens only in deliverResponse, so
     * decoding failures surface there rather than in parseNetworkResponse.
     */
    public static class ProtobufRequest<T extends Message> extends Request<byte[]> {

        public static final int STATUS_SUCCESS = 0;


        public final String authToken;
        public final MessageLite requestBody;
        public final Response.Listener<T> listener;
        public final T prototype;
        public final Object lock = new Object();
        public final boolean rawResponse;

        /**
         * Creates a new request with the given method.
         * @param method  the request {@link Method} to use
         * @param url URL to fetch
         * @param authToken 身份认证token
         * @param requestBody  A 请求数据体(Protocol Buffer)
         * @param responsePrototype  服务器返回的(Protocol Buffer)
         * @param rawResponse 为true时响应数据不按NetProtobuf.Response解包
         * @param listener Listener to receive proto buffer response
         * @param errorListener Error listener, or null to ignore errors
         */
        public ProtobufRequest(int method, String url, String authToken,
                               MessageLite requestBody,
                               final T responsePrototype, boolean rawResponse,
                               Response.Listener<T> listener,
                               @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);

            this.authToken = authToken;
            this.requestBody = requestBody;
            this.listener = listener;
            this.prototype = responsePrototype;
            this.rawResponse=rawResponse;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public byte[] getBody() {
            // Each call serializes the message again into a new byte array.
            return requestBody != null ? requestBody.toByteArray() : null;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String getBodyContentType() {
            return "application/x-protobuf;charset=UTF-8";
        }

        /**
         * Returns the headers for this request.
         *
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // The token is sent unchanged as the Authorization value, with no scheme prefix. When
            // it is null or empty, the superclass headers are used instead.
            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization",authToken);
                return headers;
            }
            return super.getHeaders();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            try {
                // Bytes are kept as received, and a cache entry is derived from the response
                // headers.
                return Response.success( response.data,
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void deliverResponse(byte[] rawResponse) {
            try {
                ByteString data;
                // Raw mode copies the whole body into a ByteString, which is then parsed as T.
                if(this.rawResponse){
                    data=ByteString.copyFrom(rawResponse);
                }else{
                    NetProtobuf.Response responseData =  NetProtobuf.Response.parseFrom(rawResponse);
                    if (LogUtils.isLogEnable()) {
                        // Size is in thousands of bytes with integer division: 7999 bytes gives 7,
                        // so the full envelope is logged, while 8000 gives 8 and only the size is
                        // logged.
                        int dataSize = responseData.getData().size() / 1000;
                        if (dataSize <= 7) {
                            LogUtils.logi("ygsdk_NET_REQUEST", "NetResponse : " + JsonFormat.printToString(responseData));
                        } else {
                            LogUtils.logi("ygsdk_NET_REQUEST", "NetResponse : " + "数据长度为：" + dataSize + "KB，过长不打印");
                        }
                    }
                    // A nonzero envelope code is reported through the error listener with the
                    // server's code and message, and the success listener is not called.
                    if (responseData.getCode() != 0) {
                        YGServerError error = new YGServerError();
                        error.setErrorCode(responseData.getCode());
                        error.setMessage(responseData.getMsg());
                        deliverError(error);
                        return;
                    }
                    // Only the envelope's data field is decoded into T; the code and message are
                    // not passed on.
                    data=responseData.getData();
                }
                Response.Listener<T> listener;
                if (this.listener != null) {
                    synchronized (lock) {
                        listener = this.listener;
                    }
                    // newBuilderForType yields an empty builder of the prototype's concrete type,
                    // and mergeFrom parses the bytes into it. The cast is unchecked because build
                    // returns Message. When no listener is set, the bytes are never parsed.
                    listener.onResponse((T)prototype.newBuilderForType().mergeFrom(data).build());
                }
            } catch (Throwable e) {
                if (LogUtils.isLogEnable()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                // Copying the stack trace makes the ParseError point to where decoding or the
                // listener actually failed.
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
        }

    }
}
