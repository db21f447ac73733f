/*
 * Routes clicks on the settings screen, by view id, to profile, clear-chat, customer service,
 * membership, agreement, privacy, feedback, about and account-deletion screens. The user agreement
 * and privacy policy pages use a URL stored in MMKV and fall back to a fixed URL when that value
 * is empty.
 */
package com.garsafen.chat.viewmodel

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.UserInfoActivity
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.dialog.ClearChatDialog
import com.garsafen.chat.model.SettingModel
import com.garsafen.chat.ui.AboutActivity
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.ui.feedback.FeedBackActivity
import com.talratra.guang.adcore.core.YGSdk
import com.talratra.guang.support.functions.FunctionEntrance
import unnamed.ActivityLauncher

class SettingViewModel : BaseViewModel<SettingModel>() {

    fun onClickView(view: View) {
        val context = view.context
        // Clicks whose view id matches no branch do nothing.
        when(view.id) {
            R.id.setting_userinfo -> {
                ActivityLauncher.launchActivity(context, UserInfoActivity::class.java)
            }
            R.id.setting_clear_view -> {
                // The view's context must be a FragmentActivity, or this cast throws
                // ClassCastException.
                ClearChatDialog.show(context as FragmentActivity) { }
            }
            R.id.setting_service_view -> {
                WebViewActivity.start(view.context, "在线客服", "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=http://https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID...fromUrl=http://")
            }
            R.id.setting_vip_service -> {
                // If the global config has not been loaded yet, or has no URL, the page opens with
                // an empty URL.
                WebViewActivity.start(view.context, "会员服务协议", GlobalConfig.getInstance.configBean?.vipExplainUrl ?: "")
            }
            R.id.setting_agreement -> {
                // Empty or null stored text selects the built-in agreement URL (type=2). The
                // privacy branch below does the same with type=1.
                val userAgreement = MMKVUtil.getInformation("key_mm_kv_user_agreement", "")
                WebViewActivity.start(
                    context,
                    "用户协议",
                    if (userAgreement.isNullOrEmpty()) "https://agreement.example/scenead-frontend/agreement?type=2&prdId=YOUR_PRODUCT_ID&channel=62" else userAgreement
                )
            }
            R.id.setting_pp -> {
                val privacyAgreement = MMKVUtil.getInformation("key_mm_kv_privacy_agreement", "")
                WebViewActivity.start(
                    context,
                    "隐私政策",
                    if (privacyAgreement.isNullOrEmpty()) "https://agreement.example/scenead-frontend/agreement?type=1&prdId=YOUR_PRODUCT_ID&channel=62" else privacyAgreement
                )
            }
            R.id.setting_privacy_set -> {
                //隐私设置
                FunctionEntrance.launchSettingActivity(view.context)
            }

            R.id.setting_feedback -> {
                FeedBackActivity.start(view.context)
            }

            R.id.setting_about -> {
                ActivityLauncher.launchActivity(context, AboutActivity::class.java)
            }

            R.id.setting_del_user -> {
                // The view's context must be an Activity, or this cast throws.
                YGSdk.openLogoutPage(view.context as Activity)
            }

        }
    }

    private fun delUser(activity: FragmentActivity) {
    }

    override fun createModel() = SettingModel()


}
