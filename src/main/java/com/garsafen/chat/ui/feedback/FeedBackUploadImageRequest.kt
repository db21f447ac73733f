/*
 * A FileUploadListener tied to the LiveData it reports to. postValue lets the upload callbacks run
 * off the main thread, while observers still get the value on the main thread.
 */
package com.garsafen.chat.ui.feedback

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.utils.GsonUtil
import com.garsafen.base.utils.logD
import com.garsafen.chat.bean.UploadFileResultBean
import com.garsafen.network.Response
import com.garsafen.network.error.ResponseError

/**
 * The answer of one feedback picture upload, as one LiveData value. A failed or blank answer posts
 * an empty bean, so the submit still goes on once every picture has answered.
 */
class FeedBackUploadImageRequest(val liveData: MutableLiveData<UploadFileResultBean>) : Response.FileUploadListener {

    override fun onSuccess(response: String?) {
        // A null or blank body posts an empty bean, the same as an error does.
        if (response.isNullOrBlank()) {
            liveData.postValue(UploadFileResultBean())
        } else {
            liveData.postValue(GsonUtil.getGson().fromJson(response, UploadFileResultBean::class.java))
        }
    }

    override fun onError(e: ResponseError?) {
        // The error is only logged; the posted bean carries none of it.
        logD("onError : ${e?.message}")
        liveData.postValue(UploadFileResultBean())
    }
}
