/*
 * Lists the user's withdrawals with amount, time and status. The adapter field builds each row.
 * initView attaches the adapter with an empty view and pull-to-refresh through MultiCallback, then
 * posts InviteWithdrawRecordRunnable with 0 onto the list, which runs from the message queue once
 * the list is attached. start opens the screen.
 */
package com.garsafen.chat.ui.invite

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.chat.R
import com.garsafen.chat.bean.InviteWithdrawRecordBean
import com.garsafen.chat.databinding.ActivityInviteWithdrawRecordBinding
import com.garsafen.chat.view.EmptyView
import unnamed.InviteWithdrawRecordRunnable
import unnamed.MultiCallback

/**
 * 提现记录：金额、时间，审核中或已到账
 */
class InviteWithdrawRecordActivity : BaseActivity<ActivityInviteWithdrawRecordBinding, InviteViewModel>() {

    val adapter = object : BaseQuickAdapter<InviteWithdrawRecordBean, BaseViewHolder>(R.layout.adapter_invite_withdraw_record) {
        override fun convert(holder: BaseViewHolder, item: InviteWithdrawRecordBean) {
            // Every row has the same title; the bean is not consulted for it.
            holder.setText(R.id.tv_title, "提现到微信")
            holder.setText(R.id.tv_time, item.time ?: "")
            holder.setText(R.id.tv_reward_des, "${item.money ?: "0"}元")
            // Only status 2 reads as arrived, in the status2 colour. Every other value, null
            // included, shows as under review, so money null with status 1 gives "0元" and 审核中.
            holder.setText(R.id.tv_status, if (item.status == 2) "已到账" else "审核中")
            holder.setTextColorRes(
                R.id.tv_status,
                if (item.status == 2) R.color.invite_withdraw_status2 else R.color.invite_withdraw_status1
            )
        }
    }
    lateinit var mEmptyView: EmptyView

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_invite_withdraw_record
    }

    override fun initView() {
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)
        mDataBinding.titleBar.setTitle("提现记录")
        mEmptyView = EmptyView(this)
        mEmptyView.setNoDataHint("还没有提现记录")
        mDataBinding.recycleView.adapter = adapter
        // BaseQuickAdapter shows this view in place of rows whenever its list is empty.
        adapter.setEmptyView(mEmptyView)
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(MultiCallback(this))
        mDataBinding.recycleView.post(InviteWithdrawRecordRunnable(this, 0))
    }

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, InviteWithdrawRecordActivity::class.java))
        }
    }
}
