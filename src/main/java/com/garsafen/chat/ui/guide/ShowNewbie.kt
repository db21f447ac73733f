/*
 * Maps a button code from the newbie guide to an action on the player activity; codes other than 2
 * and 3 do nothing.
 */
package com.garsafen.chat.ui.guide

import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity

/**
 * 新手引导5的按钮：2 保存视频（会员才能保存，非会员去开通），3 再次制作
 */
class ShowNewbie(private val activity: NewbieVideoPlayerActivity) : (Int) -> Unit {

    override fun invoke(code: Int) {
        when (code) {
            2 -> {
                // Membership is checked on every tap, so a user who subscribes and comes back can
                // save with the next tap.
                if (GlobalConfig.getInstance.checkIsVip()) {
                    activity.checkPermissionAndSave()
                } else {
                    ChatSubscribeActivity.startActivity(activity, SubscribeEntryEnum.VIDEO)
                }
            }
            3 -> activity.makeSecondVideo()
        }
    }
}
