/*
 * Reads SpeakerManager's choices off global state: the voice actor saved in MMKV, the SpeaksBean,
 * gender and figurePeopleSpeak. MMKV is initialised before every test, and tearDown resets all
 * four, so one test's settings do not reach the next.
 */
package com.garsafen.speech.manager

import com.garsafen.base.utils.MMKVUtil
import com.garsafen.speech.bean.SpeaksBean
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Which voice reads an answer: the assistant's follows the settings' choice, a digital human's
 * is its own, or its gender's when it has none; the config's voices replace the defaults.
 */
@RunWith(RobolectricTestRunner::class)
class SpeakerManagerTest {

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        SpeakerManager.setSpeaksBean(null)
        SpeakerManager.figurePeopleSpeak = null
        SpeakerManager.gender = 0
        MMKVUtil.setInformation("key_voice_actor", null)
    }

    @Test
    fun assistantReadsWithTheVoiceChosenInTheSettings() {
        // With no saved actor and no SpeaksBean the result is xiaofeng; a saved actor of 1 gives
        // xiaoyan, and a bean's female voice then replaces it.
        assertEquals("xiaofeng", SpeakerManager.assistSpeaker())
        MMKVUtil.setInformation("key_voice_actor", 1)
        assertEquals("xiaoyan", SpeakerManager.assistSpeaker())
        SpeakerManager.setSpeaksBean(SpeaksBean().apply { female = "vixq" })
        assertEquals("vixq", SpeakerManager.assistSpeaker())
    }

    @Test
    fun digitalHumanReadsWithItsOwnVoiceElseItsGenders() {
        // Gender 2 alone gives xiaoyan; with gender 1 the bean's male voice is used, until
        // figurePeopleSpeak is set and replaces it.
        SpeakerManager.gender = 2
        assertEquals("xiaoyan", SpeakerManager.figureSpeaker())
        SpeakerManager.gender = 1
        SpeakerManager.setSpeaksBean(SpeaksBean().apply { male = "aisjiuxu" })
        assertEquals("aisjiuxu", SpeakerManager.figureSpeaker())
        SpeakerManager.figurePeopleSpeak = "x_laoma"
        assertEquals("x_laoma", SpeakerManager.figureSpeaker())
    }
}
