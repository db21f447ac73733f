/*
 * Downloads one URL on ThreadUtils' executor into a "download" folder under the external cache, or
 * under the internal cache when there is none. Every listener call is posted to the main thread.
 * The file name is MD5.encode of the URL plus an optional timestamp and the suffix, so repeated
 * downloads of one URL share a file unless uniquePath is set. With break-point on, the existing
 * file's length is sent as a Range start, and the answer is appended when the server replies 206.
 * The notification setters return this without storing anything.
 */
package com.garsafen.network.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garsafen.base.utils.ThreadUtils;
import com.garsafen.base.utils.glide.MD5;
import com.garsafen.network.VolleyHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.MultiCallback;

/**
 * One download, set up by VolleyHttp.createDownload(context, url) and started by enqueue. The file
 * goes to the app's download folder; with break-point download on, a partial file left by an
 * earlier try is continued from where it stopped.
 */
public class DownloadTask {

    private final Context context;
    private final String url;
    private boolean uniquePath;
    private String fileSuffix = "";
    private boolean breakPoint;

    public DownloadTask(Context context, String url) {
        // Only the application context is kept, so a running task holds no reference to an
        // Activity.
        this.context = context.getApplicationContext();
        this.url = url;
    }

    /** The listener is always told: downloads here show no notification. */
    public DownloadTask setForceMonitor(boolean forceMonitor) {
        return this;
    }

    /** Whether each download of the same URL gets a file of its own. */
    public DownloadTask setUniquePath(boolean uniquePath) {
        this.uniquePath = uniquePath;
        return this;
    }

    public DownloadTask setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
        return this;
    }

    /** Opening from a notification: downloads here show none. */
    public DownloadTask autoOpen(boolean autoOpen) {
        return this;
    }

    /** Progress in a notification: downloads here show none; the listener gets the progress. */
    public DownloadTask quickProgress() {
        return this;
    }

    public DownloadTask setOpenBreakPointDownload(boolean breakPoint) {
        this.breakPoint = breakPoint;
        return this;
    }

    public void enqueue(DownLoadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        // onStart is posted before the work is submitted, so it reaches the listener ahead of any
        // progress.
        main.post(listener::onStart);
        ThreadUtils.executor.execute(() -> {
            try {
                // Progress is posted once per buffer read, up to 8192 bytes each.
                File file = download((total, downloaded) -> main.post(() -> listener.onProgress(total, downloaded)));
                main.post(() -> listener.onComplete(file.getAbsolutePath(), file));
            } catch (IOException e) {
                main.post(() -> listener.onError(e));
            }
        });
    }

    private interface Progress {
        void update(long total, long downloaded);
    }

    private File download(Progress progress) throws IOException {
        // getExternalCacheDir returns null when external storage isn't available, hence the
        // fallback.
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "download");
        // With uniquePath the name differs on every run, so a partial file from an earlier try is
        // never found and resumed.
        String name = MD5.INSTANCE.encode(url) + (uniquePath ? "_" + System.currentTimeMillis() : "");
        File file = new MultiCallback(new File(dir, name + fileSuffix)).prepareFile();
        // With break-point off, existing is 0, no Range is sent, and the file is rewritten from
        // the start.
        long existing = breakPoint ? file.length() : 0;

        HttpURLConnection connection = (HttpURLConnection) new URL(VolleyHttp.resolveUrl(url)).openConnection();
        try {
            if (existing > 0) {
                connection.setRequestProperty("Range", "bytes=" + existing + "-");
            }
            int status = connection.getResponseCode();
            // 416 means the server has no bytes beyond the file's length, which is taken to mean
            // the file is already complete, so it is returned as it is.
            if (status == 416) {
                return file;
            }
            // Any status outside 2xx fails; 404 / 100 is 4.
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            // A server that ignores Range answers 200 with the whole file, so append is false and
            // the file is rewritten. Example: 300000 bytes on disk and a 206 answer of length
            // 700000 start the count at 300000 with a total of 1000000.
            boolean append = existing > 0 && status == HttpURLConnection.HTTP_PARTIAL;
            long downloaded = append ? existing : 0;
            long length = connection.getContentLengthLong();
            // An unknown length gives a total of -1 for every progress call.
            long total = length < 0 ? -1 : downloaded + length;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    downloaded += n;
                    progress.update(total, downloaded);
                }
            }
            return file;
        } finally {
            connection.disconnect();
        }
    }
}
