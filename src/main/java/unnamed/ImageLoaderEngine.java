/*
 * Holds shared state for image display: a map from each ImageAware id to the URL key it was last
 * bound to, the executors that tasks run on, and pause and network flags with a lock object.
 * Executors come from the configuration at construction, and checkExecutors swaps in a fresh pool
 * when a non-custom one has been shut down.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class ImageLoaderEngine {

    /**
     * 用于匹对imageAware 与 UrlKey的关联性关系
     */
    public final Map<Integer, String> cacheKeys = Collections.synchronizedMap(new HashMap<Integer, String>());

    public final ImageLoaderConfiguration configuration;

    public Executor taskExecutor;
    public Executor taskExecutorForCached;
    public Executor taskDistributor;

    /**
     * Weak keys let a URL's lock entry be dropped once no caller holds the key string.
     */
    public final Map<String, ReentrantLock> loadingLocks = new WeakHashMap<String, ReentrantLock>();
    public final AtomicBoolean paused = new AtomicBoolean(false);
    public final AtomicBoolean networkDenied = new AtomicBoolean(false);
    public final AtomicBoolean slowNetwork = new AtomicBoolean(false);

    public final Object pauseLock = new Object();

    public ImageLoaderEngine(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;

        taskExecutor = configuration.taskExecutor;
        taskExecutorForCached = configuration.taskExecutorForCachedImages;
        taskDistributor = DefaultConfigurationFactory.createTaskDistributor();
    }

    public String getLoadedUrl(ImageAware imageAware) {
        // Returns null for views never bound or already cancelled.
        return cacheKeys.get(imageAware.getId());
    }

    /**
     * 校验线程池是否可用
     */
    public final void checkExecutors() {
        // Custom executors are left as supplied; only the two loading pools are rebuilt with the
        // configured size, priority and processing type, never taskDistributor.
        if (!configuration.customExecutor && ((ExecutorService) taskExecutor).isShutdown()) {
            taskExecutor = DefaultConfigurationFactory.createExecutor(configuration.threadPoolSize,
                    configuration.threadPriority, configuration.tasksProcessingType);
        }
        if (!configuration.customExecutorForCachedImages && ((ExecutorService) taskExecutorForCached).isShutdown()) {
            taskExecutorForCached = DefaultConfigurationFactory.createExecutor(configuration.threadPoolSize,
                    configuration.threadPriority, configuration.tasksProcessingType);
        }
    }

    public void cancelDisplayTask(ImageAware imageAware) {
        // Forgetting the id makes getLoadedUrl return null for this view afterwards.
        cacheKeys.remove(imageAware.getId());
    }

}
