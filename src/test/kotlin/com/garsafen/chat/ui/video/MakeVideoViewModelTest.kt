package com.garsafen.chat.ui.video

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.utils.ContextHolder
import com.garsafen.chat.model.CreatorDetailModel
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
import standin.VideoRoutes

@RunWith(RobolectricTestRunner::class)
class MakeVideoViewModelTest {

    private val viewModel = MakeVideoViewModel()
    private lateinit var userId: String

    @Before
    fun setUp() {
        StandInServer.start()
        ContextHolder.application = RuntimeEnvironment.getApplication()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        userId = "video-user-" + System.nanoTime()
        JsonUtils.userId = userId
    }

    private fun <T> await(data: LiveData<T>): T? {
        var answered = false
        var value: T? = null
        val observer = Observer<T> {
            answered = true
            value = it
        }
        data.observeForever(observer)
        for (i in 0 until 500) {
            if (answered) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        data.removeObserver(observer)
        assertTrue("no answer in time", answered)
        return value
    }

    private fun makeVideo(content: String): Int? {
        val body = JsonUtils.getCommonParamJSONObject().put("content", content).put("dubbing", "温柔女声")
        return await(CreatorDetailModel().creatorMakeVideo(body.toString()))
    }

    @Test
    fun aVideoIsMadeOnlyWithThePermissionAndIsListedAsMakingThenMade() {
        // 没有制作权限时服务端拒绝，回调带回它的错误码
        assertEquals(403, makeVideo("保温杯"))

        VideoRoutes.grantMakeVideo(userId)
        assertEquals(0, makeVideo("保温杯"))

        val first = await(viewModel.getVideoList(1, 20, ""))!!
        assertTrue(first.isSuccess)
        assertEquals(1, first.data!!.size)
        assertEquals(1, first.data!![0].status)
        assertTrue(await(viewModel.tips)!!.contains("正在生成"))

        val second = await(viewModel.getVideoList(1, 20, ""))!!
        val video = second.data!![0]
        assertEquals(2, video.status)
        assertTrue(video.videoUrl.startsWith("http://127.0.0.1:"))
        assertTrue(video.description!!.contains("保温杯"))
    }

    @Test
    fun onlyAFailedVideoIsMadeAgainAndDeletedVideosLeaveTheList() {
        VideoRoutes.grantMakeVideo(userId)
        makeVideo("   ")
        makeVideo("探店")
        await(viewModel.getVideoList(1, 20, ""))
        val videos = await(viewModel.getVideoList(1, 20, ""))!!.data!!
        val failed = videos.first { it.status == 3 }
        val made = videos.first { it.status == 2 }

        assertEquals(400, await(viewModel.retryGenerateVideo(made.id)))
        assertEquals(0, await(viewModel.retryGenerateVideo(failed.id)))
        assertEquals(1, await(viewModel.getVideoList(1, 20, ""))!!.data!!.first { it.id == failed.id }.status)

        assertEquals(true, await(viewModel.delVideoList(arrayOf(made.id))))
        assertEquals(listOf(failed.id), await(viewModel.getVideoList(1, 20, ""))!!.data!!.map { it.id })
    }

    @Test
    fun theNewbieSecondVideoIsForMembersOnly() {
        assertEquals(403, await(viewModel.newbieSecondMakeVideo()))
        VideoRoutes.grantVip(userId, 1)
        assertEquals(0, await(viewModel.newbieSecondMakeVideo()))
    }
}
