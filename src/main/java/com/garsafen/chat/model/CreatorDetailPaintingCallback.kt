/*
 * Forwards the painting task the server created to its LiveData. A null body and a failed request
 * both post null, so observers must treat null as meaning no task.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.chat.bean.CreationResultBean
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * 绘画创建回调: posts the created task, or null when the request failed.
 */
class CreatorDetailPaintingCallback(private val data: MutableLiveData<CreationResultBean>) : HttpCallBack<CreationResultBean>() {
    override fun onSuccess(bean: CreationResultBean?) {
        data.postValue(bean)
    }

    override fun onError(e: HttpResponseException) {
        data.postValue(null)
    }
}
