/*
 * Gson fills the invite home from the JSON. The money amounts are kept as the strings sent rather
 * than numbers, so they show as given but need parsing before any arithmetic. invitePeopleNum is 0
 * when its key is missing.
 */
package com.garsafen.chat.bean

import com.google.gson.annotations.SerializedName
import com.garsafen.base.bean.BaseBean

/**
 * The invite home (invite/main): the user's invited friends and money, and the reward for a
 * friend's sign-up, a friend's month membership and a longer one (in yuan).
 */
class InviteHomeBean : BaseBean() {
    @SerializedName("invite_people_num")
    var invitePeopleNum: Int = 0
    @SerializedName("can_withdraw_money")
    var canWithdrawMoney: String? = null
    @SerializedName("already_withdraw_money")
    var alreadyWithdrawMoney: String? = null
    @SerializedName("daily_money")
    var dailyMoney: String? = null
    @SerializedName("month_money")
    var monthMoney: String? = null
    @SerializedName("up_month_money")
    var upMonthMoney: String? = null
}
