/*
 * Wraps one private SharedPreferences file, chosen by name. The typed getters fall back to null,
 * false, 0 or 0L when a key is absent, and each putter writes a single value with apply.
 */
package com.talratra.guang.base.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的简单封装，每个实例对应一个文件名
 */
public class SharePrefenceUtils {

    public final SharedPreferences preferences;

    public SharePrefenceUtils(Context context, String name) {
        // The application context is used, so the wrapper never keeps an Activity alive.
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background. A read
        // right after sees the new value, but a process crash before the write can lose it.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
