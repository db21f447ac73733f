/*
 * Used as a plain () -> Unit callback; invoking it shows a toast and finishes the bind screen.
 */
package com.garsafen.chat

import com.garsafen.base.utils.ToastUtils

/**
 * Runs once user/info has answered after the phone was bound: the bind screen closes.
 */
class BindPhoneUserInfoCallback(val activity: BindPhoneActivity) : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort("绑定成功")
        activity.finish()
    }
}
