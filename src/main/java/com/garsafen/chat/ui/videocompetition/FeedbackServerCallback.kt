/*
 * Turns the HTTP result into a (success, message) call: success gives true and no message,
 * whatever the body holds; an error gives false and its msg.
 */
package com.garsafen.chat.ui.videocompetition

import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * 报名提交请求的回调，把成功或失败交给 callback
 */
class FeedbackServerCallback(private val callback: (Boolean, String?) -> Unit) : HttpCallBack<Any>() {

    override fun onSuccess(bean: Any?) {
        callback(true, null)
    }

    override fun onError(e: HttpResponseException) {
        callback(false, e.msg)
    }
}
