/*
 * Runs AI painting through real activities and fragments: each test logs a new user in with a set
 * number of points, can have the server draw finished pictures first, and then taps through
 * MainActivity's painting tab, My Works and the points centre. Navigation follows the intent each
 * activity started, read from its shadow and built into the next activity; server work is waited
 * out with ScreenTestSupport.await. Every tap goes through tap(), which resets the anti-shake
 * guard. The random user id keeps one test's points and works out of another's.
 */
package com.garsafen.chat.ui.aipaint

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.MainActivity
import com.garsafen.chat.R
import com.garsafen.chat.ScreenTestSupport
import com.garsafen.chat.bean.AiPaintParamsBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.chat.model.HomeModel
import com.garsafen.chat.ui.integral.AiPaintIntegralCenterActivity
import com.garsafen.chat.ui.integral.IntegralStatementFragment
import com.garsafen.chat.ui.video.MakeVideoOngoingActivity
import com.garsafen.chat.ui.video.VideoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.PaintRoutes
import standin.VideoRoutes
import java.util.UUID

/**
 * AI painting, my works with making a video from them, and the points centre, run through their
 * screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AiPaintJobsTest {

    /**
     * JUnit makes a new instance for each test, so each test has its own user.
     */
    private val userId = "painter-" + UUID.randomUUID()

    @Before
    fun setUp() {
        ScreenTestSupport.setUp()
        // login below confirms this id by waiting for the fetched userBean to carry it.
        JsonUtils.userId = userId
    }

    /** The user with these points, as the app knows them after user/info, and the app's config. */
    private fun login(points: Int) {
        // No recharge at zero; login(0) relies on a new user starting without points.
        if (points > 0) PaintRoutes.recharge(userId, points)
        var configured = false
        // The flag flips when the config LiveData first emits.
        HomeModel().getGlobalConfig().observeForever { configured = true }
        UserInfoManage.getUserInfo()
        // Screens read both the config and the user's points, so both must be in before any is
        // built.
        ScreenTestSupport.await { configured && GlobalConfig.getInstance.userBean?.userId == userId }
    }

    /** A finished four-in-one picture of the prompt, drawn by the server. */
    private fun draw(prompt: String) {
        var done = false
        AiPaintModel().generateFourInOneImage(AiPaintParamsBean(prompt, 0, 1, 1, null, null, null), "couple")
            .observeForever { done = done || it.getType() != 2 }
        ScreenTestSupport.await { done }
    }

    /** A tap well after the last one: the anti-shake guard keeps the last click statically. */
    private fun tap(view: View) {
        // Needed before every click, so two taps in a row, as in drawSameWaitsWhileDrawing, both
        // reach their listeners.
        checkAntiShake(0)
        view.performClick()
    }

    /**
     * Built without an intent, straight onto the main screen.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun paintTab(main: MainActivity): AiPaintFragment {
        // ScreenTestSupport.tab finds the bottom tab by its title.
        tap(ScreenTestSupport.tab(main, "AI绘画"))
        val paint = main.supportFragmentManager.fragments.filterIsInstance<AiPaintFragment>().single()
        // The painting page loads its three tabs later; the indexes used below exist only after
        // this.
        ScreenTestSupport.await { paint.mDataBinding.tabLayoutWrap.tabCount == 3 }
        return paint
    }

    private fun mjPage(paint: AiPaintFragment): AiPaintMJFragment {
        tap(paint.mDataBinding.tabLayoutWrap.getTabAt(1)!!.view)
        // The child fragment is attached through the tab switch, so the test waits until it is
        // resumed.
        ScreenTestSupport.await { paint.childFragmentManager.fragments.any { it is AiPaintMJFragment && it.isResumed } }
        return paint.childFragmentManager.fragments.filterIsInstance<AiPaintMJFragment>().single()
    }

    /** The fragments of this type anywhere under the fragment. */
    private inline fun <reified T : Fragment> fragments(root: Fragment): List<T> = all(root).filterIsInstance<T>()

    /**
     * Depth-first: each fragment is followed by everything under it.
     */
    private fun all(root: Fragment): List<Fragment> = root.childFragmentManager.fragments.flatMap { listOf(it) + all(it) }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Consumes the intent; a different or missing target fails with the expected class name.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The list's row at index, laid out. */
    private fun row(list: RecyclerView, index: Int): View =
        laidOut(list).findViewHolderForAdapterPosition(index)!!.itemView

    private fun laidOut(list: RecyclerView): RecyclerView {
        // A RecyclerView binds rows only during layout; a 1080×1920 pass creates the first rows,
        // so findViewHolderForAdapterPosition finds them.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * Unlike StartTest's texts, this one ignores visibility and keeps blank texts.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    private fun worksPage(works: AiPaintMyWorksActivity, count: Int): AiPaintMyWorksFragment {
        // Tab 0 of My Works; the wait covers both its view and the server's work count.
        val page = works.fragments[0] as AiPaintMyWorksFragment
        ScreenTestSupport.await { page.view != null && page.worksNum == count }
        return page
    }

    @Test
    fun drawsAFourInOnePictureFromTheMjTab() {
        login(100)
        val main = main()
        val mj = mjPage(paintTab(main))
        mj.mDataBinding.etStyleDescription.setText("海边的灯塔")
        // The drawing opens AiPaintFourInOneActivity from the main screen, and that screen
        // finishes on its own.
        tap(mj.mDataBinding.aiCreateBtn)
        val fourInOne = next(main, AiPaintFourInOneActivity::class.java)
        ScreenTestSupport.await { fourInOne.isFinishing }
        assertEquals("图片合成中", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun enlargesAChosenTileAndFollowsItsProgress() {
        login(100)
        // Drawn through the model, so My Works already lists one picture when it opens.
        draw("雪山")
        val works = Robolectric.buildActivity(AiPaintMyWorksActivity::class.java).setup().get()
        tap(row(worksPage(works, 1).mDataBinding.recycleView, 0))
        val fourInOne = next(works, AiPaintFourInOneActivity::class.java)
        // Chooses the tile at child 1 of child 1 of llFourInOneSelect before enlarging.
        tap(((fourInOne.mDataBinding.llFourInOneSelect.getChildAt(1) as ViewGroup).getChildAt(1)))
        tap(fourInOne.mDataBinding.aiCreateBtn)
        ScreenTestSupport.await { fourInOne.isFinishing }

        // The enlarged picture is listed under tab 1, not under tab 0 with the four-in-one.
        tap(works.mDataBinding.tabLayout.getTabAt(1)!!.view)
        val single = works.fragments[1] as AiPaintMyWorksFragment
        ScreenTestSupport.await { single.view != null && single.worksNum == 1 }
        tap(row(single.mDataBinding.recycleView, 0))
        val picture = next(works, AiPaintSingleImageActivity::class.java)
        ScreenTestSupport.await { picture.mDataBinding.tvWorksHint.text == "生成完成" }
    }

    @Test
    fun drawsWithAnSdStyle() {
        login(100)
        val main = main()
        val paint = paintTab(main)
        // Tab 2 of the painting page holds the SD fragments.
        tap(paint.mDataBinding.tabLayoutWrap.getTabAt(2)!!.view)
        ScreenTestSupport.await { fragments<AiPaintSdModelStyleFragment>(paint).any { it.isResumed } }
        val sd = fragments<AiPaintSDFragment>(paint).single()
        val styles = fragments<AiPaintSdModelStyleFragment>(paint).first { it.isResumed }.mDataBinding.svStyleOption
        // The four style options load from the server.
        ScreenTestSupport.await { (styles.getChildAt(0) as ViewGroup).childCount == 4 }
        tap((styles.getChildAt(0) as ViewGroup).getChildAt(1))
        // Tip words appear only after a style is chosen.
        ScreenTestSupport.await { sd.mDataBinding.llTipWord.childCount > 0 }
        tap(sd.mDataBinding.llTipWord.getChildAt(0))
        tap(sd.mDataBinding.aiCreateBtn)
        val drawing = next(main, AiPaintSdModelSingleImageActivity::class.java)
        // mImageUrl is set once the drawing comes back.
        ScreenTestSupport.await { drawing.mImageUrl != null }
    }

    @Test
    fun drawsTheSameAsASquareWork() {
        login(100)
        val main = main()
        val paint = paintTab(main)
        ScreenTestSupport.await { fragments<AiPaintWorksSquareFragment>(paint).isNotEmpty() }
        val square = fragments<AiPaintWorksSquareFragment>(paint).first()
        ScreenTestSupport.await { square.mAdapter.data.isNotEmpty() }
        tap(row(square.mDataBinding.recyclerView, 0))
        val picture = next(main, AiPaintPictureActivity::class.java)
        // The detail page shows the prompt of the square's first work.
        assertEquals(square.mAdapter.data[0].prompt, picture.mDataBinding.tvPrompt.text.toString())
        tap(picture.mDataBinding.tvMakeSame)
        val same = next(picture, AiPaintSameResultActivity::class.java)
        ScreenTestSupport.await { same.hdImageUrl != null }
    }

    @Test
    fun drawSameWaitsWhileDrawing() {
        login(100)
        val main = main()
        val paint = paintTab(main)
        ScreenTestSupport.await { fragments<AiPaintWorksSquareFragment>(paint).any { it.mAdapter.data.isNotEmpty() } }
        val square = fragments<AiPaintWorksSquareFragment>(paint).first()
        // The row's make-same button opens AiPaintSameActivity, not the detail page that tapping
        // the row opens.
        tap(row(square.mDataBinding.recyclerView, 0).findViewById(R.id.tv_make_same))
        val same = next(main, AiPaintSameActivity::class.java)
        tap(same.mDataBinding.aiCreateBtn)
        // The second tap arrives while the first drawing is still running.
        tap(same.mDataBinding.aiCreateBtn)
        assertEquals("绘制中，请稍等...", ShadowToast.getTextOfLatestToast())
        ScreenTestSupport.await { same.mImageUrl != null }
    }

    @Test
    fun finishedPicturesShowAsTheTabBadgeUntilListed() {
        login(100)
        draw("雪山")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The badge is child 1 of the painting tab.
        val badge = ScreenTestSupport.tab(controller.get(), "AI绘画").getChildAt(1) as TextView
        ScreenTestSupport.await { badge.visibility == View.VISIBLE }
        // One finished picture that has not yet been listed.
        assertEquals("1", badge.text)

        worksPage(Robolectric.buildActivity(AiPaintMyWorksActivity::class.java).setup().get(), 1)
        // Pausing and resuming makes the main screen check again, and the badge hides once the
        // picture has been listed.
        controller.pause().resume()
        ScreenTestSupport.await { badge.visibility == View.GONE }
    }

    @Test
    fun makesAVideoFromChosenWorksAndDeletesItFromTheVideoTab() {
        login(100)
        // Gives this user the make-video permission that the last test goes without.
        VideoRoutes.grantMakeVideo(userId)
        draw("海边的灯塔")
        draw("雪山")
        val works = Robolectric.buildActivity(AiPaintMyWorksActivity::class.java).setup().get()
        val page = worksPage(works, 2)
        // Enters selection mode; idling lets the panel appear before a row is chosen.
        tap(works.mDataBinding.ivMakeVideo)
        shadowOf(Looper.getMainLooper()).idle()
        // Chooses the second of the two works.
        tap(row(page.mDataBinding.recycleView, 1))
        tap(works.mDataBinding.vwMakeVideo.dataBinding!!.flMakeVideo)
        // The make-video request finishes asynchronously, so the wait is for any started activity.
        ScreenTestSupport.await { shadowOf(works).peekNextStartedActivity() != null }
        next(works, MakeVideoOngoingActivity::class.java)

        tap(works.mDataBinding.tabLayout.getTabAt(2)!!.view)
        // Tab 2 holds the videos.
        val videos = works.fragments[2] as VideoFragment
        ScreenTestSupport.await { videos.view != null && videos.mAdapter.data.size == 1 }
        // The floating 一键成片 serves the picture tabs only.
        assertEquals(View.GONE, works.mDataBinding.ivMakeVideo.visibility)
        tap(works.mDataBinding.tabLayout.getTabAt(0)!!.view)
        // Idling lets the tab change apply the button's visibility.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, works.mDataBinding.ivMakeVideo.visibility)

        // Made by now, the video is deleted from my works opened again, which then opens once more.
        val again = Robolectric.buildActivity(AiPaintMyWorksActivity::class.java).setup().get()
        tap(again.mDataBinding.tabLayout.getTabAt(2)!!.view)
        val made = again.fragments[2] as VideoFragment
        ScreenTestSupport.await { made.view != null && made.getWorksNum() == 1 }
        // The title bar's button switches the video list into manage mode, which shows clDelete.
        tap(again.mDataBinding.titleBar.submitButtonText)
        shadowOf(Looper.getMainLooper()).idle()
        tap(made.mDataBinding.clDelete)
        shadowOf(Looper.getMainLooper()).idle()
        // Confirms the delete in the common hint dialog.
        tap(again.supportFragmentManager.findFragmentByTag("commonHintDialog")!!.requireView().findViewById(R.id.tv_ok_btn))
        ScreenTestSupport.await { made.mAdapter.data.isEmpty() }
        val last = Robolectric.buildActivity(AiPaintMyWorksActivity::class.java).setup().get()
        tap(last.mDataBinding.tabLayout.getTabAt(2)!!.view)
        // The emptied video tab must still open.
        ScreenTestSupport.await { (last.fragments[2] as VideoFragment).view != null }
    }

    @Test
    fun showsTheBalanceOffersAndLedger() {
        login(100)
        draw("海边的灯塔")
        UserInfoManage.getUserInfo()
        // After one four-in-one drawing 100 − 40 leaves 60.
        ScreenTestSupport.await { GlobalConfig.getInstance.aiPaintAccountIntegral() == 60 }
        val main = main()
        val paint = paintTab(main)
        assertEquals("60", paint.mDataBinding.tvIntegral.text.toString())
        tap(paint.mDataBinding.tvIntegral)
        val centre = next(main, AiPaintIntegralCenterActivity::class.java)
        // Three recharge offers load.
        ScreenTestSupport.await { centre.mDataBinding.llPay.childCount == 3 }
        assertEquals("60", centre.mDataBinding.tvAccountIntegral.text.toString())
        // Selected directly rather than tapped.
        centre.mDataBinding.tabLayout.getTabAt(1)!!.select()
        // The ledger page with type 101 holds the drawing's −40 entry.
        val spent = centre.supportFragmentManager.fragments.filterIsInstance<IntegralStatementFragment>().single { it.type == 101 }
        ScreenTestSupport.await { spent.adapter.data.size == 1 }
        assertEquals("-40", (row(spent.mDataBinding.recycleView, 0).findViewById<TextView>(R.id.tv_integral)).text)

        // Buying more needs the agreement ticked first.
        tap(centre.mDataBinding.submitBtn)
        assertEquals("请先阅读并同意《积分充值协议》", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pointsGateRefusesADrawingAndOffersRecharge() {
        // With zero points the app refuses before asking the server.
        login(0)
        val main = main()
        val mj = mjPage(paintTab(main))
        mj.mDataBinding.etStyleDescription.setText("海边的灯塔")
        tap(mj.mDataBinding.aiCreateBtn)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_ai_paint_account_integral_not_enough),
            ShadowToast.getTextOfLatestToast())
        // The refusal starts no screen.
        assertNull(shadowOf(main).nextStartedActivity)

        // The server spends by its own count: points the app still shows may be gone.
        PaintRoutes.recharge(userId, 40)
        UserInfoManage.getUserInfo()
        // Trace: the app now shows 40; the draw below spends 40 on the server, so the next tap
        // passes the app's check while the server has 0 and refuses.
        ScreenTestSupport.await { GlobalConfig.getInstance.aiPaintAccountIntegral() == 40 }
        draw("雪山")
        tap(mj.mDataBinding.aiCreateBtn)
        val refused = next(main, AiPaintFourInOneActivity::class.java)
        ScreenTestSupport.await { refused.isFinishing }
        assertEquals("图片生成失败", ShadowToast.getTextOfLatestToast())

        // From my works, enlarging a tile needs the four-in-one and single costs together.
        PaintRoutes.recharge(userId, 40)
        // The app again shows 40, with 40 on the server.
        UserInfoManage.getUserInfo()
        val works = Robolectric.buildActivity(AiPaintMyWorksActivity::class.java).setup().get()
        tap(row(worksPage(works, 1).mDataBinding.recycleView, 0))
        val fourInOne = next(works, AiPaintFourInOneActivity::class.java)
        tap(fourInOne.mDataBinding.aiCreateBtn)
        // The shortfall is shown as an AlertDialog whose positive button leads to recharging.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        shadowOf(Looper.getMainLooper()).idle()
        // The recharge screen is started from the four-in-one screen.
        next(fourInOne, AiPaintRechargeActivity::class.java)
    }

    @Test
    fun myWorksActOnTheTabShownAndMakeNoVideoWithoutPermission() {
        login(100)
        draw("雪山")
        val main = main()
        // tvMyWorks opens My Works from the painting tab.
        tap(paintTab(main).mDataBinding.tvMyWorks)
        val works = next(main, AiPaintMyWorksActivity::class.java)
        val withWork = worksPage(works, 1)
        // The 单图 tab has no works, whatever the 复合图 tab holds.
        tap(works.mDataBinding.tabLayout.getTabAt(1)!!.view)
        val single = works.fragments[1] as AiPaintMyWorksFragment
        ScreenTestSupport.await { single.view != null && "您还没有作品，快去绘画吧" in texts(laidOut(single.mDataBinding.recycleView)) }
        tap(works.mDataBinding.titleBar.submitButtonText)
        // Managing an empty tab is refused with a toast.
        assertEquals("没有要管理的内容", ShadowToast.getTextOfLatestToast())
        tap(works.mDataBinding.ivMakeVideo)
        assertEquals("没有素材可以选取", ShadowToast.getTextOfLatestToast())

        // Without the make-video permission the server refuses; the panel stays open.
        tap(works.mDataBinding.tabLayout.getTabAt(0)!!.view)
        // Back on tab 0, which has one work to choose.
        tap(works.mDataBinding.ivMakeVideo)
        shadowOf(Looper.getMainLooper()).idle()
        tap(row(withWork.mDataBinding.recycleView, 0))
        tap(works.mDataBinding.vwMakeVideo.dataBinding!!.flMakeVideo)
        // The refusal arrives from the server, so the test waits for its toast.
        ScreenTestSupport.await { ShadowToast.getTextOfLatestToast() == "开通会员后即可生成视频" }
        // No video screen opens after the refusal.
        assertNull(shadowOf(works).nextStartedActivity)
    }
}
