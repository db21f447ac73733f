/*
 * Handles two buttons in CreatorFragment by type. Type 0 opens settings, and any other type opens
 * the subscription screen with the AI_CHAT entry and logs a VIP button event. Both ignore the
 * click when checkAntiShake on the view id returns true.
 */
package unnamed

import android.view.View
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.SettingActivity
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.ui.creator.CreatorFragment
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity

class CreatorFragmentClickListener(
    private val fragment: CreatorFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.type) {
            0 -> {
                if (!v.id.checkAntiShake()) {
                    SettingActivity.start(fragment.context)
                }
            }

            else -> {
                if (!v.id.checkAntiShake()) {
                    ChatSubscribeActivity.startActivity(fragment.context, SubscribeEntryEnum.AI_CHAT)
                    // The event is logged after the screen is started, and only when the click was
                    // not filtered.
                    TrackUtil.onEvent(
                        fragment.context,
                        "qianyan_aichat",
                        "aichat_vip_button",
                        "chuangzuo_vip"
                    )
                }
            }
        }
    }
}
