/*
 * Builds a phone-binding screen whose title and hint depend on the forceBindPhone flag in the
 * global config. It renders the same two-link consent sentence as the login screen, and each link
 * opens WebViewActivity with a stored or built-in address. The confirm button and the get-code
 * button share BindPhoneClickListener, told apart by codes 0 and 1. A public countDownTimer field
 * is cancelled and cleared in onDestroy; nothing else in this file assigns it.
 */
package com.garsafen.chat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivityBindPhoneBinding
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.viewmodel.UserInfoViewModel
import unnamed.BindPhoneClickListener

class BindPhoneActivity : BaseActivity<ActivityBindPhoneBinding, UserInfoViewModel>() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BindPhoneActivity::class.java)
            context.startActivity(intent)
        }
    }
    /**
     * Public and nullable; when it holds a timer, onDestroy cancels it so no ticks arrive after
     * the activity is destroyed.
     */
    var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        return R.layout.activity_bind_phone
    }

    override fun initView() {
        // configBean may be null, and a null config or a null flag both count as not forced.
        val config = GlobalConfig.getInstance.configBean
        val isForceBindPhone = config?.forceBindPhone ?: false
        // Default title for binding a phone; a forced bind swaps in the account-login title and
        // the forced-bind hint string.
        mDataBinding.titleBar.title = "绑定手机号"
        if (isForceBindPhone) {
            mDataBinding.titleBar.title = "账户登录"
            mDataBinding.tvBindPhoneHint.text = getString(R.string.str_force_bind_phone_hint)
        }

        mDataBinding.titleBar.setTitleBarBackgroundColor(R.color.setting_status_bar)
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)


        // The spans sit at 6 to 12 and 12 to 18 in this sentence; the titles searched for below
        // must match it exactly, or indexOf returns -1 and setSpan fails.
        val text = "已阅读并同意《用户协议》《隐私政策》"
        // 使用 SpannableString 修改 TextView
        val spannableString = SpannableString(text)

        val firstStartIndex = text.indexOf("《用户协议》")
        val firstEndIndex = firstStartIndex + "《用户协议》".length

        // 定义点击事件和ClickableSpan的行为
        val firstClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理点击事件
                var link = MMKVUtil.getInformation("key_mm_kv_user_agreement", "")
                if (link.isNullOrEmpty()) {
                    link = "https://agreement.example/frontend/agreement?type=2&prdId=YOUR_PRODUCT_ID&channel=62"
                }
                WebViewActivity.start(this@BindPhoneActivity, "用户协议", link!!)
                // Clears the highlight LinkMovementMethod paints behind the tapped span.
                mDataBinding.tvAgreement.highlightColor = Color.TRANSPARENT
            }

            // Replaces the default link look without calling super: bold, agreement color, no
            // underline.
            override fun updateDrawState(ds: android.text.TextPaint) {
                // 设置超链接的样式
                ds.color = resources.getColor(R.color.bind_phone_agreement_color)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }
        }
        val secondStartIndex = text.indexOf("《隐私政策》")
        val secondEndIndex = secondStartIndex + "《隐私政策》".length

        // 定义点击事件和ClickableSpan的行为
        val secondClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理点击事件
                var link = MMKVUtil.getInformation("key_mm_kv_privacy_agreement", "")
                if (link.isNullOrEmpty()) {
                    link = "https://agreement.example/frontend/agreement?type=1&prdId=YOUR_PRODUCT_ID&channel=62"
                }
                WebViewActivity.start(this@BindPhoneActivity, "隐私政策", link!!)
                mDataBinding.tvAgreement.highlightColor = Color.TRANSPARENT

            }

            override fun updateDrawState(ds: android.text.TextPaint) {
                // 设置超链接的样式
                ds.color = resources.getColor(R.color.bind_phone_agreement_color)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }
        }

        // 将ClickableSpan添加到SpannableString中
        spannableString.setSpan(firstClickableSpan, firstStartIndex, firstEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(secondClickableSpan, secondStartIndex, secondEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置TextView显示包含ClickableSpan的文本
        mDataBinding.tvAgreement.text = spannableString
        // Needed for taps to reach the ClickableSpans.
        mDataBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()

        // 点击事件监听
        mDataBinding.tvBtn.setOnClickListener(BindPhoneClickListener(this, 0))

        // 获取验证码按钮事件监听
        mDataBinding.tvGetVerifyCode.setOnClickListener(BindPhoneClickListener(this, 1))

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancel before dropping the reference, so a countdown that is still running delivers no
        // further ticks.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
