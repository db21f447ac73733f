/*
 * Builds one SpannableString. For example, hint "XX" and content "abc" give "XXabc" with the first
 * two characters transparent, so "abc" starts where it would after a visible hint; null content
 * yields the hint alone.
 */
package com.garsafen.chat.utils.span

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * 文字样式工具
 */
object TextSpanUtils {

    /**
     * The content with the hint in front of it, drawn transparent: it keeps the room of a tag
     * laid over the start of the text, so the tag covers no word. An empty hint keeps the text.
     */
    fun headerBlankPlace(content: String?, hint: String): SpannableString {
        val text = SpannableString(hint + (content ?: ""))
        if (hint.isNotEmpty()) {
            text.setSpan(ForegroundColorSpan(Color.TRANSPARENT), 0, hint.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}
