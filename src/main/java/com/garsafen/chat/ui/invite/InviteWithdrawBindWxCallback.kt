/*
 * Receives the WeChat authorization result for a withdrawal and carries the amount captured when
 * it was built. On success it calls InviteWithdrawActivity.withdraw with that amount and the
 * returned open id; otherwise it toasts the error. The other two callbacks only log.
 */
package com.garsafen.chat.ui.invite

import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.logD
import com.talratra.guang.base.beans.UserInfo
import com.talratra.guang.base.beans.wx.IWxCallback
import com.talratra.guang.base.beans.wx.WxLoginResult
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * 提现前绑定微信：授权成功后提现这笔钱，失败提示原因
 */
class InviteWithdrawBindWxCallback(
    private val activity: InviteWithdrawActivity,
    private val money: Float
) : IWxCallback {

    override fun onWxLoginAuthorizeResult(result: WxLoginResult) {
        if (activity.isFinishing) return
        if (result.isSuccess) {
            activity.withdraw(money, result.openId)
        } else {
            ToastUtils.showShort(result.errMsg ?: "微信授权失败")
        }
    }

    override fun onResp(resp: BaseResp) {
        logD("withdraw wx resp: ${resp.errCode}")
    }

    override fun loginCallback(userInfo: UserInfo) {
        logD("withdraw wx bound")
    }
}
