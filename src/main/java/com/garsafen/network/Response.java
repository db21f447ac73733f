/*
 * Groups the network module's callback interfaces under one name. An upload reports either the
 * server's raw text or a ResponseError.
 */
package com.garsafen.network;

import com.garsafen.network.error.ResponseError;

/**
 * Listeners of the network module's requests.
 */
public interface Response {

    /**
     * The answer of an upload: the server's text, or the error.
     */
    interface FileUploadListener {
        void onSuccess(String response);

        void onError(ResponseError e);
    }
}
