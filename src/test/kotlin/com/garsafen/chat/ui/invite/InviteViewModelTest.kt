package com.garsafen.chat.ui.invite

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
import standin.CourseRoutes
import standin.PayRoutes
import standin.StandInServer

/**
 * Invite and withdraw through the view model: a friend's reward is settled only once the friend
 * is a member, and a cash-out needs the bound WeChat, at least 1 yuan and enough settled money.
 */
@RunWith(RobolectricTestRunner::class)
class InviteViewModelTest {

    private lateinit var user: String
    private lateinit var viewModel: InviteViewModel

    @Before
    fun setUp() {
        ContextHolder.application = RuntimeEnvironment.getApplication()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        StandInServer.start()
        CourseRoutes.resetInvites()
        viewModel = InviteViewModel()
    }

    private fun <T> await(data: LiveData<T>): T {
        var value: T? = null
        var set = false
        data.observeForever { value = it; set = true }
        for (i in 0 until 500) {
            if (set) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("no answer in time", set)
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    private fun signIn(userId: String) {
        user = userId
        JsonUtils.userId = userId
    }

    @Test
    fun friendsRewardIsSettledOnceTheFriendIsAMember() {
        signIn("inviter-1")
        CourseRoutes.invite(user, "friend-0001")
        val home = await(viewModel.getInviteHome())!!
        assertEquals(1, home.invitePeopleNum)
        assertEquals("0.00", home.canWithdrawMoney)
        assertEquals(listOf(0), await(viewModel.getInviteFriendRecord())!!.map { it.status })
        assertEquals(user, await(viewModel.getInviteFriend())!!.inviteCode)

        PayRoutes.completePayment("friend-0001", 1, "月卡会员", "2027-01-14")
        val record = await(viewModel.getInviteFriendRecord())!!.single()
        assertEquals(1, record.status)
        assertEquals("5.50", record.reward)
        assertEquals("5.50", await(viewModel.getInviteHome())!!.canWithdrawMoney)
    }

    @Test
    fun cashOutNeedsWeChatAtLeastOneYuanAndEnoughSettledMoney() {
        signIn("inviter-2")
        CourseRoutes.invite(user, "friend-0002")
        PayRoutes.completePayment("friend-0002", 2, "年卡会员", "2027-12-14")

        assertEquals(1, await(viewModel.withdraw(5f, "")))
        assertEquals(1, await(viewModel.withdraw(0.5f, "wx-open-id")))
        assertEquals(1, await(viewModel.withdraw(11f, "wx-open-id")))
        assertEquals(0, await(viewModel.withdraw(10f, "wx-open-id")))

        val home = await(viewModel.getInviteHome())!!
        assertEquals("0.50", home.canWithdrawMoney)
        assertEquals("10.00", home.alreadyWithdrawMoney)
        val records = await(viewModel.getInviteWithdrawRecord())!!
        assertEquals(listOf("10.00"), records.map { it.money })
        assertEquals(listOf(1), records.map { it.status })
        assertTrue(await(viewModel.getInviteBroadcast())!!.any { it.contains("成功提现10.00元") })
    }
}
