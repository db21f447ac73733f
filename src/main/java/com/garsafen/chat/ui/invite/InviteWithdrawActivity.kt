/*
 * Runs the withdrawal screen: it shows the withdrawable amount passed in by start, hands the
 * withdraw button to ClickDispatcher and the broadcast to DispatchingObserver, and links to the
 * record list and the explanation dialog. withdraw is called with an amount and a WeChat open id
 * after authorization succeeds. It sends the request through InviteViewModel and, on code 0,
 * clears the input and re-reads the home data to update the shown balance.
 */
package com.garsafen.chat.ui.invite

import android.content.Context
import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityInviteWithdrawBinding
import unnamed.ClickDispatcher
import unnamed.DispatchingObserver

/**
 * 提现：填金额，先绑定微信再提现到微信；上面滚动播报别人的提现
 */
class InviteWithdrawActivity : BaseActivity<ActivityInviteWithdrawBinding, InviteViewModel>() {

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_invite_withdraw
    }

    override fun initView() {
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)
        mDataBinding.titleBar.setTitle("提现")
        // A missing extra, as when the home data had not loaded, shows 0.00.
        mDataBinding.tvCanWithdrawMoney.text = intent.getStringExtra(KEY_MONEY) ?: "0.00"
        mDataBinding.btnWithdraw.setOnClickListener(ClickDispatcher(this))
        mDataBinding.tvWithdrawRecord.setOnClickListener {
            if (!checkAntiShake(it.id)) InviteWithdrawRecordActivity.start(this)
        }
        mDataBinding.flWithdrawExplain.setOnClickListener { InviteExplainDialog.show(this) }
        mViewModel.getInviteBroadcast().observe(this, DispatchingObserver(this))
    }

    /**
     * 微信绑定后提现
     */
    fun withdraw(money: Float, openId: String?) {
        mViewModel.withdraw(money, openId).observe(this) { code ->
            if (code == 0) {
                ToastUtils.showShort("提现申请已提交，请留意微信到账")
                mDataBinding.etMoney.setText("")
                // 余额以首页为准，回到首页会刷新
                mViewModel.getInviteHome().observe(this) { bean ->
                    bean?.let { mDataBinding.tvCanWithdrawMoney.text = it.canWithdrawMoney ?: "0.00" }
                }
            }
        }
    }

    companion object {
        private const val KEY_MONEY = "key_money"

        fun start(context: Context?, canWithdrawMoney: String?) {
            context?.startActivity(Intent(context, InviteWithdrawActivity::class.java).putExtra(KEY_MONEY, canWithdrawMoney))
        }
    }
}
