/*
 * Carries a POST through VolleyHttp's own dispatch rather than Volley's network stack. The body
 * bytes and content type are fixed at construction, the URL is resolved once through
 * VolleyHttp.resolveUrl, and caching is turned off. VolleyHttp calls deliver for a whole answer,
 * or deliverFlow for each line and then deliverFlowCompleted at the end of a stream. All of these
 * reach the same RequestResponseListener, which the JSON constructor also registers as the error
 * listener.
 */
package com.garsafen.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.garsafen.network.callback.RequestResponseListener;

import java.nio.charset.StandardCharsets;

/**
 * A POST on the request queue, JSON unless a subclass gives another body. Its answer goes to a
 * RequestResponseListener, whole or, for a streamed answer, line by line.
 */
public class VolleyBaseRequest extends Request<String> {

    private final byte[] body;
    private final String bodyContentType;
    private final RequestResponseListener<?> listener;

    public VolleyBaseRequest(String url, String json, RequestResponseListener<?> listener) {
        // A null json becomes an empty body, not the text "null". The listener is passed twice,
        // once as Volley's error listener and once as the answer listener.
        this(url, json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8),
                "application/json; charset=utf-8", listener, listener);
    }

    protected VolleyBaseRequest(String url, byte[] body, String bodyContentType,
                                com.android.volley.Response.ErrorListener errorListener, RequestResponseListener<?> listener) {
        // The URL is resolved here, so changing the server setting later does not affect a request
        // that is already built.
        super(Method.POST, VolleyHttp.resolveUrl(url), errorListener);
        this.body = body;
        this.bodyContentType = bodyContentType;
        this.listener = listener;
        setShouldCache(false);
    }

    @Override
    public String getBodyContentType() {
        return bodyContentType;
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    protected com.android.volley.Response<String> parseNetworkResponse(NetworkResponse response) {
        // The bytes are always read as UTF-8, whatever charset the response declares. The null
        // cache entry fits with caching being off.
        return com.android.volley.Response.success(new String(response.data, StandardCharsets.UTF_8), null);
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }

    /**
     * VolleyHttp calls this on the main thread. It parses the bytes and hands the text straight to
     * the listener.
     */
    void deliver(NetworkResponse response) {
        deliverResponse(parseNetworkResponse(response).result);
    }

    /**
     * A cancelled request delivers no more of its stream.
     */
    void deliverFlow(String line) {
        if (!isCanceled()) {
            listener.onFlow(line);
        }
    }

    void deliverFlowCompleted() {
        if (!isCanceled()) {
            listener.onFlowCompleted();
        }
    }
}
