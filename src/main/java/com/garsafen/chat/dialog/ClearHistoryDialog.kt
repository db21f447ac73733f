/*
 * Asks the user to confirm clearing history. The companion's show attaches the confirm callback to
 * a new dialog and shows it. The no button only dismisses, while the confirm button dismisses
 * first and then runs the callback.
 */
package com.garsafen.chat.dialog

import androidx.fragment.app.FragmentActivity

import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogClearHistoryBinding

class ClearHistoryDialog : AbstractFragmentDialog<DialogClearHistoryBinding>(false,false) {

    /**
     * Assigned by show before the dialog is displayed; the default does nothing, so a dialog
     * created without show confirms silently.
     */
    var btnSureListener: () -> Unit = {}

    override fun getLayoutId(): Int = R.layout.dialog_clear_history

    override fun isUseDataBinding(): Boolean = true

    override fun initView() {
        mDataBinding?.tvBtnNo?.setOnClickListener {
            disMissDialog()
        }
        mDataBinding?.tvBtn?.setOnClickListener {
            disMissDialog()
            btnSureListener.invoke()
        }
    }

    companion object {
        fun show(activity: FragmentActivity?, btnSureListener: () -> Unit) {
            activity?.takeUnless { it.isFinishing }?.apply {
                val dialog = ClearHistoryDialog().also {
                    it.btnSureListener = btnSureListener
                }
                dialog.show(this.supportFragmentManager, "ClearHistoryDialog")
            }
        }
    }
}
