/*
 * getProxy builds the cache server on the first call that finds an application context, and
 * returns that same server afterwards. @Synchronized keeps two threads from each building one, and
 * @JvmStatic lets Java call it on the class.
 */
package com.garsafen.chat.utils.fkervideo

import com.danikula.videocache.HttpProxyCacheServer
import com.garsafen.base.utils.ContextHolder
import java.io.File

/**
 * The app's one video cache: videos played or preloaded are kept in the cache folder
 * "video-cache", so they play again without the network. Null before the app has a context.
 */
object HttpMediaCacheServer {

    private var proxy: HttpProxyCacheServer? = null

    @JvmStatic
    @Synchronized
    fun getProxy(): HttpProxyCacheServer? {
        if (proxy == null) {
            val context = ContextHolder.application ?: return null
            proxy = HttpProxyCacheServer(File(context.cacheDir, "video-cache"))
        }
        return proxy
    }
}
