package unnamed

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.XPopup
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.utils.logD
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.dialog.CustomHorizontalBubbleAttachPopup
import com.garsafen.chat.manager.HUA_WEI_COMPLAIN
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.view.ChatFunction
import com.talratra.guang.adcore.core.launch.LaunchUtils

/**
 * These listeners hold no state. kind selects the action, and the companion instances are shared
 * across views.
 */
class AppClickListener(
    private val kind: Int
) : View.OnClickListener {



    /**
     * Each number here must match its branch in onClick. Kind 21, and any value without its own
     * branch, falls to else and finishes all activities.
     */
    companion object {
        val mainDelLayoutClick = AppClickListener(0)
        val mainDelLayoutClickAlt = AppClickListener(1)
        @JvmField val userInfoShakeClick = AppClickListener(2)
        val aiExplainLogClick = AppClickListener(3)
        val editRoleClick = AppClickListener(4)
        val chatBreakClick = AppClickListener(5)
        val chatDelLayoutClick = AppClickListener(6)
        val chatDelLayoutExitClick = AppClickListener(7)
        val aiPaintBubbleClick = AppClickListener(8)
        val aiVideoComplainClick = AppClickListener(9)
        val chatMainDelLayoutClick = AppClickListener(10)
        val chatMainDelLayoutClickAlt = AppClickListener(11)
        val collectDelLayoutClick = AppClickListener(12)
        val collectDelLayoutClickAlt = AppClickListener(13)
        val creatorComplainClick = AppClickListener(14)
        val firgueComplainClick = AppClickListener(15)
        val newbieGuideClick = AppClickListener(16)
        val subscribeServiceClick = AppClickListener(17)
        val subscribeVipAgreementClick = AppClickListener(18)
        val chatFunctionClick = AppClickListener(19)
        val voiceToTextClick = AppClickListener(20)
        val appFinishClick = AppClickListener(21)
    }
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // mainDelLayoutClick
                ChatFunction.delLayoutBtnListener.postValue(view.id)
            }
            1 -> {
                // mainDelLayoutClickAlt
                ChatFunction.delLayoutBtnListener.postValue(view.id)
            }
            2 -> {
                // userInfoShakeClick
                checkAntiShake(view.id)
            }
            3 -> {
                // aiExplainLogClick
                logD("")
            }
            // Kinds 4, 5, 16, 19 and 20 do nothing on click.
            4 -> {
                // editRoleClick
            }
            5 -> {
                // chatBreakClick
            }
            6 -> {
                // chatDelLayoutClick
                ChatFunction.delLayoutBtnListener.postValue(view.id)
            }
            7 -> {
                // chatDelLayoutExitClick
                ChatFunction.delLayoutBtnListener.postValue(view.id)
            }
            8 -> {
                // aiPaintBubbleClick
                XPopup.Builder(view.context)
                    .isDestroyOnDismiss(false).atView(view)
                    .isViewMode(true).hasShadowBg(false)
                    .asCustom(CustomHorizontalBubbleAttachPopup(view.context)).show()
            }
            9, 14, 15 -> {
                // aiVideoComplainClick / creatorComplainClick / firgueComplainClick
                if (!checkAntiShake(view.id)) {
                    LaunchUtils.launch(view.context, HUA_WEI_COMPLAIN)
                }
            }
            10 -> {
                // chatMainDelLayoutClick
                ChatFunction.delLayoutBtnListener.postValue(view.id)
            }
            11 -> {
                // chatMainDelLayoutClickAlt
                ChatFunction.delLayoutBtnListener.postValue(view.id)
            }
            12 -> {
                // collectDelLayoutClick
                ChatFunction.delLayoutBtnListener.postValue(view.id)
            }
            13 -> {
                // collectDelLayoutClickAlt
                ChatFunction.delLayoutBtnListener.postValue(view.id)
            }
            16 -> {
                // newbieGuideClick
            }
            17 -> {
                // subscribeServiceClick
                if (!checkAntiShake(view.id)) {
                    WebViewActivity.start(view.context, "在线客服", "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=http://https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID...fromUrl=http://")
                }
            }
            18 -> {
                // subscribeVipAgreementClick
                if (!checkAntiShake(view.id)) {
                    val configBean = GlobalConfig.getInstance.getConfigBean()
                    // If the config bean or its URL is missing, the agreement page still opens,
                    // with an empty address.
                    val url = configBean?.vipExplainUrl ?: ""
                    WebViewActivity.start(view.context, "会员服务协议", url)
                }
            }
            19 -> {
                // chatFunctionClick
            }
            20 -> {
                // voiceToTextClick
            }
            else -> {
                // appFinishClick
                ActivityUtils.finishAllActivities()
            }
        }
    }


}
