/*
 * The make-video dialog calls this function object with the user's choices. It closes the dialog
 * and checks the make-video permission. It then sends the request through the activity's view
 * model and watches the result code it returns.
 */
package com.garsafen.chat.ui.creator

import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.dialog.MakeVideoCreatorDialog
import com.garsafen.chat.ui.video.MadeVideoListActivity

/**
 * 一键成片的确认: the dialog's dub, music, picture style, ratio and subtitles go with the
 * template's content to the make-video request; a started video opens the video list. Without
 * the make-video permission the making screen's VIP offer opens instead.
 */
class MakeVideoCallback(
    private val activity: CreatorDetailVideoActivity,
    private val content: String
) : (MakeVideoCreatorDialog, String, String, String, Int, Int, Boolean) -> Unit {

    override fun invoke(
        dialog: MakeVideoCreatorDialog, dubbing: String, bgm: String, style: String,
        width: Int, height: Int, subtitles: Boolean
    ) {
        // The dialog closes first, so it is gone on both the no-permission path and the request
        // path.
        dialog.disMissDialog()
        if (!GlobalConfig.getInstance.hasMakeVideoPermission()) {
            activity.noMakeVideoPermission()
            return
        }
        // The LiveData is observed with the activity as owner. Only code 0 opens the video list;
        // any other code leaves the user on this page.
        activity.mViewModel.creatorMakeVideo(
            activity.categoryId, content, dubbing, bgm, style, width, height, subtitles
        ).observe(activity) { code ->
            if (code == 0) {
                MadeVideoListActivity.start(activity, "video")
            }
        }
    }
}
