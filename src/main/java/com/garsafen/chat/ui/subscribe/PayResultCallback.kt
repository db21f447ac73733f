/*
 * Handles the outcome of an in-app purchase order for the subscription screen, holding a reference
 * to the activity that started it. Both paths log tracking events, send SDK labels and re-enable
 * the activity's submit button. On success it also stores the payment time, the price and a
 * month-day string in MMKV. It then clears the global coupon status and asks UserInfoManage to
 * refresh user info and coupon state through callbacks bound to the same activity.
 */
package com.garsafen.chat.ui.subscribe

import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.logD
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.login.UserInfoManage
import com.talratra.guang.adcore.core.YGSdk
import com.talratra.guang.base.services.function.FunctionInnerBuy
import com.talratra.guang.base.services.function.common.CallBackErrorListener
import com.talratra.guang.base.services.function.common.CallBackListener
import com.talratra.guang.base.services.function.common.CommonResp
import java.util.Calendar

/**
 * 支付结果回调
 */
class PayResultCallback(
    activity: ChatSubscribeActivity,
    trackSource: Int,
    unused: Int
) : CallBackListener<FunctionInnerBuy.OrderResult>, CallBackErrorListener {

    private val TITLE = "订阅界面"

    private val TITLE2 = "订阅立即开通+继续支付按钮"

    private val activity: ChatSubscribeActivity
    private val trackSource: Int

    init {
        this.activity = activity
        this.trackSource = trackSource
    }

    /**
     * Error codes 1 and 6001 are also recorded as a cancellation. Every error then shows its
     * message, re-enables the submit button and logs a failure event with the selected price tag's
     * type, or 0 when no tag is selected.
     */
    override fun onError(resp: CommonResp) {
        val errorCode = resp.code
        logD("payError : " + errorCode + "  " + resp.message)
        if (errorCode == 1 || errorCode == 6001) {
            activity.subscribeTrace.tracePayCancel()

            TrackUtil.onEventSC(
                true, TITLE, TITLE2,
                "取消支付", trackSource
            )
        }
        // A failure while showing the toast is caught and printed, so the tracking and the button
        // re-enable below still run.
        try {
            ToastUtils.showShort(resp.message)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        activity.mViewModel.tracePayIntention(11253)
        YGSdk.requestCommonLabel("PULL_UP_PAYMENT", null)
        activity.mDataBinding.submitBut.isEnabled = true
        TrackUtil.onEvent(activity, "qianyan_vip", "vip_pay_sort_fail", activity.selectedPriceTag?.type ?: 0)
    }

    override fun onSuccess(resp: FunctionInnerBuy.OrderResult?) {
        resp as FunctionInnerBuy.OrderResult?
        MMKVUtil.setInformation("key_mx_pay_time", System.currentTimeMillis())
        MMKVUtil.setInformation("key_mx_pay_price", activity.selectedPriceTag?.price ?: 0)
        TrackUtil.onEventSC(
            true, TITLE, TITLE2, "支付成功",
            trackSource
        )

        logD("success: $resp")
        activity.subscribeTrace.tracePaySuccess()
        activity.mDataBinding.submitBut.isEnabled = true
        GlobalConfig.getInstance.couponBean?.status = 0
        val calendar = Calendar.getInstance()
        // Calendar.MONTH counts from zero, hence the +1. March 5 gives "3-5", with no zero
        // padding.
        val month = calendar.get(Calendar.MONTH) + 1
        val nowTtiming = "${month}-${calendar.get(Calendar.DAY_OF_MONTH)}"
        MMKVUtil.setInformation("key_subscribe_timing", nowTtiming)
        // Both refreshes run after the purchase succeeds, with callbacks created for this
        // activity.
        UserInfoManage.getUserInfo(null, paySuccessTopUpCallback(activity))
        UserInfoManage.checkSubscribeCoupon(paySuccessCouponCallback(activity))

        // A payChannel of 1 is counted as the WeChat event; any other value is counted as Alipay.
        if (activity.payChannel == 1) {
            TrackUtil.onEvent(activity, "qianyan_vip", "vip_pay_success_wechat")
        } else {
            TrackUtil.onEvent(activity, "qianyan_vip", "vip_pay_success_alipay")
        }
        YGSdk.requestCommonLabel("ORDER", null)
        YGSdk.requestCommonLabel("PAYMENT_SUCCESSFUL", null)
        activity.mViewModel.tracePayIntention(11253)
        TrackUtil.onEvent(activity, "qianyan_vip", "vip_pay_sort_success", activity.selectedPriceTag?.type ?: 0)
    }
}
