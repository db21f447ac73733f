/*
 * Shows a consent dialog whose body text embeds two tappable titles that open the user agreement
 * and privacy policy pages in WebViewActivity. initView logs a show event and attaches the same
 * listener type to both buttons, told apart by 0 and 1. It then builds a SpannableString with one
 * ClickableSpan per title. Each span resolves its URL at tap time through a getter that prefers a
 * value stored in MMKV and otherwise picks a page by the SDK's current channel. The companion show
 * sets btnSureListener and attaches the dialog only when the activity exists and is not finishing.
 */
package com.garsafen.chat.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.logE
import com.garsafen.chat.R
import com.garsafen.chat.databinding.DialogUserAgreementBinding
import com.garsafen.chat.ui.WebViewActivity
import com.talratra.guang.adcore.core.YGSdk
import unnamed.UserAgreementDialogClickListener

class UserAgreementDialog : AbstractFragmentDialog<DialogUserAgreementBinding>(false, false) {

    private val layoutId: Int = R.layout.dialog_user_agreement
    var btnSureListener: () -> Unit = {}

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    override fun initView() {
        TrackUtil.onEvent(requireContext(), "agreement_dialog", "agreement_dialog_show")
        getMDataBinding()?.run {
            // Both buttons share one listener class that receives this dialog and an index: 0 for
            // tvBtnNo and 1 for tvBtn.
            tvBtnNo.setOnClickListener(UserAgreementDialogClickListener(this@UserAgreementDialog, 0))
            tvBtn.setOnClickListener(UserAgreementDialogClickListener(this@UserAgreementDialog, 1))
            val str = getString(R.string.str_user_agreement, getString(R.string.app_name))
            val userAgreement = "《用户协议》"
            val privacyAgreement = "《隐私政策》"
            // Both titles must occur in the formatted text, because these offsets bound the spans.
            // Each title is 6 characters long, so a title found at 20 gets the range 20 to 26,
            // with the end excluded.
            val startUser = str.indexOf(userAgreement)
            val startPrivacy = str.indexOf(privacyAgreement)
            val spanStr = SpannableString(str)
            spanStr.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(context, "用户协议", getUserAgreementUrl())
                    // Clearing the highlight colour keeps the tap from leaving a coloured
                    // highlight over the span.
                    getMDataBinding()?.tvDeal?.highlightColor = Color.TRANSPARENT
                }

                // Gives the link the app's agreement colour in bold with no underline, replacing
                // ClickableSpan's default link styling.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.user_agreement_color)
                    ds.isFakeBoldText = true
                    ds.isUnderlineText = false
                }

            }, startUser, startUser + userAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanStr.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(context, "隐私政策", getPrivacyAgreement())
                    getMDataBinding()?.tvDeal?.highlightColor = Color.TRANSPARENT
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.user_agreement_color)
                    ds.isFakeBoldText = true
                    ds.isUnderlineText = false
                }

            }, startPrivacy, startPrivacy + privacyAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvDeal.text = spanStr
            // LinkMovementMethod routes touches on the TextView to the spans; without it the
            // titles would not respond.
            tvDeal.movementMethod = LinkMovementMethod.getInstance();
        }

    }


    private fun getUserAgreementUrl(): String {
        // A non-empty stored value wins over every channel rule.
        var result = MMKVUtil.getInformation("key_mm_kv_user_agreement", "")
        if (result.isNullOrEmpty()) {
            var channelId: Int = 0
            try {
                // If the channel lookup or the number parsing throws, channelId stays 0 and the
                // general page is used.
                channelId = YGSdk.getCurChannel(context).toInt()
            } catch (e: Exception) {
                e.logE()
            }
            // Channels 62..72 all use the agreement page of channel 62
            for (channel in 62..72) {
                if (channel == channelId) {
                    result = "https://agreements.example/scenead-frontend/agreement?type=2&prdId=YOUR_PRODUCT_ID&channel=62"
                    break
                }
            }
            if (result.isNullOrEmpty()) {
                // Reached for every channel outside 62..72, including the 0 left by a failed
                // lookup.
                result = "https://agreements.example/scenead-frontend/agreement?type=2&prdId=YOUR_PRODUCT_ID&channel=0"
            }
        }
        return result ?: ""
    }

    private fun getPrivacyAgreement(): String {
        // Uses the same lookup order as getUserAgreementUrl, with its own storage key and type=1
        // in place of type=2.
        var result = MMKVUtil.getInformation("key_mm_kv_privacy_agreement", "")
        if (result.isNullOrEmpty()) {
            var channelId: Int = 0
            try {
                channelId = YGSdk.getCurChannel(context).toInt()
            } catch (e: Exception) {
                e.logE()
            }
            // Channels 62..72 all use the privacy page of channel 62
            for (channel in 62..72) {
                if (channel == channelId) {
                    result = "https://agreements.example/scenead-frontend/agreement?type=1&prdId=YOUR_PRODUCT_ID&channel=62"
                    break
                }
            }
            if (result.isNullOrEmpty()) {
                result = "https://agreements.example/scenead-frontend/agreement?type=1&prdId=YOUR_PRODUCT_ID&channel=0"
            }
        }
        return result ?: ""
    }

    companion object {

        fun show(activity: FragmentActivity?, btnSureListener: () -> Unit) {
            activity?.run {
                if (!isFinishing) {
                    UserAgreementDialog().apply {
                        this.btnSureListener = btnSureListener
                        show(this@run.supportFragmentManager, "userAgreementDialog")
                    }
                }
            }
        }
    }

}
