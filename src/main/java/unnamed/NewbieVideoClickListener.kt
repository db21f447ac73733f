/*
 * Handles the newbie video screen's buttons, with clickKind choosing between exit, save and, for
 * any other value, making a second video. Every branch does nothing while the activity is loading,
 * and save and make are also debounced on the clicked view's id.
 */
package unnamed

import android.view.View
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.manager.hasClickNewbieVideoRetain
import com.garsafen.chat.ui.guide.NewbieVideoPlayerActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity

/**
 * NewbieVideoPlayerActivity 中按钮的点击监听
 */
class NewbieVideoClickListener(
    private val activity: NewbieVideoPlayerActivity,
    private val clickKind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickKind) {
            EXIT -> {
                if (activity.isLoading) return
                // The first exit goes through exitOrShowRetain, and once the retain prompt has
                // been clicked, exit simply finishes.
                if (!hasClickNewbieVideoRetain) {
                    activity.exitOrShowRetain()
                    return
                } else {
                    activity.finish()
                }
            }
            SAVE -> {
                if (activity.isLoading) return
                // Save is also ignored while the retain prompt is showing.
                if (v.id.checkAntiShake() || activity.retainShown) return
                // Non-VIP users are sent to the subscribe page with the VIDEO entry, and only VIP
                // users reach the permission check and save.
                if (!GlobalConfig.getInstance.checkIsVip()) {
                    ChatSubscribeActivity.startActivity(activity, SubscribeEntryEnum.VIDEO)
                } else {
                    activity.checkPermissionAndSave()
                }
            }
            else -> {
                if (activity.isLoading) return
                if (v.id.checkAntiShake()) return
                activity.makeSecondVideo()
            }
        }
    }

    companion object {
        private const val EXIT = 0
        private const val SAVE = 1
    }

}
