/*
 * Holds the video management calls: each posts the common parameters plus its own fields with no
 * cache and answers through a LiveData filled by postValue. The list call wraps every answer in a
 * PageBean stamped with the requested page, and delete answers true or false. Retry, make-same and
 * the newbie guide's second video all go through postForCode, which posts 0 on success or the
 * server's code on failure. Failures toast the server's message, or a fallback text, through
 * showMessage.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.model.BaseModel
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.bean.PageBean
import com.garsafen.chat.bean.VideoBean
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import org.json.JSONArray

/**
 * 视频管理: the made videos by page, deleting and retrying them, making the same video as a
 * square work and the newbie guide's second video.
 */
class MakeVideoModel : BaseModel() {

    // 视频列表，category 为空时不区分分类
    fun getVideoList(page: Int, pageSize: Int, category: String): MutableLiveData<PageBean<VideoBean>?> {
        val data = MutableLiveData<PageBean<VideoBean>?>()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("page", page)
        jsonObject.put("page_size", pageSize)
        jsonObject.put("category", category)
        (WZHttp.post("https://api.example/app/v1/video/list/v2")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE))
            .execute(object : HttpCallBack<PageBean<VideoBean>>() {
                override fun onSuccess(bean: PageBean<VideoBean>?) {
                    // A success without a body becomes an empty page. page is set on both paths,
                    // so the observer can match each answer to the page it asked for, even when
                    // requests overlap.
                    val result = bean ?: PageBean()
                    result.page = page
                    // isSuccess is set only on this path, so an error page keeps PageBean's
                    // default and this flag tells it apart from an empty successful page.
                    result.isSuccess = true
                    data.postValue(result)
                }

                override fun onError(e: HttpResponseException) {
                    val result = PageBean<VideoBean>()
                    result.page = page
                    data.postValue(result)
                }
            })
        return data
    }

    // 删除视频
    fun delVideoList(ids: Array<Int>): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        val array = JSONArray()
        // The ids go into the JSON array in the given order, and an empty array is still sent.
        ids.forEach { array.put(it) }
        jsonObject.put("ids", array)
        (WZHttp.post("https://api.example/app/v1/video/del")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE))
            .execute(object : HttpCallBack<Any>() {
                override fun onSuccess(bean: Any?) {
                    data.postValue(true)
                }

                override fun onError(e: HttpResponseException) {
                    // The toast is shown before false is posted, whether or not any screen
                    // observes the result.
                    showMessage(e, "删除失败")
                    data.postValue(false)
                }
            })
        return data
    }

    // 重新生成失败的视频
    fun retryGenerateVideo(id: Int): MutableLiveData<Int> {
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("id", id)
        return postForCode("https://api.example/app/v1/video/retry", jsonObject.toString())
    }

    // 做同款
    fun makeSameVideo(templateId: Int): MutableLiveData<Int> {
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("template_id", templateId)
        return postForCode("https://api.example/app/v1/video/square/same", jsonObject.toString())
    }

    // 新手引导的再次制作
    fun newbieSecondMakeVideo(): MutableLiveData<Int> {
        return postForCode(
            "https://api.example/app/v1/video/guide/submit",
            JsonUtils.getCommonParamJSONObject().toString()
        )
    }

    /**
     * Posts 0 when the server took the request, else its code after showing its message.
     */
    private fun postForCode(url: String, json: String): MutableLiveData<Int> {
        val data = MutableLiveData<Int>()
        (WZHttp.post(url)
            .upJson(json)
            .cacheMode(CacheMode.NO_CACHE))
            .execute(object : HttpCallBack<Any>() {
                override fun onSuccess(bean: Any?) {
                    // Any success posts 0, whatever body came, so callers compare the posted value
                    // against 0.
                    data.postValue(0)
                }

                override fun onError(e: HttpResponseException) {
                    showMessage(e, "请求失败")
                    data.postValue(e.code)
                }
            })
        return data
    }

    private fun showMessage(e: HttpResponseException, default: String) {
        // A null or empty server message falls back to default, e.g. 删除失败 for a delete.
        ToastUtils.showShort(if (e.msg.isNullOrEmpty()) default else e.msg)
    }
}
