/*
 * Exercises the invite and cash-out screens against the routes held by CourseRoutes and PayRoutes.
 * setUp resets the invites and pins one user id, so every test acts as the same inviter. started()
 * reads the intent an activity recorded and checks its target class, and the tests feed that
 * intent into the next Robolectric activity to walk from screen to screen. Data is arranged
 * through the routes first, as an invite followed by the friend's payment or as a withdrawal
 * through InviteViewModel. The screens are then checked for what they show of it.
 */
package com.garsafen.chat.ui.invite

import android.content.Intent
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.const_.JsonUtils
import com.garsafen.chat.MainActivity
import com.garsafen.chat.ScreenTestSupport
import com.garsafen.chat.freshStart
import com.garsafen.chat.laterRun
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.CourseRoutes
import standin.PayRoutes

/**
 * Invite and withdraw: the main screen's entry, the invite home with the rewards, the
 * friend page, the records and the cash-out's checks before the WeChat bind.
 */
@RunWith(RobolectricTestRunner::class)
class InviteJobsTest {

    /**
     * The friend page shows this id as the invite code and builds the invite link from it.
     */
    private val user = "inviter-screens"

    @Before
    fun setUp() {
        ScreenTestSupport.setUp()
        // Without this reset, invites from earlier tests would add to the people count and the
        // reward shown on the home.
        CourseRoutes.resetInvites()
        JsonUtils.userId = user
    }

    private fun started(activity: android.app.Activity, type: Class<*>): Intent {
        val intent = shadowOf(activity).nextStartedActivity
        // The safe calls turn a missing intent into a failed comparison instead of an exception.
        assertEquals(type.name, intent?.component?.className)
        return intent
    }

    @Test
    fun theMainScreensEntryOpensTheHome() {
        freshStart()
        val main = Robolectric.buildActivity(MainActivity::class.java, laterRun()).setup().get()
        main.mDataBinding.ivInviteEntry.performClick()
        started(main, InviteHomeActivity::class.java)
        // The entry tap logs a tracking event. Its name and its label are compared as one pair,
        // taken from the last event TrackUtil recorded.
        assertEquals("qianyan_distribution" to "distribution_entry_click",
            TrackUtil.events.last().let { it.first to it.second.getString("label") })
    }

    @Test
    fun theHomeShowsTheSettledRewardAndLeadsToTheFriendPageAndTheRecords() {
        // One invited friend paying for a month card gives the inviter one person and a settled
        // reward of 5.50. The home shows that amount and passes it on as the withdraw amount.
        CourseRoutes.invite(user, "friend-s001")
        PayRoutes.completePayment("friend-s001", 1, "月卡会员", "2027-01-14")
        val home = Robolectric.buildActivity(InviteHomeActivity::class.java).setup().get()
        ScreenTestSupport.await { home.inviteBean != null }
        assertEquals("1", home.mDataBinding.tvInvitePeopleNum.text.toString())
        assertEquals("5.50", home.mDataBinding.tvCanWithdrawMoney.text.toString())
        home.mDataBinding.btnWithdraw.performClick()
        // The withdraw screen receives the amount as the key_money extra, formatted as on the
        // home.
        assertEquals("5.50", started(home, InviteWithdrawActivity::class.java).getStringExtra("key_money"))

        home.mDataBinding.tvBtnInvite.performClick()
        val friend = Robolectric.buildActivity(InviteFriendActivity::class.java, started(home, InviteFriendActivity::class.java)).setup().get()
        ScreenTestSupport.await { friend.mDataBinding.tvInviteCode.text.isNotEmpty() }
        assertEquals(user, friend.mDataBinding.tvInviteCode.text.toString())
        assertEquals("https://h5.partner.example/invite?inviter=$user", friend.inviteUrl)
        friend.mDataBinding.tvShare.performClick()
        ScreenTestSupport.await { friend.supportFragmentManager.findFragmentByTag("InviteShareDialog") is InviteShareDialog }

        home.mDataBinding.flInviteRecord.performClick()
        val records = Robolectric.buildActivity(InviteFriendRecordActivity::class.java, started(home, InviteFriendRecordActivity::class.java)).setup().get()
        ScreenTestSupport.await { records.adapter.data.isNotEmpty() }
        // The friend's id appears masked: for friend-s001, only the last four characters, s001,
        // follow the fixed prefix and the stars.
        assertEquals("用户****s001", records.adapter.data.single().nickName)

    }

    @Test
    fun aCashOutNeedsAnAmountAboveZeroAndOneTapAtATimeBeforeItAsksWeChat() {
        val withdraw = Robolectric.buildActivity(InviteWithdrawActivity::class.java).setup().get()
        // An empty field and a 0 are refused separately, so the amount must be both present and
        // above zero.
        withdraw.mDataBinding.btnWithdraw.performClick()
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast())
        withdraw.mDataBinding.etMoney.setText("0")
        withdraw.mDataBinding.btnWithdraw.performClick()
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast())
        withdraw.mDataBinding.etMoney.setText("2")
        withdraw.mDataBinding.btnWithdraw.performClick()
        // With 2 entered the checks pass and the bind is attempted. It fails because no such app
        // is installed on the device.
        ScreenTestSupport.await { ShadowToast.getTextOfLatestToast() == "授权失败，没有安装微信" }
        // A second tap straight after is caught by the tap guard.
        withdraw.mDataBinding.btnWithdraw.performClick()
        assertEquals("点击过于频繁", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theWithdrawRecordsListTheCashOutsUnderReview() {
        CourseRoutes.invite(user, "friend-s002")
        PayRoutes.completePayment("friend-s002", 2, "年卡会员", "2027-12-14")
        var code: Int? = null
        // The withdrawal goes through the view model directly. observeForever needs no lifecycle
        // owner, and a code of 0 is awaited as success.
        InviteViewModel().withdraw(10f, "wx-open-id").observeForever { code = it }
        ScreenTestSupport.await { code == 0 }
        val home = Robolectric.buildActivity(InviteHomeActivity::class.java).setup().get()
        home.mDataBinding.tvWithdrawRecord.performClick()
        val records = Robolectric.buildActivity(InviteWithdrawRecordActivity::class.java, started(home, InviteWithdrawRecordActivity::class.java)).setup().get()
        ScreenTestSupport.await { records.adapter.data.isNotEmpty() }
        // The 10f request appears in the records as 10.00.
        assertEquals(listOf("10.00"), records.adapter.data.map { it.money })
    }
}
