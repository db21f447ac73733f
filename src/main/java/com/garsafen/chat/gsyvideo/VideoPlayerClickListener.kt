/*
 * Dispatches each click by the kind fixed at construction, after checkAntiShake on the view id can
 * drop it. Kind 0 saves at once when storage permission is held; otherwise it only shows the
 * explanation dialog, whose action requests the permission. Any other kind starts the history info
 * screen for a result, passing the activity's category and article id.
 */
package com.garsafen.chat.gsyvideo

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garsafen.base.dialog.PermissionExplainDialog
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.ui.history.HistoryInfoActivity

/**
 * 视频播放页的按钮: kind 0 saves the video to the gallery (asking for storage first), kind 1
 * opens the article the video was made from for a second creation.
 */
class VideoPlayerClickListener(
    private val activity: MakeVideoPlayerActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (checkAntiShake(v.id)) return
        when (kind) {
            0 -> {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    PermissionExplainDialog.show(
                        activity,
                        "权限声明",
                        "存储权限：保存视频，需要访问设备上的照片、媒体内容和文件"
                    ) {
                        // 101 is checked in onRequestPermissionsResult
                        ActivityCompat.requestPermissions(
                            activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 101
                        )
                    }
                } else {
                    activity.saveVideo()
                }
            }
            else -> {
                // This result also uses request code 101, the same number as the permission
                // request above.
                activity.startActivityForResult(
                    HistoryInfoActivity.start(activity, activity.category, activity.articleId), 101
                )
            }
        }
    }
}
