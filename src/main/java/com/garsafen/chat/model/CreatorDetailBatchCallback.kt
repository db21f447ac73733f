/*
 * Passes the batch answer's String body unchanged to the LiveData. A null body posts null too, so
 * observers see it the same as a failed request.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * 批量创作回调: posts the answer text, or null when the request failed.
 */
class CreatorDetailBatchCallback(private val data: MutableLiveData<String>) : HttpCallBack<String>() {
    override fun onSuccess(bean: String?) {
        data.postValue(bean)
    }

    override fun onError(e: HttpResponseException) {
        data.postValue(null)
    }
}
