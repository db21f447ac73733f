/*
 * Handles the video configuration response. A non-null bean is stored in GlobalConfig, queued as a
 * DeferredActionRunnable on the shared executor, and then passed to the optional listener. On
 * error the listener receives null instead.
 */
package com.garsafen.chat.login

import com.garsafen.base.utils.ThreadUtils
import com.garsafen.base.utils.logD
import com.garsafen.chat.bean.MakeVideoConfigBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import unnamed.DeferredActionRunnable

class GetMakeVideoConfigCallback(val function: ((MakeVideoConfigBean?) -> Unit)?) :
    HttpCallBack<MakeVideoConfigBean?>() {

    override fun onSuccess(bean: MakeVideoConfigBean?) {
        // A successful response with a null body does nothing at all, so the listener is not
        // called, unlike in onError.
        bean?.run {
            GlobalConfig.getInstance.makeVideoConfig = this@run
            ThreadUtils.executor.execute(DeferredActionRunnable(this@run))
            function?.invoke(this@run)
        }
    }

    override fun onError(e: HttpResponseException) {
        logD("${e.code}${e.message}")
        function?.invoke(null)
    }

}
