/*
 * Runs the invite home screen: invite count, withdrawable and withdrawn money, reward tiers and a
 * scrolling withdrawal broadcast, plus buttons to invite, withdraw and open both record lists.
 * Data arrives through InviteViewModel LiveData observed with InviteHomeObserver. fillRewardConfig
 * and startBarrageAni are the public entry points that push values into the views, and inviteBean
 * supplies the amount for the withdraw button. The home request is made on every resume, so the
 * first load and each return from another screen both refresh it.
 */
package com.garsafen.chat.ui.invite

import android.content.Context
import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.R
import com.garsafen.chat.bean.InviteHomeBean
import com.garsafen.chat.databinding.ActivityInviteHomeBinding
import com.garsafen.chat.view.EmptyView
import unnamed.InviteHomeObserver

/**
 * 邀请好友首页：邀请人数、可提现和已提现金额、每种奖励，提现播报；去邀请、提现和看记录
 */
class InviteHomeActivity : BaseActivity<ActivityInviteHomeBinding, InviteViewModel>() {

    /**
     * Stays null until something assigns it. While it is null, the withdraw button passes null and
     * the withdraw screen falls back to 0.00.
     */
    var inviteBean: InviteHomeBean? = null
    lateinit var mEmptyView: EmptyView

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_invite_home
    }

    override fun initView() {
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)
        mDataBinding.titleBar.setTitle("邀请好友赚现金")
        mEmptyView = EmptyView(this)
        mDataBinding.flEmpty.addView(mEmptyView)
        mEmptyView.showLoading()
        mEmptyView.registerOnClickListener {
            mEmptyView.showLoading()
            loadData()
        }
        mDataBinding.tvBtnInvite.setOnClickListener {
            // A true result from checkAntiShake, keyed by the view id, drops a repeated tap; the
            // same guard wraps every navigation button here.
            if (!checkAntiShake(it.id)) {
                TrackUtil.onEvent(this, "qianyan_invite", "invite_home_invite")
                InviteFriendActivity.start(this)
            }
        }
        mDataBinding.btnWithdraw.setOnClickListener {
            if (!checkAntiShake(it.id)) InviteWithdrawActivity.start(this, inviteBean?.canWithdrawMoney)
        }
        mDataBinding.flInviteRecord.setOnClickListener {
            if (!checkAntiShake(it.id)) InviteFriendRecordActivity.start(this)
        }
        mDataBinding.tvWithdrawRecord.setOnClickListener {
            if (!checkAntiShake(it.id)) InviteWithdrawRecordActivity.start(this)
        }
        mDataBinding.tvInviteExplain.setOnClickListener { InviteExplainDialog.show(this) }
        // This is the same observer class as the home load, built with 1 here and 0 there.
        mViewModel.getInviteBroadcast().observe(this, InviteHomeObserver(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // 提现后回来刷新金额
        loadData()
    }

    private fun loadData() {
        // Each call makes a new request and a new LiveData with its own observer, so the retry tap
        // and every resume each add one more.
        mViewModel.getInviteHome().observe(this, InviteHomeObserver(this, 0))
    }

    /**
     * 金额和每种奖励
     */
    fun fillRewardConfig(bean: InviteHomeBean) {
        mDataBinding.tvInvitePeopleNum.text = bean.invitePeopleNum.toString()
        mDataBinding.tvCanWithdrawMoney.text = bean.canWithdrawMoney ?: "0.00"
        mDataBinding.tvAlreadyWithdrawMoney.text = bean.alreadyWithdrawMoney ?: "0.00"
        mDataBinding.tvDailyMoney.text = getString(R.string.str_invite_txt_daily, bean.dailyMoney ?: "0")
        mDataBinding.tvMonthMoney.text = getString(R.string.str_invite_txt_month, bean.monthMoney ?: "0")
        mDataBinding.tvUpMonthMoney.text = getString(R.string.str_invite_txt_up_month, bean.upMonthMoney ?: "0")
    }

    /**
     * 滚动播报最近的提现
     */
    fun startBarrageAni(list: List<String>) {
        mDataBinding.tvBarrage.setDataList(list)
    }

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, InviteHomeActivity::class.java))
        }
    }
}
