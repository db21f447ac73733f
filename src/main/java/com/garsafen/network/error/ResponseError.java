/*
 * Wraps a Volley failure so that the listener still gets its network response, with the original
 * error kept as the cause.
 */
package com.garsafen.network.error;

import com.android.volley.VolleyError;

/**
 * A failed upload.
 */
public class ResponseError extends VolleyError {

    /**
     * cause must not be null, because its networkResponse is read before anything else happens.
     */
    public ResponseError(VolleyError cause) {
        super(cause.networkResponse);
        initCause(cause);
    }
}
