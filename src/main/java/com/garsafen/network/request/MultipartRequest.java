/*
 * Builds the whole multipart body in memory before the request object exists, then hands it to
 * VolleyBaseRequest with a content type that names the same boundary. A Volley error is wrapped in
 * ResponseError and sent to the listener's onError. A successful answer reaches onSuccess through
 * deliverResponse. Headers are fixed at construction and returned unchanged on every getHeaders
 * call.
 */
package com.garsafen.network.request;

import com.garsafen.network.Response;
import com.garsafen.network.VolleyBaseRequest;
import com.garsafen.network.entity.FileUploadEntity;
import com.garsafen.network.error.ResponseError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

/**
 * Uploads one file as multipart/form-data; the server's answer text goes to the listener.
 */
public class MultipartRequest extends VolleyBaseRequest {

    private static final String BOUNDARY = "----GarsafenUploadBoundary";

    private final Map<String, String> headers;
    private final Response.FileUploadListener listener;

    /**
     * @param shouldRetry whether a connection failure sends the upload once more
     */
    public MultipartRequest(String url, Map<String, String> headers, boolean shouldRetry,
                            FileUploadEntity entity, Response.FileUploadListener listener) {
        // The body is built inside the super call, so a file that cannot be read throws
        // IllegalArgumentException from the constructor and no request is created. The boundary in
        // this content type must equal the one written into the body.
        super(url, multipartBody(entity), "multipart/form-data; boundary=" + BOUNDARY,
                error -> listener.onError(new ResponseError(error)), null);
        // A null map becomes an empty one, so getHeaders never returns null.
        this.headers = headers == null ? Collections.emptyMap() : headers;
        this.listener = listener;
        setShouldRetryConnectionErrors(shouldRetry);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onSuccess(response);
    }

    /**
     * The body is one part: a boundary line, the part headers, a blank line, the file bytes, then
     * the closing boundary with two trailing dashes. The whole file is read into memory at once.
     */
    private static byte[] multipartBody(FileUploadEntity entity) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(("--" + BOUNDARY + "\r\n"
                    + "Content-Disposition: form-data; name=\"" + entity.mName + "\"; filename=\"" + entity.mFileName + "\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(Files.readAllBytes(entity.mFile.toPath()));
            out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read " + entity.mFile, e);
        }
        return out.toByteArray();
    }
}
