/*
 * Reports an "sdk_heartbeat" statistics event every five minutes once schedule() has been called.
 * schedule() posts BEAT to the UI thread with an INTERVAL delay. Each run of BEAT reports once and
 * then posts itself again, so the loop has no stop.
 */
package com.talratra.guang.heartbeat;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.thread.ThreadUtils;
import com.talratra.guang.statistics.StatisticsManager;

import org.json.JSONObject;

/**
 * 心跳：初始化后每隔一段时间上报一次在线事件
 */
public class HeartbeatScheduler {

    /**
     * 5 × 60 × 1000 = 300000 ms, used for both the first delay and the gap between beats.
     */
    public static final long INTERVAL = 5 * 60 * 1000L;

    public static volatile boolean scheduled;

    public static final Runnable BEAT = new Runnable() {
        @Override
        public void run() {
            if (YGSdk.getApplication() != null) {
                StatisticsManager.getIns(YGSdk.getApplication()).doStatistics("sdk_heartbeat", new JSONObject());
            }
            // The repost happens even when no application is set, so a missing application skips
            // only that one report.
            ThreadUtils.runInUIThreadDelayed(this, INTERVAL);
        }
    };

    public static synchronized void schedule() {
        if (scheduled) {
            return;
        }
        // The flag is set under the class lock before posting, so repeated or concurrent calls
        // never start a second loop.
        scheduled = true;
        ThreadUtils.runInUIThreadDelayed(BEAT, INTERVAL);
    }
}
