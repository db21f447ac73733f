/*
 * Gson fills one cash-out. status starts at 1, so a record whose JSON lacks status reads as being
 * checked, not paid.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * One cash-out (invite/cashOut/info): the amount (yuan), when, and whether it is being checked
 * (status 1) or paid (2).
 */
class InviteWithdrawRecordBean : BaseBean() {
    @SerializedName("money")
    var money: String? = null
    @SerializedName("time")
    var time: String? = null
    @SerializedName("status")
    var status: Int = 1
}
