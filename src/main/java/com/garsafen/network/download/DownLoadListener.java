/*
 * Callbacks for one DownloadTask, all posted to the main thread. onStart comes first, then
 * onProgress per chunk, with total -1 when the length is unknown. The download ends with either
 * onComplete, carrying the file and its absolute path, or onError.
 */
package com.garsafen.network.download;

import java.io.File;

/**
 * Progress of a download, on the main thread.
 */
public interface DownLoadListener {
    void onStart();

    void onProgress(long total, long downloaded);

    void onComplete(String path, File file);

    void onError(Throwable throwable);
}
