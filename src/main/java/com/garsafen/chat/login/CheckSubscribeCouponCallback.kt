/*
 * Network callback for a coupon check that ignores a null body entirely: neither GlobalConfig nor
 * the caller's function sees it.
 */
package com.garsafen.chat.login

import com.garsafen.base.utils.logD
import com.garsafen.chat.bean.CouponBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

class CheckSubscribeCouponCallback(val function: ((CouponBean) -> Unit)?) :
    HttpCallBack<CouponBean?>() {

    /**
     * The coupon is stored globally before the caller's function runs, so the function (and the
     * coupon dialogs) read the fresh status.
     */
    override fun onSuccess(bean: CouponBean?) {
        bean?.run {
            GlobalConfig.getInstance.couponBean = this@run
            // this@run is the non-null coupon, the same object just stored.
            function?.invoke(this@run)
        }
    }

    /**
     * Failures are only logged; the coupon held before stays.
     */
    override fun onError(e: HttpResponseException) {
        // Code and message are concatenated with no separator.
        logD("${e.code}${e.message}")
    }
}
