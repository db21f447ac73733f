/*
 * Handles MediaPlayer preparation for three owners chosen by the stored type. The two guide
 * fragments set looping and start the video only if it is not already playing and the fragment's
 * firstVisibleStarted equals true. Otherwise the prepared player stays stopped. The player manager
 * instead starts its progress listener and replaces its countdown timer with a fresh one.
 */
package unnamed

import android.media.MediaPlayer
import com.garsafen.chat.ui.guide.GuideVideoFragment
import com.garsafen.chat.ui.guide.GuideVideoMJStoryFragment
import com.garsafen.chat.utils.fkervideo.FKerVideoPlayerManager
import com.garsafen.chat.utils.fkervideo.InitCountDownTime

// type: 0 GuideVideoFragment, 1 GuideVideoMJStoryFragment, 2 FKerVideoPlayerManager
class VideoPreparedListener private constructor(val type: Int, val target: Any) : MediaPlayer.OnPreparedListener {

    //GuideVideoFragment use
    constructor(fragment: GuideVideoFragment) : this(0, fragment)

    //GuideVideoMJStoryFragment use
    constructor(fragment: GuideVideoMJStoryFragment) : this(1, fragment)

    //FKerVideoPlayerManager use
    constructor(manager: FKerVideoPlayerManager) : this(2, manager)

    override fun onPrepared(player: MediaPlayer) {
        when (type) {
            0 -> {
                val fragment = target as GuideVideoFragment
                if (!player.isPlaying) {
                    player.isLooping = true
                    if (fragment.firstVisibleStarted == true) {
                        player.start()
                    }
                }
            }
            1 -> {
                val fragment = target as GuideVideoMJStoryFragment
                if (!player.isPlaying) {
                    player.isLooping = true
                    if (fragment.firstVisibleStarted == true) {
                        player.start()
                    }
                }
            }
            else -> {
                // The manager branch runs for any type other than 0 and 1, which the public
                // constructors only give as 2.
                val manager = target as FKerVideoPlayerManager
                manager.progressListener?.let { it.start() }

                // restart the countdown timer
                manager.countDownTimer?.let {
                    it.cancel()
                }
                manager.countDownTimer = null
                manager.countDownTimer = InitCountDownTime(manager)
                manager.countDownTimer?.start()
            }
        }
    }
}
