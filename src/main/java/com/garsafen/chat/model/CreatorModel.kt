/*
 * Each method adds its own fields to JsonUtils' common parameters, posts them as JSON with caching
 * off, and returns a new LiveData at once, which the request's callback fills later. The QR
 * confirmation returns nothing and only shows a toast. Plain list requests share the private
 * reified post, which hands on the body or null. The like, video and QR requests have their own
 * callbacks because their failures differ: the like posts nothing and toasts any message, the
 * video posts the error code, and the QR login only shows a message.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.model.BaseModel
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.bean.AiVideoSquareBean
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import org.json.JSONArray

/**
 * 创作/AI视频首页: template lists and their classes, the video square with its likes, making a
 * video from paintings and the QR-code login.
 */
class CreatorModel : BaseModel() {

    // 模板列表，module 区分文本创作和视频制作
    fun onCategoryListData(
        keyword: String?, page: Int, pageSize: Int, module: String?, extra: String?
    ): MutableLiveData<List<CategoryBean>> {
        val data = MutableLiveData<List<CategoryBean>>()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("page", page)
        jsonObject.put("page_size", pageSize)
        // Optional fields are left out of the JSON when null or empty, unlike AssistantModel,
        // which sends empty strings.
        if (!keyword.isNullOrEmpty()) jsonObject.put("keyword", keyword)
        if (!module.isNullOrEmpty()) jsonObject.put("module", module)
        // extra is sent as the category field.
        if (!extra.isNullOrEmpty()) jsonObject.put("category", extra)
        post("https://api.example/app/v1/cat/list", jsonObject.toString(), data)
        // Returned before the answer arrives; observers get the list, or null on failure, later.
        return data
    }

    // 模板分类
    fun onClassCategoryData(module: String): MutableLiveData<ArrayList<String>> {
        // module selects which template classes come back.
        val data = MutableLiveData<ArrayList<String>>()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("module", module)
        post("https://api.example/app/v1/cat/classify", jsonObject.toString(), data)
        return data
    }

    // 爆款作品分类
    fun getAiVideoSquareCategory(): MutableLiveData<ArrayList<String>> {
        val data = MutableLiveData<ArrayList<String>>()
        // The square categories need no fields beyond the common parameters.
        post(
            "https://api.example/app/v1/video/square/cat/list",
            JsonUtils.getCommonParamJSONObject().toString(), data
        )
        return data
    }

    // 爆款作品列表
    fun getAiVideoSquareList(
        typeName: String?, page: Int, pageSize: Int
    ): MutableLiveData<List<AiVideoSquareBean.VideoSquareBean>> {
        val data = MutableLiveData<List<AiVideoSquareBean.VideoSquareBean>>()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        // A null type name is sent as an empty string here rather than left out.
        jsonObject.put("type_name", typeName ?: "")
        jsonObject.put("page", page)
        jsonObject.put("page_size", pageSize)
        post("https://api.example/app/v1/video/square/list", jsonObject.toString(), data)
        return data
    }

    // 点赞，返回点赞后的作品
    fun clickLick(id: Int): MutableLiveData<AiVideoSquareBean.VideoSquareBean> {
        // Each like call has its own LiveData, which stays empty if the like fails or answers with
        // no row.
        val data = MutableLiveData<AiVideoSquareBean.VideoSquareBean>()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("id", id)
        (WZHttp.post("https://api.example/app/v1/video/square/like")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE))
            .execute(object : HttpCallBack<AiVideoSquareBean.VideoSquareBean>() {
                override fun onSuccess(bean: AiVideoSquareBean.VideoSquareBean?) {
                    // A failed like posts nothing, so the row keeps its count.
                    if (bean != null) data.postValue(bean)
                }

                override fun onError(e: HttpResponseException) {
                    // A null or empty message shows no toast.
                    e.msg?.let { if (it.isNotEmpty()) ToastUtils.showShort(it) }
                }
            })
        return data
    }

    // 图片生成视频: 0 when the video is being made, else the server's code
    fun creatorVideo(
        list: Array<Int>?, ids: String?, category: String, negativePrompt: String?,
        inputArtName: String?, styleId: Int, txt2img: Boolean
    ): MutableLiveData<Int> {
        val data = MutableLiveData<Int>()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        // Example: a list of 3 and 8 is sent as img_ids [3,8]. An empty list still sends [], and
        // only null leaves the field out.
        if (list != null) {
            val array = JSONArray()
            list.forEach { array.put(it) }
            jsonObject.put("img_ids", array)
        }
        // ids is a plain string, sent only when non-empty; list and ids may both be sent.
        if (!ids.isNullOrEmpty()) jsonObject.put("ids", ids)
        jsonObject.put("category", category)
        if (!negativePrompt.isNullOrEmpty()) jsonObject.put("negative_prompt", negativePrompt)
        if (!inputArtName.isNullOrEmpty()) jsonObject.put("input_art_name", inputArtName)
        // style_id and txt2img are always sent, exactly as given.
        jsonObject.put("style_id", styleId)
        jsonObject.put("txt2img", txt2img)
        (WZHttp.post("https://api.example/app/v1/video/create")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE))
            .execute(CreatorDetailVideoCallback(data))
        return data
    }

    // 扫码登录确认
    fun qrCodeLogin(authCode: String?) {
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        // A null authCode goes out as an empty string.
        jsonObject.put("auth_code", authCode ?: "")
        (WZHttp.post("https://api.example/app/v1/qr/ack")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE))
            .execute(object : HttpCallBack<Any>() {
                override fun onSuccess(bean: Any?) {
                    ToastUtils.showShort("登录成功")
                }

                override fun onError(e: HttpResponseException) {
                    // A fixed failure text stands in when the server sends no message.
                    ToastUtils.showShort(if (e.msg.isNullOrEmpty()) "登录失败" else e.msg)
                }
            })
    }

    /**
     * Posts the answer's list, or null when the request failed, so the page ends its loading. The
     * function is reified so that each callback names its own data type for the network module.
     */
    private inline fun <reified T> post(url: String, json: String, data: MutableLiveData<T>) {
        (WZHttp.post(url)
            .upJson(json)
            .cacheMode(CacheMode.NO_CACHE))
            .execute(object : HttpCallBack<T>() {
                override fun onSuccess(bean: T?) {
                    // bean is T?, so a null body reaches the LiveData unchanged as null.
                    data.postValue(bean)
                }

                override fun onError(e: HttpResponseException) {
                    // Failure posts the same null, so observers cannot tell it from a null body.
                    data.postValue(null)
                }
            })
    }
}
