/*
 * A null body neither caches nor calls the function, so a waiting screen hears nothing in that
 * case. Failures are always logged with code and message.
 */
package com.garsafen.chat.login

import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.logD
import com.garsafen.chat.bean.UserBean
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * The answer of user/info: the user is cached (GlobalConfig and MMKV) before the caller's function
 * runs, so the function reads the new user from GlobalConfig.
 */
class GetUserInfoCallback(val function: (() -> Unit)?) : HttpCallBack<UserBean?>() {

    override fun onSuccess(bean: UserBean?) {
        bean?.run {
            UserInfoManage.cacheUserInfo(this)
            function?.invoke()
        }
    }

    /**
     * A screen that waits for the user (a function was given) is told why; the start-up fetch only
     * logs.
     */
    override fun onError(e: HttpResponseException) {
        logD("${e.code}${e.msg}")
        if (function != null) {
            // A fixed network-check text stands in when the error carries no message.
            ToastUtils.showShort(e.msg ?: "请检查网络连接")
        }
    }
}
