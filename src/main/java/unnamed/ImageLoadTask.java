/*
 * Holds, set once at construction, everything needed to load one image and show it: source uri,
 * target, size, cache key, options, listeners and lock. It has no behaviour of its own.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.util.concurrent.locks.ReentrantLock;

/** Holds the parameters for loading one image and displaying it into {@link ImageAware}. */
public final class ImageLoadTask  {
    /**
     * Memory cache key, passed as the fourth constructor argument rather than the first.
     */
    public final String key;
    public final ImageAware imageAware;
    public final ImageSize imageSize;
    public final DisplayImageOptions options;
    public final ImageLoadingListener loadingListener;
    public final ImageLoadingProgressListener progressListener;
    /**
     * Supplied by the caller, so tasks built with the same lock object share it.
     */
    public final ReentrantLock loadLock;
    public final String uri;

    /**
     * Argument order differs from field order: uri, target, size, cache key, options, listeners,
     * lock. Swapping the two String arguments still compiles.
     */
    public ImageLoadTask(String uri, ImageAware imageAware, ImageSize imageSize, String memoryCacheKey,
                         DisplayImageOptions options, ImageLoadingListener loadingListener,
                         ImageLoadingProgressListener progressListener, ReentrantLock loadLock) {
        this.uri = uri;
        this.imageAware = imageAware;
        this.imageSize = imageSize;
        this.options = options;
        this.loadingListener = loadingListener;
        this.progressListener = progressListener;
        this.key = memoryCacheKey;
        this.loadLock = loadLock;
    }
}
