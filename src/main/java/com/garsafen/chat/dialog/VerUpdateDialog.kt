/*
 * Shows the update bean through the layout's bean variable and wires three buttons to click
 * handlers. show sets updateBean before showing, and initView copies it into the binding.
 * ApkDownloadCallback later flips isDownloading and moves the bean's progress.
 */
package com.garsafen.chat.dialog

import androidx.fragment.app.FragmentActivity
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.chat.R
import com.garsafen.chat.bean.AppUpdateBean
import com.garsafen.chat.databinding.DialogVersionUpdateBinding
import unnamed.ClickDispatchListener
import unnamed.ClickDispatcher

/**
 * 版本更新: shows the new version and what it brings; the update button downloads the APK and
 * opens it. A forced upgrade (forceUpgrade 1) cannot be closed.
 */
class VerUpdateDialog : AbstractFragmentDialog<DialogVersionUpdateBinding>(false, false) {

    var updateBean: AppUpdateBean? = null

    /** True from the start of the download until it ends or fails. */
    var isDownloading = false

    override fun getLayoutId(): Int = R.layout.dialog_version_update

    override fun isUseDataBinding(): Boolean = true

    override fun initView() {
        mDataBinding?.run {
            // Setting the layout variable here lets the bound views show the update's fields.
            bean = updateBean
            tvBtn.setOnClickListener(ClickDispatchListener(this, this@VerUpdateDialog))
            tvBtnNo.setOnClickListener(ClickDispatcher(this@VerUpdateDialog))
            // forceUpgrade 1 hides the close icon and gives it no listener. Any other value, or no
            // bean, keeps the icon.
            if (updateBean?.forceUpgrade == 1) {
                ivClose.visibility = android.view.View.GONE
            } else {
                ivClose.setOnClickListener(ClickDispatcher(this@VerUpdateDialog))
            }
        }
    }

    companion object {
        fun show(activity: FragmentActivity?, updateBean: AppUpdateBean) {
            activity?.takeUnless { it.isFinishing }?.apply {
                val dialog = VerUpdateDialog().also { it.updateBean = updateBean }
                dialog.show(this.supportFragmentManager, "verUpdateDialog")
            }
        }
    }
}
