/*
 * Tests the subscribe page's limited-offer countdown. Its start time is kept in MMKV under
 * key_subscribe_countdown_start_time, so it survives between visits. The test rewrites that stored
 * time to act as visits made 100 s and 700 s after the first.
 */
package com.garsafen.chat.manager

import com.garsafen.base.utils.MMKVUtil
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SubscribeCountdownManagerTest {

    @Before
    fun setUp() {
        // MMKV must be initialised before MMKVUtil or the manager touch storage.
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun theLimitedOfferCountsDownAcrossVisitsAndStopsAtZero() {
        // With no start time stored, no seconds have passed.
        assertEquals(0, SubscribeCountdownManager.getCurrentCountdownTimeSecond())
        // The first visit starts the clock with the whole countdown to run.
        assertEquals(600, SubscribeCountdownManager.getCountdownTimeMaxTime(600))

        // A later visit, 100 s after the first, continues where it was.
        MMKVUtil.setInformation("key_subscribe_countdown_start_time", System.currentTimeMillis() - 100_000L)
        val gone = SubscribeCountdownManager.getCurrentCountdownTimeSecond()
        // One second of slack covers a clock tick between the write and the read.
        assertTrue(gone in 100..101)
        // Remaining time is 600 minus elapsed; with 100 s elapsed that is 500, or 499 if a second
        // ticked between the two reads.
        assertTrue(SubscribeCountdownManager.getCountdownTimeMaxTime(600) in 600 - gone - 1..600 - gone)

        // Once the time is up nothing is left, and the clock does not start again.
        MMKVUtil.setInformation("key_subscribe_countdown_start_time", System.currentTimeMillis() - 700_000L)
        // At 700 s elapsed, past the 600 s limit, the remaining time is 0, not negative.
        assertEquals(0, SubscribeCountdownManager.getCountdownTimeMaxTime(600))
        assertTrue(SubscribeCountdownManager.getCurrentCountdownTimeSecond() >= 700)
    }
}
