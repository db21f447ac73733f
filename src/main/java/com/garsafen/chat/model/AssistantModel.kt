/*
 * Both requests add the assistants module to the common JSON parameters, post with caching off and
 * return a new LiveData at once; the callback below fills it later with the answer or null. Each
 * call starts its own request and owns its own LiveData, so callers observe the one returned
 * rather than a shared field.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.model.BaseModel
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * 助手（数字人）的分类与列表
 */
class AssistantModel : BaseModel() {

    /**
     * One page (of 20) of the assistants of a category, narrowed to keyword when it is given. The
     * LiveData gets null when the request fails.
     */
    fun onCategoryListData(categoryName: String?, pageIndex: Int, keyword: String?): MutableLiveData<List<CategoryBean>?> {
        val data: MutableLiveData<List<CategoryBean>?> = MutableLiveData()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("module", "assistants")
        // Null category and keyword go out as empty strings rather than being left out.
        jsonObject.put("category", categoryName ?: "")
        jsonObject.put("keyword", keyword ?: "")
        // Pages hold 20 items; pageIndex goes through as given, so the caller decides where
        // counting starts.
        jsonObject.put("page", pageIndex)
        jsonObject.put("page_size", 20)
        WZHttp.post("https://api.example/app/v1/cat/list")
            .upJson(jsonObject.toString())
            .also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(AssistantListCallback(data))
        return data
    }

    /**
     * The names of the assistant categories.
     */
    fun onClassCategoryData(): MutableLiveData<List<String>> {
        val data: MutableLiveData<List<String>> = MutableLiveData()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("module", "assistants")
        WZHttp.post("https://api.example/app/v1/cat/classify")
            .upJson(jsonObject.toString())
            .also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(AssistantClassCallback(data))
        return data
    }
}

class AssistantListCallback(private val data: MutableLiveData<List<CategoryBean>?>) :
    HttpCallBack<List<CategoryBean>>() {
    override fun onSuccess(bean: List<CategoryBean>?) {
        // A null body posts null as well, the same value a failure posts.
        data.postValue(bean)
    }

    override fun onError(e: HttpResponseException) {
        data.postValue(null)
    }
}

class AssistantClassCallback(private val data: MutableLiveData<List<String>>) : HttpCallBack<List<String>>() {
    override fun onSuccess(bean: List<String>?) {
        data.postValue(bean)
    }

    /**
     * On failure observers get null, just as they do for a null body.
     */
    override fun onError(e: HttpResponseException) {
        data.postValue(null)
    }
}
