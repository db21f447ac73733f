/*
 * Plays one VideoBean's video full screen in a looping PreViewGSYVideoPlayer. The bean arrives as
 * a Serializable extra, and the activity forwards pause, resume and destroy to GsyPlayerControl.
 */
package com.garsafen.chat.ui.video

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garsafen.chat.bean.VideoBean
import com.garsafen.chat.gsyvideo.GsyPlayerControl
import com.garsafen.chat.gsyvideo.PreViewGSYVideoPlayer

/**
 * 作品视频预览: plays one made video over the whole screen, looping.
 */
class VideoPreviewActivity : AppCompatActivity() {

    private var playerControl: GsyPlayerControl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bean = intent.getSerializableExtra(KEY_BEAN) as? VideoBean
        // A missing bean or empty URL finishes before any player exists, so playerControl stays
        // null and the lifecycle calls below skip through ?.
        if (bean == null || bean.videoUrl.isEmpty()) {
            finish()
            return
        }
        val player = PreViewGSYVideoPlayer(this)
        setContentView(player)
        playerControl = GsyPlayerControl(this, bean.videoUrl, bean.coverUrl, player).apply {
            isLooper(true)
            startPlay()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing with the activity stops playback while the screen is hidden; onResume restarts
        // it.
        playerControl?.onPause()
    }

    override fun onResume() {
        super.onResume()
        playerControl?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        playerControl?.onDestroy()
    }

    companion object {
        private const val KEY_BEAN = "key_video_bean"

        fun start(activity: Activity?, bean: VideoBean) {
            activity?.startActivity(
                android.content.Intent(activity, VideoPreviewActivity::class.java).putExtra(KEY_BEAN, bean)
            )
        }
    }
}
