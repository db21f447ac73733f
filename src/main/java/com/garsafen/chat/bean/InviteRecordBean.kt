/*
 * Gson fills one record, and reward stays the string as sent. status defaults to 0 when its key is
 * missing, which reads as still waiting.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * One invited friend (invite/info): who, when, the reward (yuan) and whether it is settled
 * (status 1) or still waiting (0).
 */
class InviteRecordBean : BaseBean() {
    @SerializedName("nick_name")
    var nickName: String? = null
    @SerializedName("invite_time")
    var inviteTime: String? = null
    @SerializedName("reward")
    var reward: String? = null
    @SerializedName("status")
    var status: Int = 0
}
