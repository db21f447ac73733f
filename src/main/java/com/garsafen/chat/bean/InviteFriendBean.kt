/*
 * Gson fills both strings by their serialized names. Either stays null when its key is missing, so
 * check them before building the QR code or showing the code.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * The invite page's data: the address the invite QR code holds and the user's invite code.
 */
class InviteFriendBean : BaseBean() {
    @SerializedName("invite_url")
    var inviteUrl: String? = null
    @SerializedName("invite_code")
    var inviteCode: String? = null
}
