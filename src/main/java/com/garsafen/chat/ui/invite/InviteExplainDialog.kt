/*
 * Shows the rules dialog through data binding and wires its confirm button to ClickDispatcher.
 */
package com.garsafen.chat.ui.invite

import androidx.fragment.app.FragmentActivity
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogInviteExplainBinding
import unnamed.ClickDispatcher

/**
 * 邀请和提现规则
 */
class InviteExplainDialog : AbstractFragmentDialog<DialogInviteExplainBinding>(true, true) {

    override fun getLayoutId(): Int = R.layout.dialog_invite_explain

    override fun isUseDataBinding(): Boolean = true

    override fun initView() {
        // If the binding is null, no listener is set.
        getMDataBinding()?.tvBtnSure?.setOnClickListener(ClickDispatcher(this))
    }

    companion object {
        fun show(activity: FragmentActivity?) {
            // Nothing is shown when the activity is null or finishing.
            activity?.takeUnless { it.isFinishing }?.let {
                InviteExplainDialog().show(it.supportFragmentManager, "InviteExplainDialog")
            }
        }
    }
}
