/*
 * lastProgress is -1 while no save runs. The first progress report of a save shows one toast, and
 * later reports only record the value. Success or error resets it, so the next save shows its
 * toast again.
 */
package com.garsafen.chat.utils

import android.app.Activity
import com.garsafen.base.utils.ToastUtils

/**
 * 保存视频到相册的结果提示, for the players' save button. A closed page shows nothing.
 */
class SaveVideoListener(private val activity: Activity) : DownLoadVideo.SaveVideoListener {

    private var lastProgress = -1

    override fun downProgress(progress: Int) {
        // 开始下载时提示一次
        if (lastProgress < 0 && !activity.isFinishing) {
            ToastUtils.showShort("视频保存中...")
        }
        lastProgress = progress
    }

    override fun saveSuccess() {
        lastProgress = -1
        if (!activity.isFinishing) ToastUtils.showShort("视频已保存到相册")
    }

    override fun saveError(msg: String) {
        lastProgress = -1
        if (!activity.isFinishing) ToastUtils.showShort(msg)
    }
}
