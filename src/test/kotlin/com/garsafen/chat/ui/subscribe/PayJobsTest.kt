/*
 * Walks the subscribe screen, its dialogs and the main screen's promotions under Robolectric,
 * reading the orders PayRoutes records to see what was bought. setUp gives each test a new user,
 * clears the cached user and coupon in GlobalConfig, and reloads the config and the user, so
 * nothing carries over between tests. subscribe() opens ChatSubscribeActivity from an entry and
 * waits for its two price tags. tag() and dialog() idle the main looper so scrolled rows and newly
 * shown dialog fragments exist before they are looked up. The tests that call tapGuideOne() then
 * build a second main screen and wait for its promotion.
 */
package com.garsafen.chat.ui.subscribe

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.utils.getTodayLatestTime
import com.garsafen.chat.MainActivity
import com.garsafen.chat.R
import com.garsafen.chat.ScreenTestSupport
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.dialog.AdBypassDialog
import com.garsafen.chat.dialog.CommonHintDialog
import com.garsafen.chat.dialog.CouponGetDialog
import com.garsafen.chat.dialog.SubscribeDetainmentDialog
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.ui.creator.CreatorDetailVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.PayRoutes

/**
 * Subscribing, the retain dialog and coupons and the partner promotions,
 * run through their screens against the stand-in server. The stand-in bills nothing and no
 * WeChat or Alipay app is on the device, so an order stays unpaid; a member is made only by the
 * test's own call to PayRoutes.completePayment.
 */
@RunWith(RobolectricTestRunner::class)
class PayJobsTest {

    @Before
    fun setUp() {
        ScreenTestSupport.setUp()
        // The nanoTime suffix makes the user new each run, so orders and memberships from other
        // tests never apply to it.
        JsonUtils.userId = "pay-" + System.nanoTime()
        // GlobalConfig is a singleton that outlives a test. Nulling its user and coupon makes
        // fetchUser and the coupon wait start from nothing.
        GlobalConfig.getInstance.userBean = null
        GlobalConfig.getInstance.couponBean = null
        ScreenTestSupport.loadConfig()
        ScreenTestSupport.fetchUser()
    }

