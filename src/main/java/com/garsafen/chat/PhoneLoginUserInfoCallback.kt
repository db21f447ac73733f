/*
 * Invoked as a plain callback, it shows a success toast and finishes the phone login screen.
 */
package com.garsafen.chat

import com.garsafen.base.utils.ToastUtils

/**
 * Runs once user/info has answered after an SMS login: the user (now with the phone) is cached,
 * so the login screen closes.
 */
class PhoneLoginUserInfoCallback(val activity: PhoneLoginActivity) : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort("登录成功")
        activity.finish()
    }
}
