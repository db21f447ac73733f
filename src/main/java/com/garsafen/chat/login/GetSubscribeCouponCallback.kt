/*
 * A null body leaves GlobalConfig and the function untouched. A failure only shows a toast,
 * falling back to a fixed text when the error has no message.
 */
package com.garsafen.chat.login

import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.bean.CouponBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * 领取优惠券结果：领取后的优惠券存入全局配置，回调其状态(2 为可使用)
 */
class GetSubscribeCouponCallback(val function: ((Int) -> Unit)?) : HttpCallBack<CouponBean?>() {

    override fun onSuccess(bean: CouponBean?) {
        bean?.run {
            GlobalConfig.getInstance.couponBean = this@run
            function?.invoke(status)
        }
    }

    override fun onError(e: HttpResponseException) {
        ToastUtils.showShort(e.msg ?: "领取失败")
    }
}
