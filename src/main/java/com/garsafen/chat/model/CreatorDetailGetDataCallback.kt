/*
 * Posts each painting query's ImageSizeBean to the LiveData it was built with. Because a null body
 * also posts null, observers see it exactly like a failed query.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.chat.bean.ImageSizeBean
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * 绘画结果查询回调: posts the task's result, or null when the query failed.
 */
class CreatorDetailGetDataCallback(private val data: MutableLiveData<ImageSizeBean>) : HttpCallBack<ImageSizeBean>() {
    override fun onSuccess(bean: ImageSizeBean?) {
        data.postValue(bean)
    }

    override fun onError(e: HttpResponseException) {
        data.postValue(null)
    }
}
