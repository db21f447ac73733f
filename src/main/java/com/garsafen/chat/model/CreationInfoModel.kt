/*
 * Sends the drawing query and drawing creation requests for the creation detail page, each as an
 * uncached POST. Each call returns a new LiveData that is filled only by the matching callback.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.chat.bean.CreationResultBean
import com.garsafen.chat.bean.ImageSizeBean
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode

/**
 * 创作详情页面
 */
class CreationInfoModel : ChatSayModel() {

    fun getDataWork(taskId: String?): MutableLiveData<ImageSizeBean> {
        val data: MutableLiveData<ImageSizeBean> = MutableLiveData()
        //查询
        val dataJson = """
{
 "taskid": "$taskId"
}
""".trimIndent()
        WZHttp.post("https://api.example/app/ctmoss/v1/drawer/query")
            .upJson(dataJson)
            .also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(CreationInfoGetDataCallback(data))
        return data
    }

    fun onCreationPaintingData(dataJson: String): MutableLiveData<CreationResultBean> {
        val data: MutableLiveData<CreationResultBean> = MutableLiveData()
        WZHttp.post("https://api.example/app/ctmoss/v1/drawer/create")
            .upJson(dataJson)
            .isShowToast(true)
            .also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(CreationInfoPaintingCallback(data))
        return data
    }
}
