/*
 * Runs the aggregated search for one keyword. getCategorySearchAgg builds the common parameters
 * plus the keyword, posts them with no cache, and returns a LiveData; SearchAggCallback then fills
 * it with the parsed TogetherBean, or null on failure.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.model.BaseModel
import com.garsafen.chat.bean.TogetherBean
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * 搜索聚合：创作模板与助手（自定义角色、数字人）一次搜出
 */
class NewSearchModel : BaseModel() {

    /**
     * The LiveData gets the result, or null when the request fails.
     */
    fun getCategorySearchAgg(keyword: String?): MutableLiveData<TogetherBean?> {
        val data: MutableLiveData<TogetherBean?> = MutableLiveData()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        // A null keyword is sent as an empty string, so the field is always present.
        jsonObject.put("keyword", keyword ?: "")
        WZHttp.post("https://api.example/app/v1/cat/agg/search")
            .upJson(jsonObject.toString())
            .also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(SearchAggCallback(data))
        return data
    }
}

/**
 * A success without a body also posts null, the same value a failure posts.
 */
class SearchAggCallback(private val data: MutableLiveData<TogetherBean?>) : HttpCallBack<TogetherBean>() {
    override fun onSuccess(bean: TogetherBean?) {
        data.postValue(bean)
    }

    override fun onError(e: HttpResponseException) {
        data.postValue(null)
    }
}
