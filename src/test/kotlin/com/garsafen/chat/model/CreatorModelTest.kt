package com.garsafen.chat.model

import android.os.Looper
import androidx.lifecycle.LiveData
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.utils.ContextHolder
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class CreatorModelTest {

    private val model = CreatorModel()

    @Before
    fun setUp() {
        StandInServer.start()
        ContextHolder.application = RuntimeEnvironment.getApplication()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        JsonUtils.userId = "square-user-" + System.nanoTime()
    }

    private fun <T> await(data: LiveData<T>): T? {
        var answered = false
        var value: T? = null
        data.observeForever {
            answered = true
            value = it
        }
        for (i in 0 until 500) {
            if (answered) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("no answer in time", answered)
        return value
    }

    @Test
    fun theSquareListsACategoryMostLikedFirstAndALikeCountsOnce() {
        val categories = await(model.getAiVideoSquareCategory())!!
        assertTrue(categories.size > 1)
        val works = await(model.getAiVideoSquareList(categories[0], 1, 30))!!
        assertTrue(works.isNotEmpty())
        assertEquals(works.sortedByDescending { it.like }.map { it.id }, works.map { it.id })

        val work = works.last()
        assertEquals(work.like + 1, await(model.clickLick(work.id))!!.like)
        assertEquals(work.like, await(model.clickLick(work.id))!!.like)
    }

    @Test
    fun theVideoTemplatesAreTheirOwnModule() {
        val video = await(model.onCategoryListData(null, 1, 20, "video", null))!!
        val writing = await(model.onCategoryListData(null, 1, 20, null, null))!!
        assertTrue(video.isNotEmpty())
        assertTrue(video.none { template -> writing.any { it.id == template.id } })
    }
}
