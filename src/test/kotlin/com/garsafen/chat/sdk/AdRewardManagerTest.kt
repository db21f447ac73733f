package com.garsafen.chat.sdk

import com.garsafen.chat.bean.AdIdConfigBean
import com.garsafen.chat.bean.AdRewardBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ad config's counts reach the gates by scene: the chats' free uses are the digital-human
 * scene's, the works square has its own, and each scene's video ids and limits stay apart. The
 * config is kept in the app's store, so the app runs under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
class AdRewardManagerTest {

    private fun reward(scene: Int, num: Int, limit: Int, free: Int) = AdRewardBean().apply {
        this.scene = scene
        rewardNum = num
        rewardLimitNum = limit
        freeNum = free
    }

    @Test
    fun countsReachTheirScene() {
        AdRewardManager.setRewardNum(reward(AdSceneEnum.CHAT.scene, 1, 5, 9))
        AdRewardManager.setRewardNum(reward(AdSceneEnum.FIGURE.scene, 2, 5, 3))
        AdRewardManager.setRewardNum(reward(AdSceneEnum.WORKS_SQUARE.scene, 4, 6, 2))
        assertEquals(3, AdRewardManager.figureFreeCount)
        assertEquals(1, AdRewardManager.chatVideoRewardNum)
        assertEquals(2, AdRewardManager.figureVideoRewardNum)
        assertEquals(2, AdRewardManager.getWorksSquareFreeNum())
        assertEquals(6, AdRewardManager.worksSquareVideoRewardLimitNum)

        AdRewardManager.setRewardNum(reward(9, 7, 7, 7))
        assertEquals(3, AdRewardManager.figureFreeCount)
    }

    @Test
    fun videoIdsAreTakenByTheScenesValue() {
        AdIdManager.setAdIdConfig(AdIdConfigBean().apply {
            splashSwitch = true
            splashId = "1"
            videoIds = mapOf("2" to "12", "4" to "14")
        })
        assertEquals("12", AdIdManager.getVideoId(AdSceneEnum.FIGURE))
        assertEquals("14", AdIdManager.getVideoId(AdSceneEnum.WORKS_SQUARE))
        assertEquals("", AdIdManager.getVideoId(AdSceneEnum.CHAT))
        assertEquals("1", AdIdManager.splashId)
    }
}
