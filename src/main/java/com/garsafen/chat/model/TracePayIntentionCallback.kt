/*
 * Callback for pay-intention reports: a success is ignored, and a failure only logs its code and
 * message run together.
 */
package com.garsafen.chat.model

import com.garsafen.base.utils.logD
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * 付费意向上报结果，只记录日志
 */
class TracePayIntentionCallback : HttpCallBack<Any?>() {
    override fun onSuccess(bean: Any?) {
    }

    override fun onError(e: HttpResponseException) {
        logD("${e.code}${e.message}")
    }
}
