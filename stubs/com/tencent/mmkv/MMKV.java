/*
 * Stand-in for MMKV (com.tencent:mmkv), which is served but runs only on its native library.
 * The called members only; each MMKV instance hands its storage on to the SharedPreferences
 * file named by its id.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class MMKV {

    private static Context context;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext();
        return MMKV.context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(context.getSharedPreferences(mmapID, Context.MODE_PRIVATE));
    }

    /**
     * Always true here, because apply writes later and reports nothing, unlike MMKV, which returns
     * false when the write fails.
     */
    public boolean encode(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        preferences.edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, byte[] value) {
        preferences.edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).apply();
        return true;
    }

    public byte[] decodeBytes(String key) {
        String value = preferences.getString(key, null);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    /**
     * A key stored as another type makes SharedPreferences throw ClassCastException, unlike MMKV,
     * which keeps no type per key.
     */
    public long decodeLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void removeValueForKey(String key) {
        preferences.edit().remove(key).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public MMKV putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        return this;
    }

    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }

    public void clearAll() {
        preferences.edit().clear().apply();
    }

    public String[] allKeys() {
        return preferences.getAll().keySet().toArray(new String[0]);
    }
}
