/*
 * Reports ad-position click and exposure events to TrackUtil.onEventSC. Each position key is
 * turned into a display label, and the user's pay time from GlobalConfig is attached. The H5
 * variant goes through the same path, with isShow choosing only the description.
 */
package com.garsafen.chat.manager

import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.config.GlobalConfig

class AdBypassTrace {


    /**
     * 埋点
     * 广告位点击/展示量
     */
    fun scTrace(b: Boolean, adPosition: String, desc: String? = null) {
        if (isNullOrEmpty(adPosition)) {
            return
        }

        // Any unknown key falls through to the same label as cold_boot, so it is reported under
        // that label rather than dropped.
        val adPositionEnum =
            when (adPosition) {
                "vip_tab_ai_course" -> "会员tab"
                "tab_ai_course" -> "非会员tab"
                "vip_home_float" -> "会员悬浮图标"
                "home_float" -> "非会员悬浮图标"
                "vip_pay_success" -> "付费成功弹窗"
                "vip_cold_boot" -> "会员冷启动弹窗"
                "cold_boot" -> "非会员冷启动弹窗"
                else -> "非会员冷启动弹窗"
            }

        TrackUtil.onEventSC(
            b,
            "迈学课程广告位",
            desc,
            adPositionEnum,
            userPayTime = GlobalConfig.getInstance.getUserPayTime()
        )
    }

    fun scTraceH5(adPosition: String, isShow: Boolean) {
        if (isNullOrEmpty(adPosition)) return
        scTrace(false, adPosition, if (isShow) "h5落地页展示" else "h5落地页请求")
    }
}
