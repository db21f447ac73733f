/*
 * Thread-safe, process-wide map from a string key to the wall-clock millisecond time it was last
 * marked; re-marking a key overwrites its time.
 */
package com.talratra.guang.adcore.ad.controller;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按 key 记录时间戳的缓存
 *
 */
public class ActionTimeCache {

    public static volatile ActionTimeCache instance;
    public Map<String, Long> timestamps;

    public ActionTimeCache(){
        this.timestamps = new ConcurrentHashMap<>();
    }
    public static ActionTimeCache getInstance(){
        if (instance == null){
            synchronized (ActionTimeCache.class){
                if (instance == null){
                    instance = new ActionTimeCache();
                }
            }
        }
        return instance;
    }

    public void markTime(String key){
        if (key == null){
            return;
        }
        timestamps.put(key, System.currentTimeMillis());
    }

    /**
     * Returns 0 both for a null key and for a key never marked, so callers cannot tell those two
     * cases apart.
     */
    public long getTime(String key){
        if (key == null){
            return 0;
        }
        Long ts = timestamps.get(key);
        return ts != null ? ts : 0;
    }
}
