/*
 * Tests AiAlbumViewModel against the server started by StandInServer, with AlbumRoutes reset
 * before every test so each one begins at step 0 with no saved photos. The view model answers
 * through LiveData. The await helper observes a LiveData forever and idles the main looper until
 * it sees a value, while saveAndWait polls the progress query because saving returns nothing to
 * wait on. Files made by picture share a fixed header and differ only in their last byte, so the
 * server can tell photos with different seeds apart.
 */
package com.garsafen.chat.ui.album

import android.os.Looper
import androidx.lifecycle.LiveData
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.utils.ContextHolder
import com.garsafen.chat.bean.AiAlbumImageBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AlbumRoutes
import standin.StandInServer
import java.io.File

/**
 * The album's steps through the view model and the network module: the frontal photo's face
 * check opens step two, and extra photos keep their row's id (the screens: AlbumJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
class AiAlbumViewModelTest {

    private val user = "album-user"
    private lateinit var viewModel: AiAlbumViewModel

    @Before
    fun setUp() {
        // ContextHolder and MMKV are set up and the server started before the view model is
        // created, at the end of setUp.
        ContextHolder.application = RuntimeEnvironment.getApplication()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        StandInServer.start()
        AlbumRoutes.reset()
        JsonUtils.userId = user
        viewModel = AiAlbumViewModel()
    }

    private fun <T> await(data: LiveData<T>): T {
        var value: T? = null
        var set = false
        // observeForever delivers a value the LiveData already holds straight away, which is why
        // saveAndWait clears aiAlbumProgress before every query.
        data.observeForever { value = it; set = true }
        // 500 rounds of a 10 ms sleep plus a looper idle cap the wait at about five seconds; the
        // idle delivers values posted to the main thread.
        for (i in 0 until 500) {
            if (set) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("no answer in time", set)
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    private fun picture(name: String, seed: Int): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // A fixed header, then the seed byte, so picture("a", 1) and picture("b", 2) differ in
        // content.
        file.writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10, seed.toByte()))
        return file
    }

    /**
     * Saving is not awaited by the app; the test waits until the server holds the photos.
     */
    private fun saveAndWait(urls: List<String>) {
        viewModel.saveAiAlbumImage(urls)
        // Up to 200 queries; each clears the progress value, asks again, waits up to about five
        // seconds for the answer and returns once the server's imgUrls equal the given list.
        for (i in 0 until 200) {
            // Without clearing first, the inner loop could not tell a fresh answer from the
            // previous one.
            viewModel.aiAlbumProgress.value = null
            viewModel.getAiAlbumProgress()
            var waited = 0
            while (viewModel.aiAlbumProgress.value == null && waited++ < 500) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            if (viewModel.aiAlbumProgress.value?.imgUrls == urls) return
        }
        throw AssertionError("photos not saved")
    }

    private fun verifiedFace(): String {
        val face = await(viewModel.verifyFaceImage(picture("face.png", 1).path))
        // Code 0 is a passed check; the returned imageUrl is then required to be non-null.
        assertEquals(0, face.code)
        return face.imageUrl!!
    }

    @Test
    fun frontalPhotoWithoutAFaceIsRefusedAndOnlyAPassedOneOpensStepTwo() {
        // A text file holds no face, so the check answers code 1 with a message containing 人脸.
        val text = File(RuntimeEnvironment.getApplication().cacheDir, "note.txt").apply { writeText("no face") }
        val refused = await(viewModel.verifyFaceImage(text.path))
        assertEquals(1, refused.code)
        assertTrue(refused.msg!!.contains("人脸"))
        // A refused photo must leave verifyFaceLivedata unset and the server's step at 0.
        assertNull(viewModel.verifyFaceLivedata.value)
        assertEquals(0, AlbumRoutes.step(user))

        verifiedFace()
        assertEquals(true, viewModel.verifyFaceLivedata.value)
        assertEquals(true, viewModel.checkFaceVerifyUpdateLiveData.value)
        // After a passed check, both LiveData flags are true and the server records step 2.
        assertEquals(2, AlbumRoutes.step(user))
    }

    @Test
    fun extraPhotoResultsKeepTheirRowAndTheFrontalPhotoIsNoExtraOne() {
        val face = verifiedFace()
        val row = AiAlbumImageBean(picture("extra.png", 2).path, "")
        // imageLocalPath is given the same path as imagePath before the upload.
        row.imageLocalPath = row.imagePath
        viewModel.uploadAiAlbumImage(row)
        val uploaded = await(viewModel.uploadResumeLiveData)
        // The answer carries the row's id, so a result can be matched to the row it belongs to.
        assertEquals(row.id, uploaded.id)
        assertEquals(0, uploaded.code)
        assertNotNull(uploaded.imageUrl)

        // The frontal photo's url, sent again as an extra, is refused with code 1 under the id of
        // the row that sent it.
        val again = AiAlbumImageBean(face, "")
        viewModel.againVerifyImage(again)
        val refused = await(viewModel.againVerifyLiveData)
        assertEquals(again.id, refused.id)
        assertEquals(1, refused.code)

        // Deleting a photo the server holds answers no message; one it does not hold, the reason.
        saveAndWait(listOf(uploaded.imageUrl!!))
        // The first delete finds the photo saved above and answers an empty string; the second
        // finds it gone and answers the reason.
        assertEquals("", await(viewModel.delAlbumProgressImage(2, uploaded.imageUrl)))
        assertEquals("照片已删除", await(viewModel.delAlbumProgressImage(2, uploaded.imageUrl)))
    }
}
