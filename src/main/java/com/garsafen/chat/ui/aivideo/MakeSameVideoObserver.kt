/*
 * Handles the result code of a make-same request. It always tries to close the loading dialog
 * first and swallows any error from that. Only code 0 opens the made-video list and closes the
 * detail page; null or any other code leaves the page open.
 */
package com.garsafen.chat.ui.aivideo

import androidx.lifecycle.Observer
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.ui.video.MadeVideoListActivity

/**
 * 换同款的结果: the loading dialog closes; a started video opens the video list.
 */
class MakeSameVideoObserver(
    private val loading: DialogLoading?,
    private val activity: AiVideoMakeSameActivity
) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        try {
            loading?.disMissDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (value == 0) {
            MadeVideoListActivity.start(activity, "video")
            activity.finish()
        }
    }
}
