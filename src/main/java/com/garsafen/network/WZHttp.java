/*
 * A static entry point that only creates a PostRequest for the URL. The body and callback are
 * supplied on the returned object, and the private constructor prevents instances.
 */
package com.garsafen.network;

import com.garsafen.network.request.PostRequest;

/**
 * Entry of the app's JSON requests: WZHttp.post(url).upJson(json).execute(callback).
 */
public final class WZHttp {

    private WZHttp() {
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
