/*
 * Holds one item of the category lists: its response fields, a roleType that decides its row kind,
 * and feed ad state for ad rows. Through MultiItemEntity, itemType returns roleType, so a
 * multi-type adapter picks the row layout from it.
 */
package com.garsafen.chat.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * A creation template, an assistant or a digital human of the category lists. roleType is the
 * row type of the lists: 0 digital human, 1 custom role, 2 group title, 3 creation, 4 feed ad.
 */
class CategoryBean : BaseBean(), MultiItemEntity {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("title")
    var title: String? = null
    @SerializedName("description")
    var description: String? = null
    // video / robot / ...
    @SerializedName("classify")
    var classify: String? = null
    // 开场问题与预设回答
    @SerializedName("question")
    var question: String? = null
    @SerializedName("answer")
    var answer: String? = null
    @SerializedName("head_url")
    var headUrl: String? = null
    @SerializedName("bg_url")
    var bgUrl: String? = null
    // 输入框提示
    @SerializedName("placeholder")
    var placeholder: String? = null
    // 角色代码
    @SerializedName("role")
    var role: String? = null
    // 发音人
    @SerializedName("voice")
    var voice: String? = null
    @SerializedName("gender")
    var gender: Int = 0
    @SerializedName("is_user_custom")
    var isUserCustom: Boolean = false
    @SerializedName("first_sentence")
    var firstSentence: String? = null
    @SerializedName("role_info")
    var roleInfoBean: RoleInfoBean? = null

    /**
     * Has no SerializedName, and whatever it holds becomes the row's view type.
     */
    var roleType: Int = 0

    /**
     * The feed ad view shown in this row; never serialized.
     */
    @Transient
    var adView: Any? = null
    /**
     * Per-row ad flags that start false; like adView, they belong to the row and not to the
     * response.
     */
    var adShowed: Boolean = false
    var adShowError: Boolean = false

    /**
     * Reads roleType on each call, so a changed roleType gives a different view type when the row
     * is next bound.
     */
    override val itemType: Int
        get() = roleType

    /**
     * The custom role settings of an assistant.
     */
    class RoleInfoBean : BaseBean() {
        // 与用户的关系
        @SerializedName("relative")
        var relative: String? = null
    }
}
