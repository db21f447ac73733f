/*
 * A one-second countdown shared by the phone login and bind phone screens; each public constructor
 * takes the code button from that screen's data binding.
 */
package com.garsafen.chat

import android.os.CountDownTimer
import android.widget.TextView
import com.garsafen.chat.databinding.ActivityBindPhoneBinding
import com.garsafen.chat.databinding.ActivityPhoneLoginBinding

/**
 * 获取验证码倒计时: the code button shows the seconds left and cannot be clicked until the
 * countdown ends.
 */
class PhoneLoginCountDownTimer private constructor(millisInFuture: Long, private val codeView: TextView) :
    CountDownTimer(millisInFuture, 1000L) {

    constructor(millisInFuture: Long, activity: PhoneLoginActivity) :
            this(millisInFuture, (activity.mDataBinding as ActivityPhoneLoginBinding).tvGetVerifyCode)

    constructor(millisInFuture: Long, activity: BindPhoneActivity) :
            this(millisInFuture, (activity.mDataBinding as ActivityBindPhoneBinding).tvGetVerifyCode)

    /**
     * The button is disabled again on every tick. Integer division rounds down, so with 59,400 ms
     * left the label shows 59.
     */
    override fun onTick(millisUntilFinished: Long) {
        codeView.isClickable = false
        codeView.text = "${millisUntilFinished / 1000}s后重新获取"
    }

    override fun onFinish() {
        codeView.text = "获取验证码"
        codeView.isClickable = true
    }
}
