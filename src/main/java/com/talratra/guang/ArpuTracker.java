/*
 * Restores the 24-hour ARPU figures (display count, summed ECPM and ARPU) from a JSON ArpuCache
 * kept in the ARPU_TRACKER MMKV store under ARPU_24H_CACHE.
 */
package com.talratra.guang;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.base.utils.MMKVUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 归因后 24 小时内的 ARPU，按 ARPU_24H_CACHE 持久化
 */
public class ArpuTracker {

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final MMKV storage = MMKVUtils.mmkvWithID("ARPU_TRACKER");
    public int showCount;
    public BigDecimal totalEcpm = new BigDecimal(0);
    public BigDecimal arpu = new BigDecimal(0);

    public ArpuTracker() {
        ArpuCache cache = null;
        try {
            // A missing key or unparsable JSON leaves cache null and the figures at zero.
            cache = JSON.parseObject(storage.decodeString("ARPU_24H_CACHE", null), ArpuCache.class);
        } catch (Exception ignored) {
        }
        if (cache != null) {
            showCount = cache.showCount;
            totalEcpm = new BigDecimal(cache.totalEcpm);
            arpu = new BigDecimal(cache.arpu);
        }
    }

    public static class ArpuCache {
        public int showCount;
        /**
         * Strings let BigDecimal restore the stored amounts without floating-point rounding.
         */
        public String totalEcpm = "0";
        public String arpu = "0";
    }
}
