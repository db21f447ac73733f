/*
 * Builds the phone-number login screen on BaseActivity with UserInfoViewModel. initView turns the
 * agreement line into two tappable spans that open a stored or default page in WebViewActivity. It
 * also wires the checkbox, clear icon, main button and code-request text to listeners, and shows
 * the clear icon only while the phone field holds text. onDestroy cancels any countDownTimer the
 * activity holds.
 */
package com.garsafen.chat

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.databinding.ActivityPhoneLoginBinding
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.viewmodel.UserInfoViewModel
import unnamed.ActivityLauncher
import unnamed.AgreementCheckListener

class PhoneLoginActivity : BaseActivity<ActivityPhoneLoginBinding, UserInfoViewModel>() {
    override fun getLayoutId(): Int {
        // Status bar styling runs here, so it applies whenever the base class asks for the layout
        // id.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_phone_login
    }

    /**
     * This is a public nullable field, so it can be assigned outside initView; onDestroy cancels
     * it and drops it.
     */
    var countDownTimer: CountDownTimer? = null

    override fun initView() {
        mDataBinding.titleBar.setTitle("")
        mDataBinding.titleBar.setTitleBarBackgroundColor(R.color.setting_status_bar)
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)
        val ss = SpannableString("已阅读并同意《用户协议》《隐私政策》")
        // Each bracketed title is six characters long, so start to start + 6 covers exactly one
        // title with its brackets; indexOf runs on the same literal as ss, so the offsets match.
        val start1 = "已阅读并同意《用户协议》《隐私政策》".indexOf("《用户协议》")
        val start2 = "已阅读并同意《用户协议》《隐私政策》".indexOf("《隐私政策》")
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A URL stored under this key wins; a null or empty value falls back to the
                // built-in page.
                val information = MMKVUtil.getInformation("key_mm_kv_user_agreement", "")
                // Fall back to the default agreement page when none is stored
                val url = if (information.isNullOrEmpty()) {
                    "https://commerce.agreements.example/scenead-frontend/agreement?type=2&prdId=1510490&channel=62"
                } else {
                    information
                }
                WebViewActivity.start(this@PhoneLoginActivity, "用户协议", url!!)
                // Clears the highlight that LinkMovementMethod leaves over the tapped span.
                mDataBinding.tvAgreement.highlightColor = Color.TRANSPARENT
            }

            // Replaces the ClickableSpan defaults with the agreement color, fake bold and no
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.bind_phone_agreement_color)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }
        }, start1, start1 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This span follows the same pattern but reads the privacy key.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val information = MMKVUtil.getInformation("key_mm_kv_privacy_agreement", "")
                // Fall back to the default privacy page when none is stored
                val url = if (information.isNullOrEmpty()) {
                    "https://commerce.agreements.example/scenead-frontend/agreement?type=1&prdId=1510490&channel=62"
                } else {
                    information
                }
                WebViewActivity.start(this@PhoneLoginActivity, "隐私政策", url!!)
                mDataBinding.tvAgreement.highlightColor = Color.TRANSPARENT
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.bind_phone_agreement_color)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }
        }, start2, start2 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDataBinding.tvAgreement.text = ss
        // Without LinkMovementMethod the spans are drawn but their onClick is never dispatched.
        mDataBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mDataBinding.tvBtn.alpha = 0.4f
        mDataBinding.tvBtn.isEnabled = false
        mDataBinding.ckAgreement.setOnCheckedChangeListener(AgreementCheckListener(this))
        // One listener class serves three views, each given its own integer along with this
        // activity.
        mDataBinding.tvBtn.setOnClickListener(PhoneLoginClickListener(this, 0))
        mDataBinding.ivClean.visibility = View.GONE
        mDataBinding.ivClean.setOnClickListener(PhoneLoginClickListener(this, 1))
        mDataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // A null Editable leaves the icon unchanged; any length above zero shows it, and an
            // empty field hides it.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (s.length > 0) {
                        mDataBinding.ivClean.visibility = View.VISIBLE
                    } else {
                        mDataBinding.ivClean.visibility = View.GONE
                    }
                }
            }
        })
        mDataBinding.tvGetVerifyCode.setOnClickListener(PhoneLoginClickListener(this, 2))
    }


    companion object {
        /**
         * A null context is ignored and nothing is launched.
         */
        fun start(context: Context?) {
            context?.let { ActivityLauncher.launchActivity(it, PhoneLoginActivity::class.java) }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further tick or finish callbacks after the screen is gone; nulling
        // releases the reference.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
