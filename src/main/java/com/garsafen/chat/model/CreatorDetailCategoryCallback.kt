/*
 * Forwards the category detail to its LiveData through postValue, which works from any thread. A
 * null body and a failed request both reach observers as null.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.chat.bean.DetailBean
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * 分类详情回调: the detail is posted as it came; a failure posts null, so the page stops loading.
 */
class CreatorDetailCategoryCallback(private val data: MutableLiveData<DetailBean>) : HttpCallBack<DetailBean>() {
    override fun onSuccess(bean: DetailBean?) {
        data.postValue(bean)
    }

    override fun onError(e: HttpResponseException) {
        data.postValue(null)
    }
}
