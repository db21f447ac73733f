/*
 * Handles the three clicks of the phone login screen, chosen by click_active: submitting the SMS
 * login, clearing the phone field, and requesting a verification code. Inputs are read from the
 * activity's data binding on each click, and a failed check only shows a toast. A valid submit
 * hands the result to DispatchingCallback branch 1. When the config says to skip the SDK, it loads
 * user info directly instead.
 */
package com.garsafen.chat

import android.view.View
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ContextHolder
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.logD
import com.garsafen.base.utils.verifyMobile
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivityPhoneLoginBinding
import com.garsafen.chat.login.UserInfoManage
import com.talratra.guang.adcore.core.YGSdk
import unnamed.MultiCallback

/**
 * click_active is 0 for submit, 1 for clear, and any other value for the code request.
 */
class PhoneLoginClickListener(
    val activity: PhoneLoginActivity,
    val click_active: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (click_active) {
            0 -> {
                // Checks run in order: agreement box, then phone, then code. The first failure
                // shows its toast and nothing else happens.
                if (!(activity.mDataBinding as ActivityPhoneLoginBinding).ckAgreement.isChecked) {
                    ToastUtils.showShort("请先查看并同意《用户协议》 《隐私政策》")
                } else {
                    val phoneNum = (activity.mDataBinding as ActivityPhoneLoginBinding).etPhone.text.toString()
                    if (isNullOrEmpty(phoneNum)) {
                        ToastUtils.showShort("手机号不能为空")
                    } else {
                        val smsCode = (activity.mDataBinding as ActivityPhoneLoginBinding).etVerifyCode.text.toString()
                        if (isNullOrEmpty(smsCode)) {
                            ToastUtils.showShort("验证码不能为空")
                        } else {
                            TrackUtil.onEvent(ContextHolder.getApplication(), "qianyan_phone_number", "phone_number_button")
                            // A missing config or flag counts as false, so the SDK login is the
                            // default path.
                            val isIgnore = GlobalConfig.getInstance.configBean?.bindPhoneIgnoreSdk ?: false
                            if (isIgnore) {
                                UserInfoManage.getUserInfo(
                                    phoneNum,
                                    PhoneLoginRefreshUserInfoCallback(phoneNum, activity)
                                )
                            } else {
                                // The code is masked in the log; only the phone number is printed.
                                logD("phoneNum: $phoneNum  smsCode: ***")
                                // The result arrives in DispatchingCallback.onResult, branch 1.
                                YGSdk.loginWithSmsCode(phoneNum, smsCode, DispatchingCallback(phoneNum, activity))
                            }
                        }
                    }
                }
            }

            1 -> {
                val editText = (activity.mDataBinding as ActivityPhoneLoginBinding).etPhone
                editText.setText("")
            }

            else -> {
                // This path checks the number format with verifyMobile; the submit path checks
                // only for emptiness.
                val phoneNum = (activity.mDataBinding as ActivityPhoneLoginBinding).etPhone.text.toString()
                if (isNullOrEmpty(phoneNum)) {
                    ToastUtils.showShort("手机号不能为空")
                } else {
                    if (!verifyMobile(phoneNum)) {
                        ToastUtils.showShort("请输入正确的手机号！")
                    } else {
                        // Seconds the SDK still blocks a new request; a positive value means a
                        // code was sent recently.
                        val leftTime = YGSdk.getNextSmsRemainderTime()
                        if (leftTime > 0) {
                            ToastUtils.showShort("请在" + leftTime + "秒后重新获取")
                        } else {
                            (activity.mDataBinding as ActivityPhoneLoginBinding).tvGetVerifyCode.isClickable = false
                            YGSdk.getSmsCode(phoneNum, MultiCallback(activity))
                            // leftTime is at most 0 here, so a value of 0 gives a 60000 ms
                            // countdown. The timer is kept on the activity so it stays reachable
                            // after this method returns.
                            activity.countDownTimer = PhoneLoginCountDownTimer(
                                ((60 - leftTime) * 1000L),
                                activity
                            ).apply { start() }
                        }
                    }
                }
            }
        }
    }
}
