/*
 * Keeps a sliding window of request times for each code position and logs when one position's
 * count in the window passes the ceiling set by the server. The configuration and the map are
 * static, and both synchronized methods guard them with the class lock. The failure report reads
 * no shared state; it logs the failure and forwards it to the statistics manager.
 */
package com.talratra.guang;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.statistics.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 代码位请求与失败的记录：失败上报统计；按服务器的请求频次配置（时间窗内同一代码位的请求上限）计数
 */
public class AdFailureReporter {

    public static final String TAG = "ygsdk_AD_FREQUENCY";

    /** 频次统计的时间窗（秒） */
    public static int freqTime;
    /** 时间窗内同一代码位的请求上限 */
    public static int freqAdIdCeil;
    /** 超过上限后跳过请求的比例（百分比） */
    public static int fillSkipRate;
    public static List<String> fillAudience;
    /**
     * Maps each position id to its request timestamps in milliseconds. A position's list is pruned
     * only when that position is reported again.
     */
    public static final Map<String, List<Long>> requestTimes = new HashMap<>();

    /**
     * Runs under the same lock as the counting report, so a count never sees half of an update.
     */
    public static synchronized void updateFrequencyConfig(int time, int adIdCeil, int skipRate, List<String> audience) {
        freqTime = time;
        freqAdIdCeil = adIdCeil;
        fillSkipRate = skipRate;
        fillAudience = audience;
    }

    /**
     * 记录一次代码位请求
     */
    public static synchronized void report(Object adInfo, String positionId, String sourceType) {
        if (positionId == null) {
            return;
        }
        long now = System.currentTimeMillis();
        List<Long> times = requestTimes.get(positionId);
        if (times == null) {
            times = new ArrayList<>();
            requestTimes.put(positionId, times);
        }
        // The current request is added before pruning, so it counts toward the ceiling.
        times.add(now);
        Iterator<Long> iterator = times.iterator();
        while (iterator.hasNext()) {
            // freqTime is in seconds. With 60, timestamps older than 60000 ms are dropped; with 0,
            // only those from this same millisecond remain.
            if (now - iterator.next() > freqTime * 1000L) {
                iterator.remove();
            }
        }
        // A ceiling of 0 or less turns the warning off. For example, with a ceiling of 3, four
        // requests in the window give size 4 and a warning; the request itself is never blocked
        // here.
        if (freqAdIdCeil > 0 && times.size() > freqAdIdCeil) {
            LogUtils.logw(TAG, sourceType + " 代码位[" + positionId + "]在" + freqTime + "秒内请求了" + times.size() + "次，超过上限" + freqAdIdCeil);
        }
    }

    /**
     * 代码位失败（超时等）上报
     */
    public static void report(String sceneAdId, String positionId, String sourceType, int code, String reason) {
        LogUtils.logw(TAG, "广告位[" + sceneAdId + "]代码位[" + positionId + "]" + sourceType + " 失败：" + code + "-" + reason);
        // Without an application the statistic is skipped, and only the log line remains.
        if (YGSdk.getApplication() != null) {
            // The code and reason are joined with a dash; for example, code 3 and reason timeout
            // give 3-timeout.
            StatisticsManager.getIns(YGSdk.getApplication()).doAdErrorStat(2, sceneAdId, sourceType, positionId, code + "-" + reason);
        }
    }
}
