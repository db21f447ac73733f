/*
 * Runs the invite screen: it loads the user's invite data, fills in the code and link texts, and
 * offers copy, share and record actions. An empty view covers the screen while loading and reloads
 * on tap. Sharing needs inviteUrl to hold a link.
 */
package com.garsafen.chat.ui.invite

import android.content.Context
import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityInviteFriendBinding
import com.garsafen.chat.extend.copyContentToClipBoard
import com.garsafen.chat.view.EmptyView
import unnamed.DispatchingObserver

/**
 * 邀请好友：邀请码和邀请链接的二维码，可复制、分享（微信、复制链接、保存图片），看邀请记录
 */
class InviteFriendActivity : BaseActivity<ActivityInviteFriendBinding, InviteViewModel>() {

    var inviteUrl: String? = null
    lateinit var mEmptyView: EmptyView

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_invite_friend
    }

    override fun initView() {
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)
        mDataBinding.titleBar.setTitle("邀请好友")
        mEmptyView = EmptyView(this)
        mDataBinding.flEmpty.addView(mEmptyView)
        mEmptyView.showLoading()
        // Each retry starts a fresh request through loadData.
        mEmptyView.registerOnClickListener {
            mEmptyView.showLoading()
            loadData()
        }
        mDataBinding.flInviteCodeCopy.setOnClickListener {
            // If no bean has arrived yet, nothing is copied.
            mDataBinding.bean?.inviteCode?.let { code -> copyContentToClipBoard(code) }
        }
        mDataBinding.flInviteUrlCopy.setOnClickListener {
            inviteUrl?.let { url -> copyContentToClipBoard(url) }
        }
        mDataBinding.tvShare.setOnClickListener {
            // A tap flagged by checkAntiShake is dropped, which keeps repeated taps from opening
            // several dialogs.
            if (checkAntiShake(it.id)) return@setOnClickListener
            val url = inviteUrl
            // Without a link, sharing shows a network toast instead of the dialog. A missing code
            // is passed as an empty string.
            if (url.isNullOrEmpty()) {
                ToastUtils.showShort("网络异常，请稍候再试")
            } else {
                InviteShareDialog.show(this, url, mDataBinding.bean?.inviteCode ?: "")
            }
        }
        mDataBinding.flInviteRecord.setOnClickListener {
            if (!checkAntiShake(it.id)) InviteFriendRecordActivity.start(this)
        }
        loadData()
    }

    private fun loadData() {
        val data = mViewModel.getInviteFriend()
        // Two observers watch one request: one is a DispatchingObserver, and the other writes the
        // texts, showing empty strings for a null bean.
        data.observe(this, DispatchingObserver(this))
        data.observe(this) { bean ->
            mDataBinding.tvInviteCode.text = bean?.inviteCode ?: ""
            mDataBinding.tvInviteUrl.text = bean?.inviteUrl ?: ""
        }
    }

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, InviteFriendActivity::class.java))
        }
    }
}
