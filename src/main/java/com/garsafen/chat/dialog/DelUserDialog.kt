/*
 * Asks the user to confirm deleting a user, and both buttons dismiss first and then call their
 * listener. show sets only the confirm listener, so unless a caller assigns btmCancelListener, a
 * cancel click just closes the dialog.
 */
package com.garsafen.chat.dialog

import androidx.fragment.app.FragmentActivity

import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogDelUserBinding

class DelUserDialog : AbstractFragmentDialog<DialogDelUserBinding>(false,false) {

    var btnSureListener: () -> Unit = {}
    var btmCancelListener: () -> Unit = {}

    override fun getLayoutId(): Int = R.layout.dialog_del_user

    override fun isUseDataBinding(): Boolean = true

    override fun initView() {
        mDataBinding?.tvBtn?.setOnClickListener {
            disMissDialog()
            btnSureListener.invoke()
        }

        mDataBinding?.tvBtnNo?.setOnClickListener {
            disMissDialog()
            btmCancelListener.invoke()
        }
    }

    companion object {
        fun show(activity: FragmentActivity?, btnSureListener: () -> Unit) {
            activity?.takeUnless { it.isFinishing }?.apply {
                val dialog = DelUserDialog().also {
                    it.btnSureListener = btnSureListener
                }
                // Lookups such as findFragmentByTag must use this tag to find the dialog.
                dialog.show(this.supportFragmentManager, "userAgreementDialog")
            }
        }
    }
}
