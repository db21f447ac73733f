/*
 * Handles the preloaded pay config. It hands the bean to DeferredActionRunnable on the background
 * executor, then registers with the media cache proxy every url in makeVideoCategoryList whose
 * entry has type 1 and a non-empty url.
 */
package com.garsafen.chat.model

import com.garsafen.base.utils.ThreadUtils
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.bean.SubscribeBean
import com.garsafen.chat.utils.fkervideo.HttpMediaCacheServer
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import unnamed.DeferredActionRunnable
import unnamed.NoOpCacheListener

class PreLoadSubscribeCallback : HttpCallBack<SubscribeBean>() {
    override fun onSuccess(bean: SubscribeBean?) {
        bean ?: return
        ThreadUtils.executor.execute(DeferredActionRunnable(bean))
        val makeVideoCategoryList = bean.makeVideoCategoryList
        makeVideoCategoryList?.forEach { makeVideoCategory ->
            if (makeVideoCategory.type == 1) {
                val url = makeVideoCategory.url
                if (!url.isNullOrEmpty()) {
                    // getProxy may return null, in which case both proxy calls are skipped for
                    // that entry.
                    val proxy = HttpMediaCacheServer.getProxy()
                    proxy?.registerCacheListener(NoOpCacheListener.PRIMARY, url)
                    proxy?.getProxyUrl(url)
                }
            }
        }
    }
    /**
     * Failures are ignored, and no value is reported.
     */
    override fun onError(e: HttpResponseException) {
    }
}
