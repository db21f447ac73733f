/*
 * Turns an upload callback into one LiveData value per call, posting an empty UploadFileResultBean
 * on error or blank reply, otherwise the reply parsed from JSON with Gson.
 */
package com.garsafen.chat.ui.videocompetition

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.utils.GsonUtil
import com.garsafen.base.utils.logD
import com.garsafen.chat.bean.UploadFileResultBean
import com.garsafen.network.Response
import com.garsafen.network.error.ResponseError

class UploadFileListener(val liveData: MutableLiveData<UploadFileResultBean>) : Response.FileUploadListener {

    override fun onError(e: ResponseError?) {
        logD("onError : ")
        // A bean is posted even on failure, so whoever reads this LiveData still gets a value for
        // that upload.
        liveData.postValue(UploadFileResultBean())
    }

    override fun onSuccess(s: String?) {
        if (s.isNullOrBlank()) {
            liveData.postValue(UploadFileResultBean())
        } else {
            val resultBean = GsonUtil.getGson().fromJson( s, UploadFileResultBean::class.java)
            liveData.postValue(resultBean)
        }
    }

}
