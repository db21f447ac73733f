/*
 * Sends the same JSON request as YGJsonObjectRequest, but passes the body through
 * FileUtil.getGZIPBytes and adds a Content-Encoding value of "xmzip"; authorization, reply
 * unzipping and code checks are inherited unchanged.
 */
package com.talratra.guang.base.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.talratra.guang.base.utils.FileUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支持gzip压缩的JsonObjectRequest
 * 
 */

public class YGJsonObjectGzipRequest extends YGJsonObjectRequest {

    
    public YGJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String authorization, Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, authorization, listener, errorListener);
        
    }
    
    /**
     * Lets the caller choose the code counted as success; the other constructor uses the parent's
     * default of 0.
     */
    public YGJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String authorization, Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, authorization, listener, errorListener, successCode);

    }
    
    @Override
    public byte[] getBody() {
        // The parent's body bytes, the JSON request text, are passed through
        // FileUtil.getGZIPBytes.
        byte[] bold = super.getBody();
        byte[] bnew = FileUtil.getGZIPBytes(bold);
        
        return bnew;
    }
    
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // copy, since the inherited headers may be an unmodifiable empty map
        Map<String, String> headers = new HashMap<String, String>(super.getHeaders());
        
        // Added on top of the inherited headers, so the parent's Authorization entry is kept.
        headers.put("Content-Encoding", "xmzip");
        
        return headers;
    }
    
}
