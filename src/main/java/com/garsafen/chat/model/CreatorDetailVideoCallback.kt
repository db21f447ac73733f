/*
 * Turns the video request's outcome into one Int on the LiveData and ignores the success body.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.utils.ToastUtils
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * 制作视频回调: posts 0 once the video is being made, else the server's code after showing its
 * message.
 */
class CreatorDetailVideoCallback(private val data: MutableLiveData<Int>) : HttpCallBack<Any>() {
    override fun onSuccess(bean: Any?) {
        data.postValue(0)
    }

    override fun onError(e: HttpResponseException) {
        // The toast is skipped for a null or empty message, but the code is posted either way.
        e.message?.let { if (it.isNotEmpty()) ToastUtils.showShort(it) }
        data.postValue(e.code)
    }
}
