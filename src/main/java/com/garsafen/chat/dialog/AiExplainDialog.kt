/*
 * Decides through a stored flag whether the AI notice may appear, and if so shows it with one
 * button that closes it. show records the flag before showing, so any later call returns at once,
 * even in the same session.
 */
package com.garsafen.chat.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogAiExplainBinding

/**
 * AI 内容说明: tells once, on the first visit to the main screen, that the app's content is made
 * by AI.
 */
class AiExplainDialog : AbstractFragmentDialog<DialogAiExplainBinding>(false, false) {

    override fun getLayoutId(): Int = R.layout.dialog_ai_explain

    override fun isUseDataBinding(): Boolean = true

    override fun initView() {
        // The button is found by ID on the root; if the view is missing, no listener is set and
        // nothing crashes.
        mDataBinding?.root?.findViewById<TextView>(R.id.tv_sure)?.setOnClickListener { disMissDialog() }
    }

    companion object {
        private const val KEY_SHOWED = "key_ai_explain_showed"

        fun show(activity: FragmentActivity?) {
            activity?.takeUnless { it.isFinishing }?.apply {
                if (MMKVUtil.getInformation(KEY_SHOWED, false)) return
                MMKVUtil.setInformation(KEY_SHOWED, true)
                AiExplainDialog().show(supportFragmentManager, "ai_explain")
            }
        }
    }
}
