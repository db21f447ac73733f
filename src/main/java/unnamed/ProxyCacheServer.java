/*
 * Multiplexes proxy requests for one URL onto a single HttpProxyCacheTask, creating it on the
 * first request and shutting it down once the active-client count falls back to zero.
 * processRequest and release take the lock on this object, so creation, counting and shutdown
 * never interleave. Cache progress reports are moved to the main thread and fanned out to the
 * registered listeners.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpUrlSource;
import com.danikula.videocache.Preconditions;
import com.danikula.videocache.ProxyCacheException;
import com.danikula.videocache.file.DiskUsage;
import com.danikula.videocache.file.FileCache;
import com.danikula.videocache.headers.HeaderInjector;
import com.danikula.videocache.sourcestorage.SourceInfoStorage;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.TrustManager;

/**
 * Serves all clients of one URL through a shared proxy cache, which is released when the last client is done.
 */
public final class ProxyCacheServer {

    public final String url;
    public final ProxyConfig config;
    public final AtomicInteger clientCount = new AtomicInteger(0);
    /**
     * Copy-on-write lets listeners be added or removed from any thread while the main thread
     * iterates them.
     */
    public final List<CacheListener> listeners = new CopyOnWriteArrayList<>();
    public final CacheListener uiListener;

    public volatile HttpProxyCacheTask proxyCache;

    public ProxyCacheServer(String url, ProxyConfig config) {
        this.url = Preconditions.checkNotNull(url);
        this.config = Preconditions.checkNotNull(config);
        this.uiListener = new CacheListenerHandler(url, listeners);
    }

    public final HttpProxyCacheTask createProxyCache() throws ProxyCacheException {
        // Source and file cache are built from the shared config; the file name comes from the
        // configured generator applied to the URL, inside cacheDirectory.
        HttpUrlSource sources = new HttpUrlSource(url, config.sourceInfoStorage, config.headerInjector, config.hostnameVerifier, config.trustManagers);
        FileCache map = new FileCache(new File(config.cacheDirectory, config.fileNameGenerator.generate(url)), config.diskUsage);
        HttpProxyCacheTask proxyCache = new HttpProxyCacheTask(sources, map);
        // Every task reports through the one main-thread handler, so registered listeners carry
        // over when the task is recreated.
        proxyCache.cacheListener = uiListener;
        return proxyCache;
    }

    /**
     * The cache is created and counted under the lock, so a release cannot shut it down before
     * this client holds it; every call that reaches the try pairs one increment with one release.
     */
    public void processRequest(HttpRequest request, Socket socket) throws ProxyCacheException, IOException {
        synchronized (this) {
            proxyCache = proxyCache == null ? createProxyCache() : proxyCache;
            clientCount.incrementAndGet();
        }
        try {
            proxyCache.processRequest(request, socket);
        } finally {
            release();
        }
    }

    public final synchronized void release() {
        // Example: two overlapping clients raise the count to 2; the first release leaves 1 and
        // keeps the task, the second reaches 0, shuts it down and clears the field so the next
        // request builds a new one.
        if (clientCount.decrementAndGet() <= 0) {
            proxyCache.shutdown();
            proxyCache = null;
        }
    }

    public static final class CacheListenerHandler extends Handler implements CacheListener {

        public final String url;
        public final List<CacheListener> listeners;

        public CacheListenerHandler(String url, List<CacheListener> listeners) {
            super(Looper.getMainLooper());
            this.url = url;
            this.listeners = listeners;
        }

        @Override
        public void handleMessage(Message msg) {
            for (CacheListener cacheListener : listeners) {
                cacheListener.onCacheAvailable((File) msg.obj, url, msg.arg1);
            }
        }

        @Override
        public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
            // Percent and file travel in arg1 and obj, and handleMessage pairs them with this
            // handler's own URL rather than the url argument.
            Message msg = obtainMessage();
            msg.arg1 = percentsAvailable;
            msg.obj = cacheFile;
            sendMessage(msg);
        }
    }
}
