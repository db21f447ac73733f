/*
 * Sends a JSON POST built through BaseRequest's setters. execute wraps the callback in a listener,
 * creates the Volley request and queues it.
 */
package com.garsafen.network.request;

import com.garsafen.network.VolleyBaseRequest;
import com.garsafen.network.VolleyHttp;
import com.garsafen.network.callback.HttpCallBack;
import com.garsafen.network.callback.RequestResponseListener;

/**
 * A JSON POST. Its answer reaches the callback on the main thread.
 */
public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    /**
     * Sends the request; the request is returned so that it can be cancelled.
     */
    public <T> VolleyBaseRequest execute(HttpCallBack<T> callBack) {
        // showToast and json are read when execute runs, so setters called afterwards do not
        // change the request that was already queued.
        RequestResponseListener<T> listener = new RequestResponseListener<>(callBack, showToast);
        VolleyBaseRequest request = new VolleyBaseRequest(url, json, listener);
        VolleyHttp.enqueue(request);
        return request;
    }
}
