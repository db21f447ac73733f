/*
 * Builds a login screen around a phone field and a verification-code field. initView styles the
 * title bar and turns a fixed consent sentence into two tappable agreement links that open
 * WebViewActivity. It then wires the clickable views to listeners. The main button starts dimmed
 * and disabled, and the consent checkbox gets an AgreementCheckListener bound to this activity.
 * Each input field has a clear icon that a TextWatcher shows only while the field holds text, and
 * the button and both icons share one click listener class, each instance given a different
 * integer code.
 */
package com.garsafen.chat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.databinding.ActivityAccountLoginBinding
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.viewmodel.UserInfoViewModel
import unnamed.AgreementCheckListener

class AccountLoginActivity : BaseActivity<ActivityAccountLoginBinding, UserInfoViewModel>() {
    companion object {
        /**
         * No extras are added to the intent, so the screen needs no input from its caller.
         */
        fun start(context: Context) {
            val intent = Intent(context, AccountLoginActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int {
        // Status bar styling runs whenever the base class asks for the layout, and
        // statusBarDarkFont(true) makes the status-bar text and icons dark.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        return R.layout.activity_account_login
    }

    override fun initView() {

        mDataBinding.titleBar.title = ""
        mDataBinding.titleBar.setTitleBarBackgroundColor(R.color.setting_status_bar)
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)


        // The spans are found by searching this sentence, so the bracketed titles below must match
        // it exactly; the six-character lead-in puts the user agreement at 6 to 12 and the privacy
        // policy at 12 to 18.
        val text = "已阅读并同意《用户协议》《隐私政策》"
        // 使用 SpannableString 修改 TextView
        val spannableString = SpannableString(text)

        // If the title were not in the sentence, indexOf would return -1 and setSpan would reject
        // the negative start.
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
                WebViewActivity.start(this@AccountLoginActivity, "用户协议", link!!)
                // Clears the highlight LinkMovementMethod paints behind a tapped span.
                mDataBinding.tvAgreement.highlightColor = Color.TRANSPARENT
            }

            // No super call, so the default link look is replaced: bold, in the agreement color,
            // without an underline.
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
                WebViewActivity.start(this@AccountLoginActivity, "隐私政策", link!!)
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
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        spannableString.setSpan(secondClickableSpan, secondStartIndex, secondEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置TextView显示包含ClickableSpan的文本
        mDataBinding.tvAgreement.text = spannableString
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        mDataBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()

        // The main button starts at 40% opacity and disabled; nothing in this file enables it
        // again.
        mDataBinding.tvBtn.alpha = 0.4f
        mDataBinding.tvBtn.isEnabled = false

        // 同意协议 checkbox 事件监听
        mDataBinding.ckAgreement.setOnCheckedChangeListener(AgreementCheckListener(this))
        // 点击事件监听
        mDataBinding.tvBtn.setOnClickListener(AccountLoginClickListener(this, 0))
        // The clear icon starts hidden to match the empty field; codes 0, 1 and 2 go to the main
        // button, this icon and the code-field icon.
        mDataBinding.ivCleanAccount.visibility = View.GONE
        mDataBinding.ivCleanAccount.setOnClickListener(AccountLoginClickListener(this, 1))


        mDataBinding.etPhone.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable leaves the icon as it is; otherwise the icon tracks whether the
                // field holds any text.
                s?.let{
                    if(it.isNotEmpty()){
                        mDataBinding.ivCleanAccount.visibility = View.VISIBLE
                    }else{
                        mDataBinding.ivCleanAccount.visibility = View.GONE
                    }
                }
            }

        })


        // Same pattern for the verification-code field and its own clear icon.
        mDataBinding.ivCleanAccount2.visibility = View.GONE
        mDataBinding.ivCleanAccount2.setOnClickListener(AccountLoginClickListener(this, 2))

        mDataBinding.etVerifyCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let{
                    if(it.isNotEmpty()){
                        mDataBinding.ivCleanAccount2.visibility = View.VISIBLE
                    }else{
                        mDataBinding.ivCleanAccount2.visibility = View.GONE
                    }
                }
            }

        })

    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
