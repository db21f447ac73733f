package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.model.BaseModel
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * 创作结果页: the streamed article of a template and the save of an edited article.
 */
class DetailResultModel : BaseModel() {

    /**
     * The article streams in through NovelDataCallback, which republishes the text so far.
     */
    fun onCreationNovelData(
        creationId: Int, content: String, roleId: String?, roleDes: String?, classify: String?
    ): MutableLiveData<ChatContentBean> {
        val data = MutableLiveData<ChatContentBean>()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("id", creationId)
        jsonObject.put("question", content)
        jsonObject.put("role", roleId ?: "")
        jsonObject.put("role_des", roleDes ?: "")
        jsonObject.put("classify", classify ?: "")
        (WZHttp.post("https://api.example/app/v1/chat/send")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE))
            .execute(NovelDataCallback(data))
        return data
    }

    /**
     * Posts the saved article's id, or null when the save failed.
     */
    fun updateArticle(articleId: Int, content: String, md5: String?): MutableLiveData<Int?> {
        val data = MutableLiveData<Int?>()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("id", articleId)
        jsonObject.put("content", content)
        jsonObject.put("md5", md5 ?: "")
        (WZHttp.post("https://api.example/app/v1/video/chat/edit")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE))
            .execute(object : HttpCallBack<Int>() {
                override fun onSuccess(bean: Int?) {
                    data.postValue(bean)
                }

                override fun onError(e: HttpResponseException) {
                    ToastUtils.showShort(if (e.msg.isNullOrEmpty()) "保存失败" else e.msg)
                    data.postValue(null)
                }
            })
        return data
    }
}
