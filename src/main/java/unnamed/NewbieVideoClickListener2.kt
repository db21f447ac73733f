/*
 * Handles three buttons of NewbieHotVideoPlayerActivity, selected by the constructor tag, and
 * ignores every tap while the activity is loading. Tag 0 closes the screen, but shows the retain
 * dialog instead while hasClickNewbieVideoRetain is false. Tag 1 saves the video for VIP users or
 * opens the subscription page. Any other tag starts the VIP check and video making.
 */
package unnamed

import android.view.View
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.manager.hasClickNewbieVideoRetain
import com.garsafen.chat.ui.guide.NewbieHotVideoPlayerActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity

class NewbieVideoClickListener2 : View.OnClickListener {

    val activity: NewbieHotVideoPlayerActivity

    val localTag: Int

    constructor(activity: NewbieHotVideoPlayerActivity, i: Int) {
        this.activity = activity
        this.localTag = i
    }

    override fun onClick(v: View) {
        when(localTag) {
            0 -> {
                if (!activity.isLoading) {
                    if (!hasClickNewbieVideoRetain) {
                        activity.showRetainDialog()
                    } else {
                        activity.finish()
                    }
                }
            }
            1 -> {
                // 是否是Pro会员查询
                if (!activity.isLoading && !checkAntiShake(v.id) && !activity.retainDialogShown) {
                    if (!GlobalConfig.getInstance.checkIsVip()) {
                        // Non-VIP users are sent to subscribe with the VIDEO entry instead of
                        // saving.
                        ChatSubscribeActivity.startActivity(activity, SubscribeEntryEnum.VIDEO)
                    } else {
                        activity.saveVideoWithPermission()
                    }
                }
            }
            else -> {
                if (!activity.isLoading && !checkAntiShake(v.id)) {
                    activity.checkVipAndMakeVideo()
                }
            }
        }
    }

}
