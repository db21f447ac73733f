/*
 * Shows a configurable two-button prompt. The companion's show copies every argument into the
 * fields of a new dialog before showing it, and initView later reads those fields to fill the
 * bound layout and wire the buttons. Both buttons dismiss first and then call their listener, so
 * anything a listener opens appears after this dialog is gone.
 */
package com.garsafen.chat.dialog

import android.text.Html
import android.view.Gravity

import androidx.fragment.app.FragmentActivity

import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogCommonHintBinding

class CommonHintDialog : AbstractFragmentDialog<DialogCommonHintBinding>(false,false) {

    var btnSureListener: () -> Unit = {}
    /**
     * Nullable, unlike the confirm listener: when it is null, the cancel button only dismisses.
     */
    var btmCancelListener: (() -> Unit)? = null
    private var title: String? = null
    private var description: String? = null
    private var hint: String? = null
    private var sureBtnText: String? = null
    private var cancelBtnText: String? = null
    /**
     * Switches between centered and left alignment, and only for the description; the title, hint
     * and button texts are not affected.
     */
    private var isCentered = true
    /**
     * When true, the description is parsed as HTML, so markup tags render as styling instead of
     * appearing as text.
     */
    private var isHtml = false

    override fun getLayoutId(): Int = R.layout.dialog_common_hint

    override fun isUseDataBinding(): Boolean = true

    override fun initView() {
        mDataBinding?.apply {
            tvCancelBtn.setOnClickListener {
                disMissDialog()
                btmCancelListener?.invoke()
            }
            tvOkBtn.setOnClickListener {
                disMissDialog()
                btnSureListener.invoke()
            }
            // These pass the stored values, which may be null, into the layout's binding variables
            // rather than setting views directly.
            setTitle(this@CommonHintDialog.title)
            setHint(this@CommonHintDialog.hint)
            setSureBtnText(this@CommonHintDialog.sureBtnText)
            setCancelBtnText(this@CommonHintDialog.cancelBtnText)
            if (isCentered) {
                tvDescription.gravity = Gravity.CENTER
            } else {
                tvDescription.gravity = Gravity.LEFT
            }
            if (isHtml) {
                tvDescription.text =  Html.fromHtml(description)
            } else {
                tvDescription.text =  description
            }
        }

    }

    companion object {
        fun show(
            activity: FragmentActivity?,
            title: String? = null,
            description: String? = null,
            hint: String? = null,
            cancelBtnText: String? = null,
            sureBtnText: String? = null,
            isCentered: Boolean = true,
            isHtml: Boolean = false,
            btmCancelListener: (() -> Unit)? = null,
            btnSureListener: () -> Unit
        ) {
            activity?.takeUnless { it.isFinishing }?.apply {
                val dialog = CommonHintDialog().also {
                    it.btnSureListener = btnSureListener
                    it.btmCancelListener = btmCancelListener
                    it.title = title
                    it.description = description
                    it.hint = hint
                    it.isCentered = isCentered
                    it.isHtml = isHtml
                    it.cancelBtnText = cancelBtnText
                    it.sureBtnText = sureBtnText
                }
                // Each call adds a separate instance under this same tag, because nothing here
                // checks for one already showing.
                dialog.show(this.supportFragmentManager, "commonHintDialog")
            }
        }
    }
}
