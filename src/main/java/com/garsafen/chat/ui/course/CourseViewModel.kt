/*
 * Three POST requests, each carrying the common parameters with caching off. Results go to
 * LiveData through postValue, so they arrive on the main thread. Failures post null. The course
 * list of a category and the text-to-video list share courseListLiveData, so an observer sees
 * whichever of them answered last.
 */
package com.garsafen.chat.ui.course

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.model.BaseModel
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.bean.CourseBean
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * AI课程：课程分类、某个分类的课程、文生视频教程；失败时发 null
 */
class CourseViewModel : BaseViewModel<BaseModel>() {

    val categoryLiveData = MutableLiveData<List<String>?>()
    val courseListLiveData = MutableLiveData<List<CourseBean>?>()

    /**
     * 课程页所属的分类
     */
    var category: String = ""

    fun getCourseCategory() {
        WZHttp.post("https://api.example/app/v1/course/cat/list")
            .upJson(JsonUtils.getCommonParamJSONObject().toString())
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : HttpCallBack<List<String>>() {
                override fun onSuccess(bean: List<String>?) {
                    // A null body on success is posted as null as well, just like an error.
                    categoryLiveData.postValue(bean)
                }

                override fun onError(e: HttpResponseException) {
                    categoryLiveData.postValue(null)
                }
            })
    }

    /**
     * 没有分页，isRefresh 只区分下拉刷新和首次加载
     */
    fun getCourseList(isRefresh: Boolean) {
        val json = JsonUtils.getCommonParamJSONObject()
        // The category must be set before this call; the "" default is sent as it is.
        json.put("cat", category)
        json.put("refresh", isRefresh)
        WZHttp.post("https://api.example/app/v1/course/cat/info")
            .upJson(json.toString())
            .cacheMode(CacheMode.NO_CACHE)
            .execute(CourseListCallback(courseListLiveData))
    }

    fun getTextToVideoList() {
        WZHttp.post("https://api.example/app/v1/text2video/list")
            .upJson(JsonUtils.getCommonParamJSONObject().toString())
            .cacheMode(CacheMode.NO_CACHE)
            .execute(CourseListCallback(courseListLiveData))
    }

    private class CourseListCallback(val data: MutableLiveData<List<CourseBean>?>) : HttpCallBack<List<CourseBean>>() {
        override fun onSuccess(bean: List<CourseBean>?) {
            // A null body on success becomes an empty list, so observers can tell "no courses"
            // (empty) from a failure (null).
            data.postValue(bean ?: arrayListOf())
        }

        override fun onError(e: HttpResponseException) {
            data.postValue(null)
        }
    }
}
