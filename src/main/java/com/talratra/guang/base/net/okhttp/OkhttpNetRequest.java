/*
 * Lazily builds one OkHttp client with a 10-second connect and 30-second read timeout and hands
 * the same instance to every caller.
 */
package com.talratra.guang.base.net.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 下载配置文件用的 OkHttp 客户端，全局一个
 */
public class OkhttpNetRequest {

    public static volatile OkHttpClient client;

    /**
     * Despite its name, only the first call builds a client; later calls return the stored one.
     */
    public static OkHttpClient newOkHttpClient() {
        if (client == null) {
            synchronized (OkhttpNetRequest.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
}
