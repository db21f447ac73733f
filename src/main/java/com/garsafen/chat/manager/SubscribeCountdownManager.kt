/*
 * Keeps the first start time in MMKV, so elapsed time survives leaving the screen and restarting
 * the app. A stored value of 0 or less means the clock has not started.
 */
package com.garsafen.chat.manager

import com.garsafen.base.utils.MMKVUtil

/**
 * 订阅页限时优惠倒计时：从第一次展示起计时，退出再进入时继续之前的进度
 */
object SubscribeCountdownManager {

    private const val KEY_COUNTDOWN_START_TIME = "key_subscribe_countdown_start_time"

    /**
     * Seconds of the countdown still to run, never below 0. The first call starts the clock.
     */
    fun getCountdownTimeMaxTime(countDown: Int): Int {
        if (MMKVUtil.getLongInformation(KEY_COUNTDOWN_START_TIME, 0L) <= 0L) {
            MMKVUtil.setInformation(KEY_COUNTDOWN_START_TIME, System.currentTimeMillis())
        }
        // Example: countDown 600, started 90 s ago, gives 510; after 700 s it gives 0.
        return (countDown - getCurrentCountdownTimeSecond()).coerceAtLeast(0)
    }

    /**
     * Seconds gone since the clock started; 0 before it has.
     */
    fun getCurrentCountdownTimeSecond(): Int {
        val startTime = MMKVUtil.getLongInformation(KEY_COUNTDOWN_START_TIME, 0L)
        if (startTime <= 0L) return 0
        // Counts whole seconds only; a start time ahead of the clock counts as 0 seconds.
        return ((System.currentTimeMillis() - startTime) / 1000).toInt().coerceAtLeast(0)
    }
}
