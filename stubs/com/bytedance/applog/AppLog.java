/*
 * Stand-in for ByteDance AppLog (com.bytedance.applog), an attribution and analytics SDK that no
 * registry serves. init keeps the context and config; nothing is reported anywhere.
 */
package com.bytedance.applog;

import android.content.Context;

public class AppLog {

    private static final AppLog INSTANCE = new AppLog();

    private static boolean encryptAndCompress;

    private Context context;
    private InitConfig config;

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void init(Context context, InitConfig config) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.config = config;
    }

    public InitConfig getConfig() {
        return config;
    }
}
