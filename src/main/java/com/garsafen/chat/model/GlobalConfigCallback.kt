/*
 * Stores a fetched ChatConfigBean as the global config and reports the outcome as 1 for success or
 * -1 for error.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.utils.ThreadUtils
import com.garsafen.chat.bean.ChatConfigBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import unnamed.DeferredActionRunnable

class GlobalConfigCallback(private val data : MutableLiveData<Int>): HttpCallBack<ChatConfigBean>(){
    override fun onSuccess(bean: ChatConfigBean?) {
        // A null bean posts nothing, so an observer waiting for 1 or -1 gets no value in that
        // case.
        if (bean != null) {
            GlobalConfig.getInstance.configBean = bean
            data.postValue(1)
            ThreadUtils.executor.execute(DeferredActionRunnable(bean))
        }
    }
    override fun onError(e: HttpResponseException) {
        data.postValue(-1)
    }
}
