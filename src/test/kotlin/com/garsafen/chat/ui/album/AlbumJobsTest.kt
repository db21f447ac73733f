/*
 * Walks the AI portrait album through its screens under Robolectric, against the album answers in
 * AlbumRoutes. uploadPhotos is the shared path: from the main screen's landing tab through the
 * frontal photo step and the extra photo step to the templates screen, returning that screen's
 * intent. The template tests then build the templates, status, works and detail screens in turn,
 * each from the intent the previous screen queued on its shadow, checked by next. setUp resets
 * AlbumRoutes and the make-again flag so no test inherits another's step, photos or flag.
 */
package com.garsafen.chat.ui.album

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.chat.MainActivity
import com.garsafen.chat.R
import com.garsafen.chat.ui.aipaint.AiPaintFragment
import com.garsafen.chat.ui.aipaint.AiPaintMyWorksActivity
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.garsafen.base.const_.JsonUtils
import com.garsafen.chat.ScreenTestSupport
import org.devio.takephoto.app.TakePhotoImpl
import com.garsafen.chat.manager.AiParamManger
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AlbumRoutes
import java.io.File

/**
 * The AI portrait album, through its screens: the landing page, the two upload steps,
 * the templates, the making status and the works.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumJobsTest {

    private val user = "album-screens"

    @Before
    fun setUp() {
        ScreenTestSupport.setUp()
        AlbumRoutes.reset()
        JsonUtils.userId = user
        // The make-again test sets this flag to true, so it is cleared for every test.
        AiParamManger.setAiAlbumAgainMake(false)
    }

    private fun picture(name: String, seed: Int): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10, seed.toByte()))
        return file
    }

    /**
     * Takes the next queued start and fails unless it targets the given class, then returns its
     * intent.
     */
    private fun next(activity: android.app.Activity, type: Class<*>): Intent {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return intent
    }

    /** Clicks the child view of a list row, laying the list out first. */
    private fun clickRow(list: RecyclerView, position: Int, id: Int? = null) {
        // The list has no view holders until it is measured and laid out; an exact 1080 by 4000
        // layout is tall enough that rows 0 and 1 both get holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == null) row else row.findViewById<View>(id)).performClick()
    }

    /** The main screen, after the start's config (it names the tabs), on its "写真" tab: the album landing. */
    private fun landing(): Pair<MainActivity, AiAlbumFragment> {
        val main = ScreenTestSupport.main("写真")
        // single() fails unless exactly one AiAlbumFragment is attached.
        return main to main.supportFragmentManager.fragments.filterIsInstance<AiAlbumFragment>().single()
    }

    @Test
    fun photosGoThroughBothUploadStepsToTheTemplates() {
        uploadPhotos()
    }

    /** The photos uploaded from the album landing; the templates screen's intent, which they start. */
    private fun uploadPhotos(): Intent {
        // Limits of 1 and 3 photos, which the step two title and the "已通过1张，需1-3张" count below
        // repeat.
        AlbumRoutes.setUploadLimits(1, 3)
        val (main, landing) = landing()
        // Tapping only after homeBean has arrived; the retry test taps before it and gets a toast
        // instead of a start.
        ScreenTestSupport.await { landing.homeBean != null }
        assertEquals("制作AI写真", landing.mDataBinding.tvBtnStartAiAlbum.text.toString())
        landing.mDataBinding.tvBtnStartAiAlbum.performClick()

        val album = Robolectric.buildActivity(AiAlbumActivity::class.java, next(main, AiAlbumActivity::class.java)).setup().get()
        val pages = album.supportFragmentManager.fragments
        val one = pages.filterIsInstance<AiAlbumStepOneFragment>().single()
        // The file is handed to TakePhotoImpl before the tap that asks for a photo.
        TakePhotoImpl.pick(picture("front.png", 1))
        one.mDataBinding.tvUploadPhoto.performClick()
        ScreenTestSupport.await { one.mDataBinding.tvImageVerifyResultHint.text.toString() == "正面照检测通过" }
        one.mDataBinding.tvBtnNext.performClick()
        // Passing the face check and tapping next moves the pager to page 1, step two.
        ScreenTestSupport.await { album.mDataBinding.viewPager.currentItem == 1 }
        assertEquals("补充1-3张照片", album.mDataBinding.includeTab2.tvTitle.text.toString())

        val two = album.supportFragmentManager.fragments.filterIsInstance<AiAlbumStepTwoFragment>().single()
        TakePhotoImpl.pick(picture("side.png", 2))
        two.mDataBinding.tvGoOnUpload.performClick()
        ScreenTestSupport.await { two.mDataBinding.tvAlreadyUploadNum.text.toString() == "已通过1张，需1-3张" }
        // The screen's count and the server's count are awaited separately, since next is pressed
        // only once the server holds the photo.
        ScreenTestSupport.await { AlbumRoutes.images(user) == 1 }
        two.mDataBinding.tvBtnNext.performClick()
        ScreenTestSupport.await { album.isFinishing }
        // Finishing step two records step 3 on the server and starts AiAlbumStepThreeActivity.
        assertEquals(3, AlbumRoutes.step(user))
        return next(album, AiAlbumStepThreeActivity::class.java)
    }

    @Test
    fun aTemplateWithinTheAllowanceIsMadeAndSavedFromTheWorks() {
        val templates = uploadPhotos()
        // An allowance of one template: the second selection is refused with the toast and the
        // count stays at one.
        AlbumRoutes.grantTemplates(user, 1)
        val three = Robolectric.buildActivity(AiAlbumStepThreeActivity::class.java, templates).setup().get()
        ScreenTestSupport.await { three.mStyleList.isNotEmpty() }
        assertEquals("剩余赠送额度1套", three.mDataBinding.tvTips.text.toString())
        clickRow(three.mDataBinding.recyclerView, 0, R.id.fl_select)
        clickRow(three.mDataBinding.recyclerView, 1, R.id.fl_select)
        assertEquals("您的写真模板赠送额度已选完，不可以继续选择哦", ShadowToast.getTextOfLatestToast())
        assertEquals("已选1套", three.mDataBinding.tvSelectPics.text.toString())
        three.mDataBinding.tvBtnMake.performClick()
        ScreenTestSupport.await { three.isFinishing }

        val status = Robolectric.buildActivity(AiAlbumMyWorksStatusActivity::class.java, next(three, AiAlbumMyWorksStatusActivity::class.java)).setup().get()
        ScreenTestSupport.await { status.mWorksList.size == 1 }
        // A new work shows progress 50 until the status screen is refreshed.
        assertEquals(50, status.mWorksList[0].progress)
        // Advances the main looper three seconds so the status screen's delayed refresh runs and
        // the work becomes mWorksType 1.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        ScreenTestSupport.await { status.mWorksList.singleOrNull()?.mWorksType == 1 }
        clickRow(status.mDataBinding.recyclerView, 0, R.id.tv_look)
        next(status, AiAlbumMyWorkDetailActivity::class.java)

        // The works screen is built without an intent and loads the user's works itself.
        val works = Robolectric.buildActivity(AiAlbumMyWorksActivity::class.java).setup().get()
        ScreenTestSupport.await { works.mAdapter.data.isNotEmpty() }
        assertEquals("汉服古韵", works.mAdapter.data.single().name)
        clickRow(works.mDataBinding.recyclerView, 0, R.id.tv_look)
        val detail = Robolectric.buildActivity(AiAlbumMyWorkDetailActivity::class.java, next(works, AiAlbumMyWorkDetailActivity::class.java)).setup().get()
        detail.mDataBinding.tvBtnAll.performClick()
        // Selecting all of the work's pictures puts their count, 3, in the save button's label.
        assertEquals("保存到相册(3)", detail.mDataBinding.tvSaveImage.text.toString())

        // The title bar button switches to edit mode; the row tap selects the work and delete asks
        // for confirmation in commonHintDialog.
        works.mDataBinding.titleBar.submitButtonText.performClick()
        clickRow(works.mDataBinding.recyclerView, 0)
        works.mDataBinding.tvBtnDel.performClick()
        ScreenTestSupport.await { works.supportFragmentManager.findFragmentByTag("commonHintDialog") != null }
        works.supportFragmentManager.findFragmentByTag("commonHintDialog")!!.requireView().findViewById<View>(R.id.tv_ok_btn).performClick()
        ScreenTestSupport.await { works.mAdapter.data.isEmpty() }
    }

    @Test
    fun portraitsAreDeletedFromTheAlbumTabOfMyPaintingWorks() {
        val templates = uploadPhotos()
        // An allowance of two, so both selections hold and two works are made.
        AlbumRoutes.grantTemplates(user, 2)
        val three = Robolectric.buildActivity(AiAlbumStepThreeActivity::class.java, templates).setup().get()
        ScreenTestSupport.await { three.mStyleList.isNotEmpty() }
        clickRow(three.mDataBinding.recyclerView, 0, R.id.fl_select)
        clickRow(three.mDataBinding.recyclerView, 1, R.id.fl_select)
        three.mDataBinding.tvBtnMake.performClick()
        ScreenTestSupport.await { three.isFinishing }
        val status = Robolectric.buildActivity(AiAlbumMyWorksStatusActivity::class.java, next(three, AiAlbumMyWorksStatusActivity::class.java)).setup().get()
        ScreenTestSupport.await { status.mWorksList.size == 2 }
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        ScreenTestSupport.await { status.mWorksList.singleOrNull()?.mWorksType == 1 }

        // The main screen's "AI绘画" tab, 我的作品, its 写真 tab.
        val main = ScreenTestSupport.main("AI绘画")
        main.supportFragmentManager.fragments.filterIsInstance<AiPaintFragment>().single().mDataBinding.tvMyWorks.performClick()
        val works = Robolectric.buildActivity(AiPaintMyWorksActivity::class.java, next(main, AiPaintMyWorksActivity::class.java)).setup().get()
        // Tab index 3 is the portrait tab, and works.fragments[3] is the fragment behind it.
        works.mDataBinding.tabLayout.getTabAt(3)!!.view.performClick()
        val portraits = works.fragments[3] as AiAlbumMyWorksFragment
        // Waits until the fragment has a view and has counted both works.
        ScreenTestSupport.await { portraits.view != null && portraits.worksNum == 2 }
        works.mDataBinding.titleBar.submitButtonText.performClick()
        ScreenTestSupport.await { portraits.isEditMode }
        clickRow(portraits.mDataBinding.recycleView, 0)
        portraits.mDataBinding.tvBtnDel.performClick()
        ScreenTestSupport.await { ShadowToast.getTextOfLatestToast() == "删除成功" }
        // Deleting row 0 leaves the one work named 汉服古韵.
        assertEquals(listOf("汉服古韵"), portraits.albumAdapter.data.map { it.name })
    }

    @Test
    fun aTapBeforeTheHomeAnswersRetriesAndMakingWithNeitherAllowanceNorPermissionOffersTheSubscription() {
        val (main, landing) = landing()
        // Tapped without waiting for homeBean, so the landing toasts 网络异常 and starts nothing.
        landing.mDataBinding.tvBtnStartAiAlbum.performClick()
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)

        // Built with no intent and with neither a template allowance nor membership, so both
        // selections are allowed, but make leads to the subscription.
        val three = Robolectric.buildActivity(AiAlbumStepThreeActivity::class.java).setup().get()
        ScreenTestSupport.await { three.mStyleList.isNotEmpty() }
        clickRow(three.mDataBinding.recyclerView, 0, R.id.fl_select)
        clickRow(three.mDataBinding.recyclerView, 1, R.id.fl_select)
        assertEquals("已选2套", three.mDataBinding.tvSelectPics.text.toString())
        three.mDataBinding.tvBtnMake.performClick()
        val subscribe = next(three, ChatSubscribeActivity::class.java)
        // The subscription screen is told it was opened from the album's template step.
        assertEquals(ChatSubscribeActivity.FROM_TYPE_AI_ALBUM_STYLE, subscribe.getIntExtra(ChatSubscribeActivity.FROM_TYPE, 0))
        // Nothing was made, so the server's step stays at 0.
        assertEquals(0, AlbumRoutes.step(user))
    }

    @Test
    fun makeAgainStartsTheUploadOverFromTheFrontalPhoto() {
        val status = Robolectric.buildActivity(AiAlbumMyWorksStatusActivity::class.java).setup().get()
        status.mDataBinding.tvAgain.performClick()
        // Make-again restarts the album at key_step 0, the frontal photo, sets the flag and closes
        // the status screen.
        assertEquals(0, next(status, AiAlbumActivity::class.java).getIntExtra("key_step", -1))
        assertTrue(AiParamManger.aiAlbumAgainMake)
        assertTrue(status.isFinishing)
    }
}
