/*
 * Starts a .pag download through VolleyHttp's builder and reduces its listener to one callback:
 * the local path on completion, or null on a download error.
 */
package com.garsafen.chat.manager

import com.garsafen.base.utils.ContextHolder
import com.garsafen.base.utils.logD
import com.garsafen.network.VolleyHttp
import com.garsafen.network.download.DownLoadListener
import java.io.File

/**
 * PAG 动画文件下载：同一地址下载过的文件直接续用
 */
object PagFileDownloadManager {

    /**
     * The callback gets the local path of the file, or null when the download fails.
     */
    fun downLoadApk(url: String, callback: (String?) -> Unit) {
        val context = ContextHolder.application
        // With no application yet, nothing is downloaded and the callback runs at once, on the
        // calling thread, with null.
        if (context == null) {
            callback(null)
            return
        }
        VolleyHttp.createDownload(context, url)
            .setForceMonitor(true)
            .setUniquePath(false)
            .setFileSuffix(".pag")
            .autoOpen(false)
            .setOpenBreakPointDownload(true)
            .enqueue(object : DownLoadListener {
                // Start and progress are ignored; the caller only learns the end result.
                override fun onStart() {}

                override fun onProgress(total: Long, downloaded: Long) {}

                override fun onComplete(path: String, file: File) {
                    callback(path)
                }

                override fun onError(throwable: Throwable) {
                    logD("pag download failed: ${throwable.message}")
                    callback(null)
                }
            })
    }
}
