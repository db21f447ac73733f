/*
 * A dialog whose text is set before it is shown: show stores the message on a new instance, and
 * initView copies it into loading_text.
 */
package com.garsafen.chat.dialog

import androidx.fragment.app.FragmentActivity
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.chat.R
import com.garsafen.chat.databinding.LoadingDialogLayoutBinding

/**
 * 加载中弹窗: a message while a request runs; it cannot be cancelled by the user.
 */
class DialogLoading : AbstractFragmentDialog<LoadingDialogLayoutBinding>(false, false) {

    private var message: String = "加载中..."

    override fun getLayoutId(): Int = R.layout.loading_dialog_layout

    override fun isUseDataBinding(): Boolean = true

    override fun initView() {
        // If loading_text is missing, nothing is set. The default text appears when no message was
        // passed.
        mDataBinding?.root?.findViewById<android.widget.TextView>(R.id.loading_text)?.text = message
    }

    companion object {
        /**
         * Shows the dialog over the activity; nothing is shown (null) for a missing or finishing
         * activity.
         */
        @JvmStatic
        @JvmOverloads
        fun show(activity: FragmentActivity?, message: String = "加载中..."): DialogLoading? {
            if (activity == null || activity.isFinishing) return null
            val dialog = DialogLoading()
            dialog.message = message
            dialog.show(activity.supportFragmentManager, "DialogLoading")
            return dialog
        }
    }
}
