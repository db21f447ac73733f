/*
 * Each callback posts exactly one value to the LiveData it was built with. On success it passes
 * the body on, sometimes replaced by a default; on failure it posts a fixed marker, so observers
 * tell the outcomes apart only by value.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.chat.bean.CreateHistoryBean
import com.garsafen.chat.bean.CreationResultBean
import com.garsafen.chat.bean.ImageSizeBean
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * The article list; null tells the list that the request failed.
 */
class CreateHistoryCallback(private val data: MutableLiveData<List<CreateHistoryBean>?>) :
    HttpCallBack<List<CreateHistoryBean>>() {
    override fun onSuccess(bean: List<CreateHistoryBean>?) {
        // A null body becomes an empty list, which keeps null for failure alone.
        data.postValue(bean ?: arrayListOf())
    }

    override fun onError(e: HttpResponseException) {
        data.postValue(null)
    }
}

/**
 * Posts the result code of a request whose answer carries no data: 0 on success, else the error's
 * code.
 */
class ResultCodeCallback(private val data: MutableLiveData<Int>) : HttpCallBack<Any>() {
    override fun onSuccess(bean: Any?) {
        // The body is ignored; success is signalled by the value 0 alone.
        data.postValue(0)
    }

    override fun onError(e: HttpResponseException) {
        data.postValue(e.code)
    }
}

class SingleHistoryCallback(private val data: MutableLiveData<CreateHistoryBean?>) :
    HttpCallBack<CreateHistoryBean>() {
    override fun onSuccess(bean: CreateHistoryBean?) {
        // A missing article and a failed request both post null.
        data.postValue(bean)
    }

    override fun onError(e: HttpResponseException) {
        data.postValue(null)
    }
}

/**
 * The answer's data is the saved article's id; a failed save posts 0.
 */
class EditArticleCallback(private val data: MutableLiveData<Int>) : HttpCallBack<Int>() {
    override fun onSuccess(bean: Int?) {
        // A null id and a failure both end as 0, so 0 means nothing was saved.
        data.postValue(bean ?: 0)
    }

    override fun onError(e: HttpResponseException) {
        data.postValue(0)
    }
}

/**
 * 绘图结果查询
 */
class CreationInfoGetDataCallback(private val data: MutableLiveData<ImageSizeBean>) :
    HttpCallBack<ImageSizeBean>() {
    override fun onSuccess(bean: ImageSizeBean?) {
        // The query's result goes on unchanged, null included.
        data.postValue(bean)
    }

    override fun onError(e: HttpResponseException) {
        data.postValue(null)
    }
}

/**
 * 绘图任务创建
 */
class CreationInfoPaintingCallback(private val data: MutableLiveData<CreationResultBean>) :
    HttpCallBack<CreationResultBean>() {
    override fun onSuccess(bean: CreationResultBean?) {
        // A null body posts null, as a failure does.
        data.postValue(bean)
    }

    override fun onError(e: HttpResponseException) {
        data.postValue(null)
    }
}