    private fun subscribe(entry: SubscribeEntryEnum): ChatSubscribeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatSubscribeActivity::class.java)
            .putExtra(ChatSubscribeActivity.FROM_TYPE_ENUM, entry)
        val activity = Robolectric.buildActivity(ChatSubscribeActivity::class.java, intent).setup().get()
        // Two items mean the monthly and yearly options have loaded. A member gets none, as the
        // last test shows.
        ScreenTestSupport.await { activity.mDataBinding.recycleViewBuyOption.adapter!!.itemCount == 2 }
        return activity
    }

    /** The row of the price tag at the position, scrolled into view (one fits the screen). */
    private fun tag(list: RecyclerView, position: Int): View {
        // Scrolling only schedules the layout. Idling the main looper runs that layout, so the
        // holder exists for the lookup.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun <T> dialog(activity: ChatSubscribeActivity, tag: String): T {
        // Dialog fragments are committed asynchronously, so the looper is idled before the lookup.
        // The cast is unchecked, so a wrong T fails only where the result is used.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentByTag(tag) as T
    }

    /**
     * A new user's main screen lays newbie guide 1 over the fourth "视频制作" template; its card is
     * tapped, and the user leaves the app from the template it opens, which is returned.
     */
    private fun tapGuideOne(): Intent {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        ScreenTestSupport.await { main.findViewById<View>(R.id.rl_content) != null }
        val guide = main.findViewById<View>(R.id.rl_content)
        // Guide 1 covers the template titled 节日祝福, and that title is checked before the card is
        // tapped.
        assertEquals("节日祝福", guide.findViewById<TextView>(R.id.tv_title).text.toString())
        guide.findViewById<View>(R.id.iv_bg).performClick()
        assertEquals(null, main.findViewById<View>(R.id.rl_content))
        // The intent recorded by the main screen stays readable from its shadow after destroy.
        controller.pause().stop().destroy()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun guideOneOpensItsTemplateAndALaterMainScreenOffersTheCoupon() {
        val template = tapGuideOne()
        assertEquals(CreatorDetailVideoActivity::class.java.name, template.component!!.className)
        // The template receives its CategoryBean as the serializable creations extra.
        assertEquals("节日祝福", (template.getSerializableExtra("creations") as CategoryBean).title)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The cold-boot promotion comes first.
        ScreenTestSupport.await { main.supportFragmentManager.findFragmentByTag("bypass")?.isResumed == true }
        ScreenTestSupport.closePromotionThenAwaitTheCoupon(main)
    }

    @Test
    fun aMembershipIsOrderedAndStaysUnpaidWithoutAPayApp() {
        val activity = subscribe(SubscribeEntryEnum.CREATION)
        val tags = activity.mDataBinding.recycleViewBuyOption
        assertEquals("月卡", tag(tags, 0).findViewById<TextView>(R.id.tv_title).text.toString())
        val yearly = tag(tags, 1)
        assertEquals("年卡", yearly.findViewById<TextView>(R.id.tv_title).text.toString())
        yearly.performClick()
        // Choosing the yearly tag shows the limited-discount group.
        assertEquals(View.VISIBLE, activity.mDataBinding.gpLimitDiscount.visibility)

        activity.mDataBinding.submitBut.performClick()
        val confirm = dialog<CommonHintDialog>(activity, "commonHintDialog")
        // The order count is taken before confirming, so the wait below can tell a new order from
        // older ones.
        val ordered = PayRoutes.orderedCommodities().size
        confirm.mDataBinding!!.tvOkBtn.performClick()
        ScreenTestSupport.await {
            // Waiting on both conditions means the new order is recorded and the pay attempt has
            // ended before the checks run.
            PayRoutes.orderedCommodities().size > ordered && ShadowToast.getTextOfLatestToast() == "支付失败，没有安装微信"
        }
        // The yearly option is ordered as commodity vip_2.
        assertEquals(listOf("vip_2"), PayRoutes.orderedCommodities().takeLast(1))
        // After the failed payment the submit button is usable again, and the user is still not a
        // member.
        assertTrue(activity.mDataBinding.submitBut.isEnabled)
        assertTrue(!GlobalConfig.getInstance.checkIsVip())
    }

    @Test
    fun leavingUnpaidRetainsThenOffersTheCouponWhichOrdersAtItsDiscount() {
        val activity = subscribe(SubscribeEntryEnum.CREATION)
        // The close is tapped only once the coupon has arrived, because the coupon dialog follows
        // the retain dialog.
        ScreenTestSupport.await { GlobalConfig.getInstance.couponBean != null }
        activity.mDataBinding.ivClose.performClick()
        val retain = dialog<SubscribeDetainmentDialog>(activity, "SubscribeBackDialog")
        // Cancelling the retain dialog leads on to the coupon dialog.
        retain.mDataBinding!!.tvCancel.performClick()

        val coupon = dialog<CouponGetDialog>(activity, "couponGetDialog")
        assertEquals("10", coupon.mDataBinding!!.tvCoupon.text.toString())
        // The offer runs out at the end of the day: hours, minutes and seconds left.
        val left = (getTodayLatestTime() - System.currentTimeMillis()) / 1000
        val (h, m, sec) = coupon.mDataBinding!!.tvCountdown.text.split(":").map { it.toLong() }
        // If 3 h 20 min 5 s remain, left is 12005 and the text 03:20:05 gives 10800 + 1200 + 5 =
        // 12005. The 2-second slack covers the time between the countdown's start and this
        // reading.
        assertTrue(m < 60 && sec < 60 && Math.abs(h * 3600 + m * 60 + sec - left) <= 2)
        val ordered = PayRoutes.orderedCommodities().size
        coupon.mDataBinding!!.tvBtn.performClick()
        // The order's unpaid answer is awaited too, so that it does not arrive in the next test.
        ScreenTestSupport.await {
            PayRoutes.orderedCommodities().size > ordered && ShadowToast.getTextOfLatestToast() == "支付失败，没有安装微信"
        }
        // The coupon's order goes under vip_1_coupon, not under a plain vip id.
        assertEquals("vip_1_coupon", PayRoutes.orderedCommodities().last())
        // The screen stays open after the unpaid order.
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun theColdBootPromotionOpensThePartnerPageWithTheUsersParameters() {
        // Only the effect is needed here: a user who has left through guide 1's template.
        tapGuideOne()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenTestSupport.await { main.supportFragmentManager.findFragmentByTag("bypass")?.isResumed == true }
        // The floating promotion shows beside it.
        assertEquals(View.VISIBLE, main.mDataBinding.floatingMx.visibility)
        val bypass = main.supportFragmentManager.findFragmentByTag("bypass") as AdBypassDialog
        // Tapping the promotion image starts a web page, which the recorded intent below shows.
        bypass.mDataBinding!!.ivBg.performClick()

        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        val url = web.getStringExtra(WebViewActivity.PARAM_URL)!!
        // The url starts with the cold_boot source, and the user's parameters follow it, data_type
        // among them.
        assertTrue(url, url.startsWith("https://h5.partner.example/course/index.html?from=cold_boot&"))
        assertTrue(url, url.contains("data_type=JL"))
        assertEquals("cold_boot", web.getStringExtra(WebViewActivity.PARAM_AD_POSITION))
    }

    @Test
    fun aMemberLeavesAtOnceWithNothingToBuy() {
        // The current user pays for a month card and is fetched again, so they are a member before
        // the screen opens.
        PayRoutes.completePayment(JsonUtils.userId, 1, "月卡会员", "2027-01-14")
        ScreenTestSupport.fetchUser()
        // No entry extra is given here.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatSubscribeActivity::class.java)
        val activity = Robolectric.buildActivity(ChatSubscribeActivity::class.java, intent).setup().get()
        ScreenTestSupport.await { activity.mViewModel.subscribeData.value != null }
        // A member gets no price tags, and the expiry from the payment is bound into the layout as
        // time.
        assertEquals(0, activity.mDataBinding.recycleViewBuyOption.adapter!!.itemCount)
        assertEquals("2027-01-14", activity.mDataBinding.time)
        // With nothing on offer, close finishes the screen at once, without a retain dialog.
        activity.mDataBinding.ivClose.performClick()
        assertTrue(activity.isFinishing)
    }
}
