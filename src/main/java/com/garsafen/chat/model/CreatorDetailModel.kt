/*
 * Issues the requests for the creator detail page: batch send, video creation, category detail,
 * label report, drawing query and drawing creation. Each method makes one uncached POST and,
 * except the label report, returns a new LiveData that only its callback fills. Repeated calls
 * therefore run independent requests, and observers must bind to each returned instance. The
 * drawing query and creation match CreationInfoModel's requests but report through this file's own
 * callback classes.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.model.BaseModel
import com.garsafen.chat.bean.CreationResultBean
import com.garsafen.chat.bean.DetailBean
import com.garsafen.chat.bean.ImageSizeBean
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import org.json.JSONObject

/**
 * 创作详情页面
 */
class CreatorDetailModel : BaseModel() {

    fun createBatchContent(dataJson: String): MutableLiveData<String> {
        val data: MutableLiveData<String> = MutableLiveData()
        WZHttp.post("https://api.example/app/v1/chat/role/send/batch")
            .upJson(dataJson)
            .also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(CreatorDetailBatchCallback(data))
        return data
    }

    fun creatorMakeVideo(jsonString: String): MutableLiveData<Int> {
        val data: MutableLiveData<Int> = MutableLiveData()
        WZHttp.post("https://api.example/app/v1/video/chat/create")
            .upJson(jsonString)
            .also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(CreatorDetailVideoCallback(data))
        return data
    }

    // 请求分类详情接口
    fun getCategoryDetail(id: Int) : MutableLiveData<DetailBean>{
        val data: MutableLiveData<DetailBean> = MutableLiveData()
        // Only the id is added on top of the common parameters, and the body is that object
        // serialized to a string.
        val jsonObject: JSONObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("id",id)
        WZHttp.post("https://api.example/app/v1/cat/detail")
            .upJson(jsonObject.toString())
            .also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(CreatorDetailCategoryCallback(data))
        return data
    }

    /**
     * 上报通用标签接口
     */
    fun getCommonLabelReport(label: String?){
        // The label string is sent verbatim as the JSON body, so callers must pass already-formed
        // JSON; no LiveData is returned and the callback holds no result.
        WZHttp.post("https://api.example/app/v1/common/label/report")
            .upJson(label)
            .also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(CreatorDetailLabelReportCallback())
    }

    fun getDataWork(taskId: String?): MutableLiveData<ImageSizeBean> {
        val data: MutableLiveData<ImageSizeBean> = MutableLiveData()
        //查询
        val dataJson = """
{
 "taskid": "$taskId"
}
""".trimIndent()
        // As in CreationInfoModel, a null taskId reaches the server as the quoted text null.
        WZHttp.post("https://api.example/app/ctmoss/v1/drawer/query")
            .upJson(dataJson)
            .also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(CreatorDetailGetDataCallback(data))
        return data
    }

    fun onCreationPaintingData(dataJson: String): MutableLiveData<CreationResultBean> {
        val data: MutableLiveData<CreationResultBean> = MutableLiveData()
        // Only the create request enables isShowToast; the other requests here leave it at its
        // default.
        WZHttp.post("https://api.example/app/ctmoss/v1/drawer/create")
            .upJson(dataJson)
            .isShowToast(true)
            .also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(CreatorDetailPaintingCallback(data))
        return data
    }
}
