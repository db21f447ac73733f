/*
 * Shows a disclaimer that the user accepts or declines. Each button dismisses the dialog and then
 * runs its listener.
 */
package com.garsafen.chat.dialog

import android.text.method.LinkMovementMethod

import androidx.fragment.app.FragmentActivity

import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogDisclaimerBinding

class DisclaimerDialog : AbstractFragmentDialog<DialogDisclaimerBinding>(false,false) {

    var btnSureListener: () -> Unit = {}
    /**
     * Defaults to a no-op, and show never sets it. A caller that needs a decline action must
     * assign it on the instance.
     */
    var btmCancelListener: () -> Unit = {}

    override fun getLayoutId(): Int = R.layout.dialog_disclaimer

    override fun isUseDataBinding(): Boolean = true

    override fun initView() {
        mDataBinding?.apply {
            tvBtn.setOnClickListener {
                disMissDialog()
                btnSureListener.invoke()
            }
            tvBtnNo.setOnClickListener {
                disMissDialog()
                btmCancelListener.invoke()
            }

            // LinkMovementMethod makes link spans in this text respond to taps; without it the
            // links would display but do nothing.
            tvDeal.movementMethod = LinkMovementMethod.getInstance()
        }


    }

    companion object {
        fun show(activity: FragmentActivity?, btnSureListener: () -> Unit) {
            activity?.takeUnless { it.isFinishing }?.apply {
                val dialog = DisclaimerDialog().also {
                    it.btnSureListener = btnSureListener
                }
                dialog.show(this.supportFragmentManager, "disclaimer")
            }
        }
    }
}
