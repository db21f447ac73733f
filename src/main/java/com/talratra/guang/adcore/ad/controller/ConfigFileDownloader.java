/*
 * Downloads remote config files into files supplied by AutoStrategyCacheManager, keyed by a
 * string. downloadConfig returns an existing readable file at once or starts a download, while
 * prefetchConfig forces a fresh copy by deleting the current file, limited to one start per key
 * every five minutes. Both add the key to downloadingUrls before calling downloadToFile and remove
 * it in both result callbacks, so any request for a key already in flight is dropped.
 * downloadToFile runs an asynchronous OkHttp call and streams the body into the cache file.
 */
package com.talratra.guang.adcore.ad.controller;

import com.talratra.guang.base.net.ICommonRequestListener;
import com.talratra.guang.base.net.okhttp.OkhttpNetRequest;
import com.talratra.guang.base.utils.log.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class ConfigFileDownloader {

    // 刷新间隔5分钟
    public static final int REFRESH_INTERVAL_MS = 5 * 60 * 1000;

    // 存储最近一次请求时间的映射
    public final Map<String, Long> lastRequestTimes =  new HashMap<>();

    // 下载锁：防止同一 key 重复下载
    public final Set<String> downloadingUrls = Collections.synchronizedSet(new HashSet<String>());

    // 服务端配置文件本地文件管理器
    public final AutoStrategyCacheManager fileCache;

    public ConfigFileDownloader(AutoStrategyCacheManager fileCache) {
        this.fileCache = fileCache;
    }

    /**
     * 下载配置文件，成功后回调文件绝对路径
     * @param key 本地key
     * @param remoteUrl 远程地址
     * @param callback 回调
     */
    public void downloadConfig(final String key, final String remoteUrl, final ICommonRequestListener<String> callback) {
        // 已存在，直接回调
        File existingFile = fileCache.getReadableFile(key);
        // A readable cached file skips the download and calls callback on the caller's thread;
        // callback is not null-checked on this path.
        if (existingFile != null) {
            LogUtils.logd("ygsdk_AUTO_STG", "配置文件已存在：" + key + "，无需下载");
            callback.onSuccess(existingFile.getAbsolutePath());
            return;
        }

        // While the key is downloading, the call returns without ever calling callback, so only
        // the first caller gets the result.
        if (downloadingUrls.contains(key)) {
            LogUtils.logd("ygsdk_AUTO_STG", "配置文件正在下载中：" + key + "，无需重复下载");
            return;
        }

        // 加下载锁，防止重复请求
        downloadingUrls.add(key);

        // The key is released before the result is forwarded, so a caller's callback can start a
        // new download of the same key.
        downloadToFile(key, remoteUrl, new ICommonRequestListener<String>() {
            @Override
            public void onSuccess(String localPath) {
                downloadingUrls.remove(key);
                if (callback != null) callback.onSuccess(localPath);
            }

            @Override
            public void onFail(String msg) {
                downloadingUrls.remove(key);
                if (callback != null) callback.onFail(msg);
            }
        });
    }

    /**
     * 主动拉取，清除缓存并重新下载
     *
     * @param key       文件标识
     * @param remoteUrl 文件远程地址
     */
    public void prefetchConfig(String key, String remoteUrl) {
        // 正在下载则跳过；频率限制：5 分钟内不重复请求
        if (downloadingUrls.contains(key)) return;
        // A key never requested counts as time 0, so its first prefetch passes the check. Example:
        // after a prefetch at time T, one at T+200000 ms returns early because 200000 < 300000,
        // while one at T+300000 or later goes ahead.
        Long last = lastRequestTimes.get(key);
        long lastRequestTime = last != null ? last : 0L;
        long now = System.currentTimeMillis();
        if (now - lastRequestTime < REFRESH_INTERVAL_MS) return;
        // The time is stored when the download starts, not when it succeeds, so a failed prefetch
        // also blocks the next one for five minutes.
        lastRequestTimes.put(key, now);

        // 加锁，防止重复下载
        downloadingUrls.add(key);


        // 先删除旧配置文件
        File file = fileCache.getReadableFile(key);
        // The old file is deleted before the new download starts, so until it finishes
        // getReadableFile returns null and downloadConfig calls for this key find it downloading
        // and return.
        if (file != null) {
            fileCache.deleteFile(file);
        }

        // 重新下载
        downloadToFile(key, remoteUrl, new ICommonRequestListener<String>() {
            // The prefetch result only releases the key; the downloaded file stays in the cache
            // for later downloadConfig calls.
            @Override
            public void onSuccess(String localPath) {
                downloadingUrls.remove(key);
            }

            @Override
            public void onFail(String msg) {
                downloadingUrls.remove(key);
            }
        });
    }

    //  网络请求：下载远程地址文件
    public final void downloadToFile(final String key,
                                String remoteUrl,
                                final ICommonRequestListener<String> callback) {
        Request request = new Request.Builder().url(remoteUrl).build();
        // enqueue makes the call asynchronous, so both callbacks run on OkHttp dispatcher threads
        // rather than the caller's thread.
        OkhttpNetRequest.newOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) callback.onFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                File file = fileCache.getCacheFile(key);
                LogUtils.logd("ygsdk_AUTO_STG", Thread.currentThread().getName() + " 下载文件到路径：" + file.getAbsolutePath());

                boolean success = true;
                String msg = null;
                BufferedSink sink = null;
                try {
                    // isSuccessful is true only for 2xx codes; any other status becomes an
                    // exception such as "HTTP 404" so it takes the same failure path as stream
                    // errors.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    // Closing inside the try flushes the buffered bytes before success is
                    // reported; the close in finally covers the paths that exit early.
                    sink.close();
                } catch (Exception e) {
                    success = false;
                    e.printStackTrace();
                    msg = e.getMessage();
                } finally {
                    if (sink != null) sink.close();
                }

                // The callback gets the absolute path on success, or the error text after a fixed
                // prefix on failure.
                if (callback != null) {
                    if (success) callback.onSuccess(file.getAbsolutePath());
                    else callback.onFail("文件流下载失败: " + msg);
                }
            }
        });
    }

}
