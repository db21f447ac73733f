/*
 * Shows the list of invited friends, each with time, reward and whether the reward is settled. The
 * adapter field turns each InviteRecordBean into a row. initView wires up the list, its empty view
 * and pull-to-refresh, then posts a DeferredActionRunnable onto the list, which runs from the
 * message queue once the view is attached. Other screens open this one through start.
 */
package com.garsafen.chat.ui.invite

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.chat.R
import com.garsafen.chat.bean.InviteRecordBean
import com.garsafen.chat.databinding.ActivityInviteFriendRecordBinding
import com.garsafen.chat.view.EmptyView
import unnamed.DeferredActionRunnable
import unnamed.MultiCallback

/**
 * 邀请记录：邀请的好友、时间和奖励，奖励已结算或待结算
 */
class InviteFriendRecordActivity : BaseActivity<ActivityInviteFriendRecordBinding, InviteViewModel>() {

    val adapter = object : BaseQuickAdapter<InviteRecordBean, BaseViewHolder>(R.layout.adapter_invite_friend_record) {
        override fun convert(holder: BaseViewHolder, item: InviteRecordBean) {
            holder.setText(R.id.tv_name, item.nickName ?: "")
            holder.setText(R.id.tv_time, item.inviteTime ?: "")
            holder.setText(R.id.tv_reward_des, "+${item.reward ?: "0"}元")
            // Only status 1 counts as settled. Any other value, null included, shows as pending in
            // the settlement0 colour, so a row with reward null and status 0 reads "+0元" and 待结算.
            holder.setText(R.id.tv_status, if (item.status == 1) "已结算" else "待结算")
            holder.setTextColorRes(
                R.id.tv_status,
                if (item.status == 1) R.color.invite_friend_record_settlement1 else R.color.invite_friend_record_settlement0
            )
        }
    }
    lateinit var mEmptyView: EmptyView

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_invite_friend_record
    }

    override fun initView() {
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)
        mDataBinding.titleBar.setTitle("邀请记录")
        mEmptyView = EmptyView(this)
        mEmptyView.setNoDataHint("还没有邀请记录，快去邀请好友吧")
        mDataBinding.recycleView.adapter = adapter
        // The adapter shows this view in place of rows whenever its data list is empty, so the
        // hint appears without a separate check.
        adapter.setEmptyView(mEmptyView)
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(MultiCallback(this))
        mDataBinding.recycleView.post(DeferredActionRunnable(this))
    }

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, InviteFriendRecordActivity::class.java))
        }
    }
}
