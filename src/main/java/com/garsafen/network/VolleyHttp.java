/*
 * Runs a small HTTP client. Four daemon threads, started when the class loads, take requests from
 * the queue holder's shared queue, perform them with HttpURLConnection, and post every outcome to
 * the main looper. enqueue numbers a request and passes it, with the holder, to DispatchRunnable.
 * A dispatcher opens a connection and writes the body. It then either streams an event-stream
 * answer line by line, or reads the whole answer and delivers it as a success or an error.
 * Instances only carry a read timeout for uploads. The static part also resolves URLs against the
 * server setting, prepares cache files and creates downloads.
 */
package com.garsafen.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garsafen.network.download.DownloadTask;
import com.garsafen.network.request.MultipartRequest;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import vendor.network.volley.dispatch.queue.RequestQueueHolder;
import unnamed.DispatchRunnable;

/**
 * The request queue: dispatcher threads take Volley requests from it, send them over
 * HttpURLConnection and deliver the answers on the main thread; a streamed answer (text/event-stream) is delivered
 * line by line as it arrives. Also builds downloads and upload clients.
 */
public class VolleyHttp {

    /**
     * The setting that points the placeholder hosts of the code at another server: a base URL
     * (scheme, host and port) that replaces each request URL's own.
     */
    public static final String SERVER_URL_PROPERTY = "app.server.url";

    /**
     * At most four requests are in flight at once. A long stream holds one of the threads until it
     * ends.
     */
    private static final int DISPATCHERS = 4;
    private static final RequestQueueHolder QUEUE_HOLDER = new RequestQueueHolder();
    private static final AtomicInteger SEQUENCE = new AtomicInteger();
    /**
     * Every listener call is posted through this handler, so callbacks always run on the main
     * thread, in the order they were posted.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static {
        for (int i = 0; i < DISPATCHERS; i++) {
            Thread dispatcher = new Thread(VolleyHttp::dispatch, "VolleyHttp-" + i);
            // As daemons, these endless loops don't keep the process alive on their own.
            dispatcher.setDaemon(true);
            dispatcher.start();
        }
    }

    private final int timeoutMs;

    private VolleyHttp(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    /**
     * Sends the request with this client's read timeout.
     */
    public void execute(MultipartRequest request) {
        // perform uses this policy's timeout for both the connect and read timeouts. Zero retries
        // and a backoff multiplier of 1 keep that timeout from growing.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1f));
        enqueue(request);
    }

    public static void enqueue(VolleyBaseRequest request) {
        // Numbers requests from 1 in the order they are enqueued. Volley uses the sequence to
        // order requests of equal priority.
        request.setSequence(SEQUENCE.incrementAndGet());
        new DispatchRunnable(QUEUE_HOLDER, request).run();
    }

    public static DownloadTask createDownload(Context context, String url) {
        return new DownloadTask(context, url);
    }

    /**
     * Makes sure the cache file and its folder exist, and gives it back.
     */
    public static File prepareCacheFile(File file) {
        // getParentFile is null for a bare file name, and then the folder step is skipped.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            // createNewFile leaves an existing file untouched. If it fails, the trace is printed
            // and the file is returned anyway, so callers must cope with it being absent.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * The URL to send to: unchanged, or with the server of the "app.server.url" setting.
     */
    public static String resolveUrl(String url) {
        // The property is read on every call, so a change applies to requests built after it.
        String server = System.getProperty(SERVER_URL_PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        // A URL without "://" is treated as having no host and is returned unchanged.
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', hostStart + 3);
        return server + (pathStart < 0 ? "/" : url.substring(pathStart));
    }

    private static void dispatch() {
        while (true) {
            Request<?> request;
            try {
                // take blocks until a request arrives. An interrupt ends this dispatcher thread
                // for good.
                request = QUEUE_HOLDER.queue.take();
            } catch (InterruptedException e) {
                return;
            }
            // shouldRetryConnectionErrors decides whether a connection failure gets one more
            // attempt.
            perform((VolleyBaseRequest) request, request.shouldRetryConnectionErrors());
        }
    }

    /**
     * @param retry whether a connection failure sends the request once more
     */
    private static void perform(VolleyBaseRequest request, boolean retry) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            // The request's current timeout is used for both connecting and reading.
            connection.setConnectTimeout(request.getTimeoutMs());
            connection.setReadTimeout(request.getTimeoutMs());
            // Every request is sent as POST, whatever its declared method.
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // getHeaders can throw AuthFailureError, which is caught below and delivered as the
            // error.
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Set after the request's own headers, so it overrides any Content-Type among them.
            connection.setRequestProperty("Content-Type", request.getBodyContentType());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.getBody());
            }
            // If the connection fails, getResponseCode throws IOException, which leads to the
            // retry branch.
            int status = connection.getResponseCode();
            boolean success = status >= 200 && status < 300;
            String type = connection.getContentType() == null ? "" : connection.getContentType();
            // For a non-2xx status the error stream is used. It can be null when there is no body,
            // which is handled when the bytes are read.
            InputStream content = success ? connection.getInputStream() : connection.getErrorStream();
            // Only a successful answer whose Content-Type starts with text/event-stream is
            // streamed. An error answer of that type is read whole like any other.
            if (success && type.startsWith("text/event-stream")) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(content, StandardCharsets.UTF_8))) {
                    for (String line; (line = reader.readLine()) != null; ) {
                        final String flowLine = line;
                        // Each line, blank ones included, is posted separately. Because the main
                        // looper handles posts in order, lines arrive as they were read.
                        MAIN.post(() -> request.deliverFlow(flowLine));
                    }
                } catch (IOException e) {
                    // A failure in the middle of a stream delivers an error after the lines
                    // already posted, and no completion call follows. The stream is not retried.
                    MAIN.post(() -> request.deliverError(new VolleyError(e)));
                    return;
                }
                // Posted after all the lines, so completion always arrives last.
                MAIN.post(request::deliverFlowCompleted);
                return;
            }
            byte[] data = content == null ? new byte[0] : readAll(content);
            // The response is built with no headers, notModified false and a network time of 0.
            NetworkResponse networkResponse = new NetworkResponse(status, data, false, 0, Collections.emptyList());
            if (success) {
                MAIN.post(() -> request.deliver(networkResponse));
            } else {
                // A non-2xx status becomes a VolleyError carrying the response, so the listener
                // can report the HTTP status as the error code.
                MAIN.post(() -> request.deliverError(new VolleyError(networkResponse)));
            }
        } catch (com.android.volley.AuthFailureError e) {
            MAIN.post(() -> request.deliverError(e));
        } catch (IOException e) {
            // There is at most one retry. It reconnects and resends the whole body, and because it
            // passes false, a second IOException is delivered as an error.
            if (retry) {
                perform(request, false);
            } else {
                MAIN.post(() -> request.deliverError(new VolleyError(e)));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reading stops when read returns -1 at the end of the stream.
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    public static class Builder {
        /**
         * Stays at Volley's default timeout unless readTimeout is called.
         */
        private int readTimeoutMs = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;

        public Builder readTimeout(long timeout, TimeUnit unit) {
            // readTimeout(30, SECONDS) stores 30000.
            readTimeoutMs = (int) unit.toMillis(timeout);
            return this;
        }

        public VolleyHttp build() {
            return new VolleyHttp(readTimeoutMs);
        }
    }
}
