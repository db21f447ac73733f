/*
 * Forwards the pay-config result to the LiveData and posts null on error, so observers must treat
 * null as failure; a null success bean looks the same as an error.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.chat.bean.SubscribeBean
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

class SubscribeDataCallback(private val data: MutableLiveData<SubscribeBean>) :
    HttpCallBack<SubscribeBean>() {
    override fun onSuccess(bean: SubscribeBean?) {
        data.postValue(bean)
    }
    override fun onError(e: HttpResponseException) {
        data.postValue(null)
    }
}
