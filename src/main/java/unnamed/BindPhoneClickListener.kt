/*
 * One listener class serves both buttons of the bind-phone screen, and click_active picks which.
 * Both read the phone field from the activity's binding and stop on an empty number first. Binding
 * records a tracking event, then passes the number, the code and a DispatchingCallback for the
 * activity to YGSdk's SMS login. Asking for a code checks the number's format and the SDK's
 * remaining wait, then makes the button unclickable, requests the code with a MultiCallback and
 * starts a 60-second countdown stored on the activity.
 */
package unnamed

import android.view.View
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ContextHolder
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.verifyMobile
import com.garsafen.chat.BindPhoneActivity
import com.garsafen.chat.DispatchingCallback
import com.garsafen.chat.PhoneLoginCountDownTimer
import com.garsafen.chat.databinding.ActivityBindPhoneBinding
import com.talratra.guang.adcore.core.YGSdk

/**
 * Clicks of the bind-phone screen: 0 binds the phone with the SMS code, 1 asks for the code.
 */
class BindPhoneClickListener(
    val activity: BindPhoneActivity,
    val click_active: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = activity.mDataBinding as ActivityBindPhoneBinding
        val phoneNum = binding.etPhone.text.toString()
        if (isNullOrEmpty(phoneNum)) {
            ToastUtils.showShort("手机号不能为空")
            return
        }
        when (click_active) {
            0 -> {
                val smsCode = binding.etVerifyCode.text.toString()
                if (isNullOrEmpty(smsCode)) {
                    ToastUtils.showShort("验证码不能为空")
                } else {
                    TrackUtil.onEvent(ContextHolder.getApplication(), "qianyan_phone_number", "phone_number_button")
                    YGSdk.loginWithSmsCode(phoneNum, smsCode, DispatchingCallback(phoneNum, activity))
                }
            }

            else -> {
                if (!verifyMobile(phoneNum)) {
                    ToastUtils.showShort("请输入正确的手机号！")
                    return
                }
                val leftTime = YGSdk.getNextSmsRemainderTime()
                // A positive remaining time means the last code is too recent. For example, 42
                // shows a 42-second wait and no request is sent.
                if (leftTime > 0) {
                    ToastUtils.showShort("请在" + leftTime + "秒后重新获取")
                } else {
                    binding.tvGetVerifyCode.isClickable = false
                    YGSdk.getSmsCode(phoneNum, MultiCallback(activity))
                    // 60 * 1000L is 60 000 ms. The new timer replaces whatever the activity held
                    // in countDownTimer.
                    activity.countDownTimer = PhoneLoginCountDownTimer(60 * 1000L, activity).apply { start() }
                }
            }
        }
    }
}
