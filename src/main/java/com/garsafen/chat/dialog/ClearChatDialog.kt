/*
 * Wires the confirm and cancel buttons to click handlers and waits for onCacheCleared to finish
 * up. The confirm handler gets both the binding and the dialog. clearedListener, set by show
 * before showing, is called last.
 */
package com.garsafen.chat.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogClearChatLayoutBinding
import unnamed.ClickDispatchListener
import unnamed.ClickDispatcher

/**
 * 清除聊天记录: on confirm the app's cache files are deleted at once and the stored chat records in
 * the background; the dialog closes when both are done.
 */
class ClearChatDialog : AbstractFragmentDialog<DialogClearChatLayoutBinding>(false, false) {

    /**
     * This is a no-op until show sets it.
     */
    var clearedListener: () -> Unit = {}

    override fun getLayoutId(): Int = R.layout.dialog_clear_chat_layout

    override fun isUseDataBinding(): Boolean = true

    override fun initView() {
        mDataBinding?.run {
            tvBtn.setOnClickListener(ClickDispatchListener(this, this@ClearChatDialog))
            tvBtnNo.setOnClickListener(ClickDispatcher(this@ClearChatDialog))
        }
    }

    /**
     * Called on the main thread once the background clearing is done.
     */
    fun onCacheCleared() {
        // The steps run in order: the loading view is hidden, the toast is shown and the dialog is
        // dismissed before the caller's listener runs.
        mDataBinding?.loadingView?.visibility = View.GONE
        ToastUtils.showShort("清除成功")
        disMissDialog()
        clearedListener.invoke()
    }

    companion object {
        fun show(activity: FragmentActivity?, clearedListener: () -> Unit) {
            activity?.takeUnless { it.isFinishing }?.apply {
                // The listener is set before show, so it is in place whenever onCacheCleared runs.
                val dialog = ClearChatDialog().also { it.clearedListener = clearedListener }
                dialog.show(this.supportFragmentManager, "clearChatDialog")
            }
        }
    }
}
