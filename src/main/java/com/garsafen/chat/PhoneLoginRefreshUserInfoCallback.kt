/*
 * Invoked as a no-argument callback, it stores the number it was built with, shows a success toast
 * and finishes the login screen, in that order, so the number is saved before the screen closes.
 */
package com.garsafen.chat

import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.ToastUtils

/**
 * Runs once user/info has answered for a phone bound without the SDK's SMS login (config
 * bindPhoneIgnoreSdk). The SDK then knows no login phone, so the number is kept under
 * "qianyan_phone_number", where the user info and subscribe screens look for it.
 */
class PhoneLoginRefreshUserInfoCallback(val phoneNum: String, val activity: PhoneLoginActivity) : () -> Unit {
    override fun invoke() {
        MMKVUtil.setInformation("qianyan_phone_number", phoneNum)
        ToastUtils.showShort("登录成功")
        activity.finish()
    }
}
