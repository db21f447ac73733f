/*
 * Handles the taps in the my-works screen of AiPaintMyWorksActivity, where clickType picks the
 * action: toggling manage mode, opening the make-video panel, showing the retain dialog, or making
 * a video. Each branch reads the fragment at activity.initialTabPosition in activity.fragments. It
 * then reads the works count or selection from that fragment by checking its concrete type. Manage
 * mode is tracked only by the title bar button text, "管理" or "取消". Changes are announced to the
 * tab fragments through mDelManagerLiveData.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.ui.aipaint.AiPaintMyWorksActivity
import com.garsafen.chat.ui.aipaint.AiPaintMyWorksFragment
import com.garsafen.chat.ui.album.AiAlbumMyWorksFragment
import com.garsafen.chat.ui.video.VideoFragment

class AiPaintMyWorksClickListener(
    val activity: AiPaintMyWorksActivity,
    val clickType: Int,
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // Repeat taps on the same view within 500 ms are ignored.
                if (view.id.checkAntiShake(500)) return
                var txt = "管理"
                val btnText = activity.mDataBinding.titleBar.submitButtonText.text
                // A failed cast or lookup is only printed, so the toggle below still runs without
                // the empty-works check.
                try {
                    val fragment =
                        activity.fragments[activity.initialTabPosition] as Fragment
                    var worksNum = 0
                    if (fragment is AiPaintMyWorksFragment) {
                        worksNum = fragment.worksNum
                    } else if (fragment is VideoFragment) {
                        worksNum = fragment.getWorksNum()
                    } else if (fragment is AiAlbumMyWorksFragment) {
                        worksNum = fragment.worksNum
                    }
                    // Only entering manage mode is blocked when there are no works; leaving it
                    // with "取消" is always allowed.
                    if (worksNum == 0 && btnText == "管理") {
                        ToastUtils.showShort("没有要管理的内容")
                        return
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                // The button text is the state. Entering hides the make-video float and collapses
                // the tabs; leaving reverses both.
                if (btnText == "管理") {
                    activity.mDataBinding.showMakeVideoFloat = false
                    activity.collapseTabLayout()
                    txt = "取消"
                } else {
                    // The float is shown again only on tab positions 0 and 1.
                    activity.mDataBinding.showMakeVideoFloat =
                        activity.initialTabPosition < 2
                    activity.expandTabLayout()
                }
                activity.mDataBinding.titleBar.submitButtonText.text = txt
                // Posts (tab position, true when now in manage mode). postValue delivers this
                // later on the main thread, not during this call.
                activity.mDelManagerLiveData.postValue(Pair(activity.initialTabPosition, txt == "取消"))
            }

            1 -> {
                if (view.id.checkAntiShake(500)) return
                TrackUtil.onEvent(activity, "qianyan_video", "video_paint_yijiancp_button")
                val fragment =
                    activity.fragments[activity.initialTabPosition] as Fragment
                // Only AiPaintMyWorksFragment with zero works is stopped here. Other fragment
                // types open the panel whatever their count.
                if (fragment is AiPaintMyWorksFragment) {
                    if (fragment.worksNum == 0) {
                        ToastUtils.showShort("没有素材可以选取")
                        return
                    }
                }
                activity.showMakeVideoLayout(true)
            }

            // clickType 2 only opens the retain dialog, with no anti-shake check.
            2 -> activity.showRetainDialog()

            else -> {
                // Any clickType other than 0, 1 or 2 lands here and makes a video from the
                // settings in vwMakeVideo.
                TrackUtil.onEvent(activity, "qianyan_video", "video_paint_generate_button")
                val bgmValue = activity.mDataBinding.vwMakeVideo.bgmValue //背景音乐
                val intervalTime = activity.mDataBinding.vwMakeVideo.intervalTime //播放间隔
                val fragment =
                    activity.fragments[activity.initialTabPosition] as Fragment
                if (fragment is AiPaintMyWorksFragment) {
                    val selectIds = fragment.selectIds
                    // For example, with selectPicMin 3 and two ids selected, the toast asks for at
                    // least 3 and nothing is created.
                    if (selectIds.size < activity.mViewModel.selectPicMin) {
                        ToastUtils.showShort("至少需要" + activity.mViewModel.selectPicMin + "张照片")
                        return
                    }

                    // The "draw" source with the selected ids, background music, interval and
                    // subtitle switch; the result is observed for the activity's lifetime.
                    activity.mViewModel
                        .creatorVideo(
                            selectIds,
                            null,
                            "draw",
                            null,
                            bgmValue,
                            intervalTime,
                            activity.mDataBinding.vwMakeVideo.subTitlesSwitchIsChecked()
                        )
                        .observe(activity, MakeVideoDialogObserver(activity, 1))
                }
            }
        }
    }
}
