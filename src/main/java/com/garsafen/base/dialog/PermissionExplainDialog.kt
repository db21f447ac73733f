package com.garsafen.base.dialog

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.garsafen.base.R
import unnamed.ClickDispatcher

/**
 * Tells why a permission is asked for before the system asks; its button closes it and runs
 * clickCallback (which then asks).
 */
class PermissionExplainDialog : AbstractFragmentDialog<ViewDataBinding>(false, false) {

    var title: String = ""
    var content: String = ""
    var clickCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_permission_explain

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored after a rotation or the process's death, it has lost its text and callback: it
        // closes, and the action that showed it shows it again.
        if (savedInstanceState != null) {
            disMissDialog()
        }
    }

    override fun initView() {
        val root = requireView()
        root.findViewById<TextView>(R.id.tv_title).text = title
        root.findViewById<TextView>(R.id.tv_content).text = content
        root.findViewById<TextView>(R.id.tv_btn).setOnClickListener(ClickDispatcher(this))
    }

    companion object {
        fun show(activity: FragmentActivity?, title: String, content: String, clickCallback: (() -> Unit)? = null) {
            activity?.takeUnless { it.isFinishing }?.let {
                PermissionExplainDialog().also { dialog ->
                    dialog.title = title
                    dialog.content = content
                    dialog.clickCallback = clickCallback
                }.show(it.supportFragmentManager, "PermissionExplainDialog")
            }
        }
    }
}
