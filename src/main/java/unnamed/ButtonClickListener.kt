/*
 * Both buttons share the anti-shake check on the view id, so a repeated tap is dropped before
 * either action. The page then either shows its retain dialog or calls openSubscribe.
 */
package unnamed

import android.view.View
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.ui.video.MakeVideoOngoingActivity

/**
 * 视频制作中页面的按钮: kind 0 is the title bar's back (the retain dialog decides), any other kind
 * the "unlock VIP" button.
 */
class ButtonClickListener(
    private val activity: MakeVideoOngoingActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (checkAntiShake(v.id)) return
        when (kind) {
            0 -> activity.showRetainDialog()
            else -> activity.openSubscribe()
        }
    }
}
