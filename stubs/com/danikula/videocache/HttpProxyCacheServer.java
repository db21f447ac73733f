/*
 * Stand-in for AndroidVideoCache's caching proxy (com.danikula.videocache, not served). Instead of
 * a local proxy server it keeps each video in a file of its cache folder: the first time an
 * address is asked for (or a listener registered) the file is fetched on a worker thread; once
 * it is complete its listeners are told, and getProxyUrl hands out the file's address instead
 * of the network one.
 */
package com.danikula.videocache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {

    private final File cacheRoot;
    private final Map<String, List<CacheListener>> listeners = new ConcurrentHashMap<>();
    private final Map<String, Boolean> loading = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "video-cache");
        thread.setDaemon(true);
        return thread;
    });

    public HttpProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    /** The cached file's address when the video is cached, else the url itself (and caching starts). */
    public String getProxyUrl(String url) {
        // Where the url is given back, the real server gives a local proxy address instead, which
        // the player streams through while it caches; here the whole video is fetched in the
        // background.
        File file = cacheFile(url);
        if (file.exists()) {
            return "file://" + file.getAbsolutePath();
        }
        load(url);
        return url;
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    public void registerCacheListener(CacheListener listener, String url) {
        listeners.computeIfAbsent(url, key -> new CopyOnWriteArrayList<>()).add(listener);
        File file = cacheFile(url);
        if (file.exists()) {
            listener.onCacheAvailable(file, url, 100);
        } else {
            load(url);
        }
    }

    public void unregisterCacheListener(CacheListener listener) {
        for (List<CacheListener> list : listeners.values()) {
            list.remove(listener);
        }
    }

    public void shutdown() {
        executor.shutdownNow();
    }

    private void load(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return;
        }
        if (loading.putIfAbsent(url, Boolean.TRUE) != null) {
            return;
        }
        executor.execute(() -> {
            File file = cacheFile(url);
            File part = new File(file.getPath() + ".download");
            try {
                fetch(url, part);
                if (part.renameTo(file)) {
                    for (CacheListener listener : listeners.getOrDefault(url, new CopyOnWriteArrayList<>())) {
                        // Listeners hear only of the complete file, at 100; the real server
                        // reports the cached share as it grows.
                        listener.onCacheAvailable(file, url, 100);
                    }
                }
            } catch (IOException e) {
                part.delete();
            } finally {
                loading.remove(url);
            }
        });
    }

    private static void fetch(String url, File to) throws IOException {
        to.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(to)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private File cacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            // The name is the MD5 hex of the address alone; the real default naming also appends
            // the address's file extension.
            return new File(cacheRoot, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
