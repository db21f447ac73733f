/*
 * Receives download events and writes them into the dialog's isDownloading flag and the bean's
 * progress. It calls notifyChange so that observers of the bean refresh.
 */
package com.garsafen.chat.dialog

import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.logD
import com.garsafen.chat.bean.AppUpdateBean
import com.garsafen.network.download.DownLoadListener
import com.talratra.guang.base.utils.device.AppUtils
import java.io.File

/**
 * Progress of the APK download of the update dialog: the bar follows it, and the finished APK is
 * handed to the system installer.
 */
class ApkDownloadCallback(val dialog: VerUpdateDialog, val bean: AppUpdateBean) : DownLoadListener {

    override fun onStart() {
        dialog.isDownloading = true
    }

    override fun onProgress(total: Long, downloaded: Long) {
        if (total > 0) {
            // Multiplying before dividing keeps the percent exact in Long. For example, 500,000 of
            // 2,000,000 bytes gives 25. A total of 0 or less is skipped.
            bean.progress = (downloaded * 100 / total).toInt()
            bean.notifyChange()
        }
    }

    override fun onComplete(path: String?, file: File?) {
        dialog.isDownloading = false
        bean.progress = 100
        bean.notifyChange()
        // A dialog that is no longer attached has no context, so nothing is installed.
        val context = dialog.context ?: return
        file?.let { AppUtils.gotoInstall(context, it) }
    }

    override fun onError(throwable: Throwable?) {
        logD("apk download: ${throwable?.message}")
        dialog.isDownloading = false
        ToastUtils.showShort("下载失败，请稍后重试")
    }
}
