/*
 * Reacts to the album step result. Any loading dialog is closed first. Only a value of 0 opens the
 * works-status screen, logs a success event chosen by scoreMode, and finishes the step-three
 * activity; null or any other value leaves the activity open.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.logE
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.ui.album.AiAlbumMyWorksStatusActivity
import com.garsafen.chat.ui.album.AiAlbumStepThreeActivity

class AlbumStepResultObserver(
    private val loadingDialog: DialogLoading?,
    private val activity: AiAlbumStepThreeActivity,
    private val scoreMode: Boolean
) : Observer<Int> {
    override fun onChanged(value: Int?) {
        loadingDialog?.run {
            // A failed dismiss is logged and swallowed, so the result is still handled.
            try {
                disMissDialog()
            } catch (e: Exception) {
                e.logE()
            }
        }

        if (value == 0) {
            AiAlbumMyWorksStatusActivity.start(activity)
            if (scoreMode)
                TrackUtil.onEvent(activity, "qianyan_portrait", "portrait_score_success")
            else
                TrackUtil.onEvent(activity, "qianyan_portrait", "portrait_limit_success")
            activity.finish()
        }
    }
}
