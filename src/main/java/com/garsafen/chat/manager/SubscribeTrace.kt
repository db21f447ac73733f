/*
 * Picks one entry's five analytics labels once, at construction, and sends each through TrackUtil
 * under KEY_VIP when its event occurs. The public methods use fixed indices into that array, so
 * every entry's array must keep the order the labels comment gives. An entry without an array
 * turns every method into a no-op.
 */
package com.garsafen.chat.manager

import android.content.Context
import com.garsafen.base.analysis.TrackConstantsKt
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.chat.bean.SubscribeEntryEnum

/**
 * 订阅页按入口分别统计：进入、支付跳转(下单)、取消支付、支付成功。
 * 开屏引导和优惠券入口没有单独的统计项。
 */
class SubscribeTrace(private val context: Context, private val entryEnum: SubscribeEntryEnum) {

    /**
     * The labels of the entry in the order entry, order form, jump, cancel, success; null when
     * the entry has none.
     */
    private val labels: Array<String>? = when (entryEnum) {
        // Each branch lists the same five events for its own entry, in the same order.
        SubscribeEntryEnum.AI_CHAT -> arrayOf(
            TrackConstantsKt.PT_VIP_AI_CHAT_ENTRY, TrackConstantsKt.PT_VIP_AI_CHAT_GENERATE_ORDER,
            TrackConstantsKt.PT_VIP_AI_CHAT_PAY_JUMP, TrackConstantsKt.PT_VIP_AI_CHAT_CANCEL_PAY,
            TrackConstantsKt.PT_VIP_AI_CHAT_PAY_SUCCESS
        )
        SubscribeEntryEnum.FIGURE -> arrayOf(
            TrackConstantsKt.PT_VIP_FIGURE_ENTRY, TrackConstantsKt.PT_VIP_FIGURE_GENERATE_ORDER,
            TrackConstantsKt.PT_VIP_FIGURE_PAY_JUMP, TrackConstantsKt.PT_VIP_FIGURE_CANCEL_PAY,
            TrackConstantsKt.PT_VIP_FIGURE_PAY_SUCCESS
        )
        SubscribeEntryEnum.CREATION -> arrayOf(
            TrackConstantsKt.PT_VIP_CREATOR_ENTRY, TrackConstantsKt.PT_VIP_CREATOR_GENERATE_ORDER,
            TrackConstantsKt.PT_VIP_CREATOR_PAY_JUMP, TrackConstantsKt.PT_VIP_CREATOR_CANCEL_PAY,
            TrackConstantsKt.PT_VIP_CREATOR_PAY_SUCCESS
        )
        SubscribeEntryEnum.VIDEO -> arrayOf(
            TrackConstantsKt.PT_VIP_VIDEO_ENTRY, TrackConstantsKt.PT_VIP_VIDEO_GENERATE_ORDER,
            TrackConstantsKt.PT_VIP_VIDEO_PAY_JUMP, TrackConstantsKt.PT_VIP_VIDEO_CANCEL_PAY,
            TrackConstantsKt.PT_VIP_VIDEO_PAY_SUCCESS
        )
        else -> null
    }

    private fun trace(index: Int) {
        // Every array has five labels, so the indices 0 to 4 used below always exist.
        val label = labels?.get(index) ?: return
        TrackUtil.onEvent(context, TrackConstantsKt.KEY_VIP, label)
    }

    // 进入订阅页
    fun traceEntry() = trace(0)

    // 拉起支付：生成订单并跳转
    fun tracePayJump() {
        // One pay launch records two events: first the order label, then the jump label.
        trace(1)
        trace(2)
    }

    // 取消支付
    fun tracePayCancel() = trace(3)

    // 支付成功
    fun tracePaySuccess() = trace(4)
}
