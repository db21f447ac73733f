/*
 * Chooses the text for a failed request. For example, code 500 with a message yields that message,
 * while code -1 or no message yields the network hint.
 */
package com.garsafen.chat.dialog

import com.garsafen.network.exception.HttpResponseException

/**
 * 请求异常的提示文字
 */
object ExceptionUtil {

    /**
     * The server's message when it answered one, else a network hint.
     */
    fun showException(e: Exception): String {
        if (e is HttpResponseException && e.code != -1 && !e.msg.isNullOrEmpty()) {
            return e.msg
        }
        return "网络异常，点此重新获取"
    }
}
