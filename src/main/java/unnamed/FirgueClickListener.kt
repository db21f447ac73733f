/*
 * Handles clicks in FirguePeopleFragment, with the reaction fixed by actionId at construction. Id
 * 0 opens the subscription screen with the FIGURE entry and logs a tracking event; any other id
 * logs a different event and launches CustomRoleActivity.
 */
package unnamed

import android.content.Intent
import android.view.View

import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.ui.customrole.CustomRoleActivity
import com.garsafen.chat.ui.firgue.FirguePeopleFragment
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity

class FirgueClickListener(
    val fragment: FirguePeopleFragment,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                // The anti-shake check is keyed by the clicked view's id; when it returns true,
                // neither the screen nor the event fires.
                if (!checkAntiShake(v.id)) {
                    ChatSubscribeActivity.startActivity(fragment.context, SubscribeEntryEnum.FIGURE)
                    TrackUtil.onEvent(fragment.context, "qianyan_aichat", "aichat_vip_button", "shuziren_vip")
                }
            }
            else -> {
                // Unlike id 0, this path runs without an anti-shake check.
                TrackUtil.onEvent(fragment.context, "qianyan_personal", "personal_role_add")
                fragment.startActivity(Intent(fragment.activity, CustomRoleActivity::class.java))
            }
        }
    }
}
