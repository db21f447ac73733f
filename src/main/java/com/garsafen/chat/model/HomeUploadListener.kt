/*
 * Parses an upload response string with Gson into an UploadFileResultBean and posts it; unlike
 * CreateRoleUploadListener, it logs only errors.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.utils.GsonUtil
import com.garsafen.base.utils.logD
import com.garsafen.chat.bean.UploadFileResultBean
import com.garsafen.network.Response
import com.garsafen.network.error.ResponseError

class HomeUploadListener (private val data: MutableLiveData<UploadFileResultBean>): Response.FileUploadListener {
    override fun onSuccess(response: String?) {
        // Null, blank and failed uploads post an empty bean, so every outcome yields one value for
        // the observer.
        response ?: return data.postValue(UploadFileResultBean())
        if (response.isNotBlank()){
            val fromJson = GsonUtil.gson.fromJson(response, UploadFileResultBean::class.java)
            data.postValue(fromJson)
        }else{
            data.postValue(UploadFileResultBean())
        }
    }
    override fun onError(e: ResponseError?) {
        logD("onError : ")
        data.postValue(UploadFileResultBean())
    }
}
