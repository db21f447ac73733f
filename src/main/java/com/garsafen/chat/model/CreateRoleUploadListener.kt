/*
 * Turns a file-upload response into an UploadFileResultBean posted to the given LiveData, logging
 * each outcome.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.utils.GsonUtil
import com.garsafen.base.utils.logD
import com.garsafen.chat.bean.UploadFileResultBean
import com.garsafen.network.Response
import com.garsafen.network.error.ResponseError

class CreateRoleUploadListener(private val data: MutableLiveData<UploadFileResultBean>) :
    Response.FileUploadListener {
    override fun onSuccess(response: String?) {
        logD("onSuccess: $response")
        // Null, blank and error responses all post an empty bean rather than nothing, so an
        // observer always gets one value per upload and must check the bean's fields to spot
        // failure.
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
