/*
 * Makes a clickable text span for the paid membership agreement. A tap opens the configured
 * membership-explanation URL in a web screen with a fixed title. The span is drawn bold, without
 * underline, in the agreement colour.
 */
package com.garsafen.chat.viewmodel

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.garsafen.chat.R
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.ui.WebViewActivity

class UserAgreementSpan(private val context: Context, private val textView: TextView): ClickableSpan() {

    override fun onClick(widget: View) {
        // If the config or its URL is missing, an empty string is passed on to the web screen.
        val url  = GlobalConfig.getInstance.configBean?.vipExplainUrl ?: ""
        WebViewActivity.start(context,"付费会员服务协议",url)
        // Made transparent after the tap so the link shows no lingering selection highlight.
        textView.highlightColor = Color.TRANSPARENT
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = context.resources.getColor(R.color.user_agreement_color)
        ds.isFakeBoldText = true
        ds.isUnderlineText = false
    }
}
