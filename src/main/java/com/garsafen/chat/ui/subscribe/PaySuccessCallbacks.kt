package com.garsafen.chat.ui.subscribe

import com.garsafen.chat.bean.CouponBean
import com.garsafen.chat.config.GlobalConfig

/**
 * 支付成功后用户信息刷新完成：页面展示新的会员信息，并弹出支付成功弹窗
 */
fun paySuccessTopUpCallback(activity: ChatSubscribeActivity): () -> Unit = {
    activity.refreshUserInfo()
    GlobalConfig.getInstance.userBean?.let { activity.showPaySuccessDialog(it) }
}

/**
 * 支付成功后优惠券状态刷新完成(已用掉的券不再展示)
 */
fun paySuccessCouponCallback(activity: ChatSubscribeActivity): (CouponBean) -> Unit = {
    activity.updateCouponVisibility()
}
