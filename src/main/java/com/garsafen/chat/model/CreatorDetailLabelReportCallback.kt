/*
 * Ignores the report's body entirely and hands any failure to logE, so no screen is told about the
 * outcome.
 */
package com.garsafen.chat.model

import com.garsafen.base.utils.logE
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * 标签上报回调: nothing waits for the report, a failure is only logged.
 */
class CreatorDetailLabelReportCallback : HttpCallBack<Any>() {
    override fun onSuccess(bean: Any?) {
    }

    override fun onError(e: HttpResponseException) {
        logE(e)
    }
}
