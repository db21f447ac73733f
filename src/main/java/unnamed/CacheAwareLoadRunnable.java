/*
 * Routes an image load task to one of the engine's two executors: the cached executor when the
 * disk cache holds an existing file for the task's URI, otherwise the general task executor.
 */
package unnamed;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

import java.io.File;

public class CacheAwareLoadRunnable implements Runnable {
    public final LoadAndDisplayImageTask task;
    public final ImageLoaderEngine loader;

    public CacheAwareLoadRunnable(ImageLoaderEngine imageLoaderEngine, LoadAndDisplayImageTask imageLoadingTask) {
        this.loader = imageLoaderEngine;
        this.task = imageLoadingTask;
    }

    @Override
    public void run() {
        boolean cached;
        File imageFileInDiskCache = this.loader.configuration.diskCache.get(this.task.uri);
        // A null entry and an entry whose file no longer exists both count as uncached.
        if (imageFileInDiskCache == null || !imageFileInDiskCache.exists()) {
            cached = false;
        } else {
            cached = true;
        }
        this.loader.checkExecutors();
        if (cached) {
            this.loader.taskExecutorForCached.execute(this.task);
        } else {
            this.loader.taskExecutor.execute(this.task);
        }
    }
}
