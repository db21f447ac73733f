/*
 * One callback type serves login, binding and payment, so onSuccess carries the request's state to
 * tell which flow finished. code may be null.
 */
package com.garsafen.chat.wxapi

/**
 * 微信登录、绑定、支付的结果：成功时带上请求的 state 和授权码（支付时为 extData）
 */
interface ISWXSuccessCallBack {
    fun onSuccess(state: Int, code: String?)

    fun onFailed(msg: String)
}
