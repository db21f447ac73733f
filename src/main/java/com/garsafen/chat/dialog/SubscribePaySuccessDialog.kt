/*
 * Shows a two-button dialog after a subscription payment, filled from optional texts. The
 * companion show builds the dialog, stores the texts and listeners in its fields, and only then
 * adds it to the activity's fragment manager. initView later copies those fields into the
 * data-binding variables and wires both buttons. Each button runs its listener first and dismisses
 * afterwards, so the listener runs while the dialog is still attached.
 */
package com.garsafen.chat.dialog

import androidx.fragment.app.FragmentActivity

import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogSuccessPayLayoutBinding

class SubscribePaySuccessDialog : AbstractFragmentDialog<DialogSuccessPayLayoutBinding>(false, false) {
    var titleText: String? = null
    var descriptionText: String? = null
    var hintText: String? = null
    var cancelBtnText: String? = null
    var sureBtnText: String? = null
    private val layoutId: Int = R.layout.dialog_success_pay_layout
    var btnSureListener: () -> Unit = {}
    /**
     * Nullable so that show can pass null, in which case cancel only dismisses; the empty-lambda
     * default applies only when the dialog is built without show.
     */
    var btnCancelListener: (() -> Unit)? = {}

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    override fun initView() {
        getMDataBinding()?.run {
            tvCancelBtn.setOnClickListener {
                btnCancelListener?.invoke()
                dismiss()
            }
            tvOkBtn.setOnClickListener {
                btnSureListener.invoke()
                dismiss()
            }
            title = titleText
            description = descriptionText
            hint = hintText
            // The qualified this is needed because inside run the bare name resolves to the
            // binding's own variable, which would copy that variable onto itself.
            sureBtnText = this@SubscribePaySuccessDialog.sureBtnText
            cancelBtnText = this@SubscribePaySuccessDialog.cancelBtnText
        }
    }

    companion object {
        fun show(
            activity: FragmentActivity?,
            titleText: String? = null,
            descriptionText: String? = null,
            hintText: String? = null,
            cancelBtnText: String? = null,
            sureBtnText: String? = null,
            btnSureListener: () -> Unit,
            btnCancelListener: (() -> Unit)? = null
        ) {
            activity?.run {
                // A finishing activity gets no dialog, and neither listener is ever called.
                if (!isFinishing) {
                    SubscribePaySuccessDialog().apply {
                        this.btnSureListener = btnSureListener
                        this.btnCancelListener = btnCancelListener
                        this.titleText = titleText
                        this.descriptionText = descriptionText
                        this.hintText = hintText
                        this.cancelBtnText = cancelBtnText
                        this.sureBtnText = sureBtnText
                        show(this@run.supportFragmentManager, "SubscribePaySuccessDialog")
                    }
                }
            }
        }
    }
}
