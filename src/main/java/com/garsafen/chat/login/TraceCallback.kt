/*
 * Ignores the answer body; a failure is only logged with its code and message.
 */
package com.garsafen.chat.login

import com.garsafen.base.utils.logD
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * The answer of a trace report (event/track); nothing waits for it.
 */
class TraceCallback : HttpCallBack<Any>() {
    override fun onSuccess(bean: Any?) {
    }

    override fun onError(e: HttpResponseException) {
        logD("trace failed: ${e.code} ${e.msg}")
    }
}
