/*
 * A null body is ignored, with nothing cached and no call. Only a non-null user's vipType reaches
 * the function.
 */
package com.garsafen.chat.login

import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.logD
import com.garsafen.chat.bean.UserBean
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * The answer of user/vip, the account login of the Huawei channel: the user it answers is cached,
 * then the caller gets the user's vip type.
 */
class HuaweiPrivacyLoginCallback(val function: ((Int) -> Unit)?) : HttpCallBack<UserBean?>() {

    override fun onSuccess(bean: UserBean?) {
        bean?.run {
            UserInfoManage.cacheUserInfo(this)
            function?.invoke(vipType)
        }
    }

    override fun onError(e: HttpResponseException) {
        logD("${e.code}${e.msg}")
        // The toast shows whether or not a function was given, with a fixed failure text when the
        // error has none.
        ToastUtils.showShort(e.msg ?: "登录失败")
    }
}
