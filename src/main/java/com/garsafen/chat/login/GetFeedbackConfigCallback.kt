/*
 * Handles the feedback configuration response. A non-null bean is queued as a
 * DeferredActionRunnable on the shared executor and then passed to the optional listener.
 */
package com.garsafen.chat.login

import com.garsafen.base.utils.ThreadUtils
import com.garsafen.base.utils.logD
import com.garsafen.chat.ui.feedback.FeedbackConfigBean
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import unnamed.DeferredActionRunnable

class GetFeedbackConfigCallback(val function: ((FeedbackConfigBean) -> Unit)?) :
    HttpCallBack<FeedbackConfigBean?>() {

    override fun onSuccess(bean: FeedbackConfigBean?) {
        bean?.run {
            ThreadUtils.executor.execute(DeferredActionRunnable(bean))
            function?.invoke(bean)
        }
    }

    override fun onError(e: HttpResponseException) {
        // On failure the error is only logged and the listener is never called, so callers get no
        // signal.
        logD("${e.code}${e.message}")
    }
}
