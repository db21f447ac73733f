/*
 * Handles three click targets on the AI paint screen, chosen by branch: 0 opens the subscription
 * page with the AI chat entry and logs a tracking event, 1 opens the user's works, and every other
 * value opens the points center. Each action runs only when checkAntiShake returns false for the
 * clicked view's id.
 */
package unnamed

import android.view.View
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.ui.aipaint.AiPaintFragment
import com.garsafen.chat.ui.aipaint.AiPaintMyWorksActivity
import com.garsafen.chat.ui.integral.AiPaintIntegralCenterActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity

class AiPaintClickListener(
    private val fragment: AiPaintFragment,
    private val branch: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(branch) {
            0 -> {
                with(fragment) {
                    if (!checkAntiShake(v.id)) {
                        ChatSubscribeActivity.startActivity(context, SubscribeEntryEnum.AI_CHAT)
                        TrackUtil.onEvent(context, "qianyan_aichat", "aichat_vip_button", "huihua_vip")
                    }
                }
            }
            1 -> {
                with(fragment) {
                    if (!checkAntiShake(v.id)) {
                        // A defaultTabLimit of zero shows a toast instead of opening the works
                        // page; any other value, negative included, opens it passing 0.
                        if (defaultTabLimit == 0) {
                            ToastUtils.showShort("请检查网络连接")
                        } else {
                            AiPaintMyWorksActivity.start(context, 0)
                        }
                    }
                }
            }
            else -> {
                with(fragment) {
                    if (!checkAntiShake(v.id)) {
                        AiPaintIntegralCenterActivity.start(context)
                    }
                }
            }
        }
    }
}
