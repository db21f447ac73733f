/*
 * Handles the clicks of the account login screen; each listener instance is bound to one action by
 * click_active and reaches the views through the activity's data binding. The login action checks
 * the double-tap guard, then the agreement box, then the phone field, then the code field, and
 * stops at the first failure with a toast. After all checks pass, it hands UserInfoManage a
 * callback that stores the phone, shows a toast and closes the screen.
 */
package com.garsafen.chat

import android.view.View
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.databinding.ActivityAccountLoginBinding
import com.garsafen.chat.login.UserInfoManage

/**
 * Clicks of the account login screen: 0 the login button, 1 clears the account field, 2 clears
 * the code field.
 */
class AccountLoginClickListener(
    val activity: AccountLoginActivity,
    val click_active: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The cast assumes the activity's binding is the account login binding; any other binding
        // throws here.
        val binding = activity.mDataBinding as ActivityAccountLoginBinding
        when (click_active) {
            0 -> {
                if (checkAntiShake(v.id)) return
                if (!binding.ckAgreement.isChecked) {
                    ToastUtils.showShort("请先查看并同意《用户协议》 《隐私政策》")
                    return
                }
                // Read before the login starts, so the stored number is the one that was typed
                // when the button was tapped.
                val phoneNum = binding.etPhone.text.toString()
                if (isNullOrEmpty(phoneNum)) {
                    ToastUtils.showShort("手机号不能为空")
                    return
                }
                if (isNullOrEmpty(binding.etVerifyCode.text.toString())) {
                    ToastUtils.showShort("验证码不能为空")
                    return
                }
                UserInfoManage.huaweiPrivacyLogin {
                    // The SDK knows no login phone for this account, so the number is kept where
                    // the user info and subscribe screens look for it.
                    MMKVUtil.setInformation("qianyan_phone_number", phoneNum)
                    ToastUtils.showShort("登录成功")
                    activity.finish()
                }
            }

            1 -> binding.etPhone.setText("")

            else -> binding.etVerifyCode.setText("")
        }
    }
}
