/*
 * One observer class serves two LiveData sources of the works screen, chosen by kind.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garsafen.chat.ui.aipaint.AiPaintMyWorksActivity
import com.garsafen.chat.ui.video.MakeVideoOngoingActivity

/**
 * Kind 0 follows makeVideoDialogLiveData: true closes the make-video panel. Kind 1 takes the made
 * video's id: a positive id closes the panel and opens the making screen; null (a failed request,
 * already told by the network toast) leaves the panel open.
 */
class MakeVideoDialogObserver(
    private val activity: AiPaintMyWorksActivity,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // Only a Boolean true acts; false or null leave the panel as it is.
                if (t == true) {
                    activity.showMakeVideoLayout(false)
                    activity.mDataBinding.vwMakeVideo.releaseAndReset()
                }
            }
            else -> {
                // Any kind other than 0 lands here and expects an Int or null, since another type
                // fails the cast; zero and negative ids do nothing.
                val videoId = t as Int?
                if (videoId != null && videoId > 0) {
                    activity.showMakeVideoLayout(false)
                    activity.mDataBinding.vwMakeVideo.releaseAndReset()
                    MakeVideoOngoingActivity.start(activity, "手绘成片")
                }
            }
        }
    }
}
