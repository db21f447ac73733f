/*
 * Dismisses the newbie guide overlay and moves on to the guide video. Both modes run identical
 * steps. They clear the showing flag, stop the image's animation and remove the overlay view from
 * its parent layout. Then, only if the global config has a video URL, they start the player and
 * finish the guide's activity.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.ui.guide.NewbieGuideView
import com.garsafen.chat.ui.guide.NewbieVideoPlayerActivity

class NewbieVideoClickListener3(
    val imageView: ImageView,
    val parentLayout: FrameLayout,
    val removedView: View,
    val guideView: NewbieGuideView,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val activityRawParam = parentLayout
                val rawParam2ImageView = removedView
                NewbieGuideView.newbieShowing = false
                imageView.clearAnimation()
                activityRawParam.removeView(rawParam2ImageView)
                // With no config or no URL, the overlay is still removed but the current activity
                // stays open.
                val intentString = GlobalConfig.getInstance.configBean?.newbieVideoUrl
                if (intentString != null) {
                    // guideView.activity must be non-null at this point, or the !! throws
                    // NullPointerException.
                    NewbieVideoPlayerActivity.start(guideView.activity!!, intentString)
                    guideView.activity!!.finish()
                }
            }
            else -> {
                val activityRawParam = parentLayout
                val rawParam2ImageView = removedView
                NewbieGuideView.newbieShowing = false
                imageView.clearAnimation()
                activityRawParam.removeView(rawParam2ImageView)
                val intentString = GlobalConfig.getInstance.configBean?.newbieVideoUrl
                if (intentString != null) {
                    NewbieVideoPlayerActivity.start(guideView.activity!!, intentString)
                    guideView.activity!!.finish()
                }
            }
        }
    }
}
