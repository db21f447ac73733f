/*
 * Gson fills the user from user/info. Numeric fields default to 0 and flags to false when keys are
 * missing, so a partial answer reads as a non-member with no permissions and zero integral costs.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * The user as user/info answers it. vipType 0 is not a member.
 */
class UserBean : BaseBean() {
    @SerializedName("user_id")
    var userId: String? = null
    @SerializedName("vip_type")
    var vipType: Int = 0
    /**
     * An Int, so a JSON number outside the Int range fails the parse.
     */
    @SerializedName("user_pay_time")
    var userPayTime: Int = 0
    @SerializedName("mobile")
    var mobile: String? = null
    @SerializedName("vip_description")
    var vipDescription: String? = null
    @SerializedName("vip_validity")
    var vipValidity: String? = null
    /**
     * hasMakeVideoPermission and hasAlbumPermission are parsed separately from vipType; nothing
     * here links them.
     */
    @SerializedName("has_make_video_permission")
    var hasMakeVideoPermission: Boolean = false
    @SerializedName("has_album_permission")
    var hasAlbumPermission: Boolean = false
    // 发布AI相册消耗积分
    @SerializedName("album_expend_score")
    var albumExpendScore: Int = 0
    // 绘画积分
    @SerializedName("ai_paint_count")
    var aiPaintCount: Int = 0
    /**
     * The three painting costs are parsed separately, and each is 0 when its key is missing.
     */
    @SerializedName("ai_paint_single_expend_integral")
    var aiPaintSingleExpendIntegral: Int = 0
    @SerializedName("ai_paint_four_in_one_expend_integral")
    var aiPaintFourInOneExpendIntegral: Int = 0
    @SerializedName("ai_paint_draw_same_expend_integral")
    var aiPaintDrawSameExpendIntegral: Int = 0
    @SerializedName("has_pay_integral_permission")
    var hasPayIntegralPermission: Boolean = false
}
