/*
 * Handles the clicks of the settings screen, with one action per listener instance chosen by
 * click_active. Action 0 counts taps in a counter kept on the activity and opens the back-door
 * screen once the threshold is reached. Any other value opens the voice dialog, saves the choice
 * and updates the row's label.
 */
package com.garsafen.chat

import android.view.View
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.dialog.VoiceActorDialog
import com.garsafen.chat.ui.BackDoorActivity
import unnamed.ActivityLauncher

/**
 * Clicks of the settings screen: 0 the hidden back-door area, 1 the voice actor row.
 */
class SettingClickListener(
    val activity: SettingActivity,
    val click_active: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (click_active) {
            0 -> {
                // The back door opens on the fifth tap; the count starts again on each visit.
                activity.clickCount++
                if (activity.clickCount >= BACK_DOOR_CLICKS) {
                    // Reset before launching, so after coming back another five taps open it
                    // again.
                    activity.clickCount = 0
                    ActivityLauncher.launchActivity(activity, BackDoorActivity::class.java)
                }
            }

            else -> {
                if (checkAntiShake(v.id)) return
                VoiceActorDialog.show(activity) { voiceActor ->
                    MMKVUtil.setInformation("key_voice_actor", voiceActor)
                    activity.mDataBinding.tvVoiceActor.text =
                        if (voiceActor == VoiceActorDialog.VOICE_ACTOR_MALE) "男声" else "女声"
                }
            }
        }
    }

    companion object {
        const val BACK_DOOR_CLICKS = 5
    }
}
