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

    public <T> void execute(HttpCallBack<T> callBack) {
        RequestResponseListener<T> listener = new RequestResponseListener<>(callBack, showToast);
        VolleyHttp.enqueue(new VolleyBaseRequest(url, json, listener));
    }
}
