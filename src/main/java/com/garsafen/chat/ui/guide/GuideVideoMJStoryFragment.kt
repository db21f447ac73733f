/*
 * Plays a second bundled guide video with the same lifecycle as the other guide video page. In
 * onViewCreated the raw resource URI is set, the player is positioned, and a prepared listener is
 * attached. Playback begins only in onFragmentFirstVisible, follows onPause and onResume, and can
 * be suspended through releaseVideo.
 */
package com.garsafen.chat.ui.guide

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.utils.getPackageName
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.databinding.GuideFramentVideoMjgsBinding
import unnamed.VideoPreparedListener

/**
 * 示例视频页面
 */

class GuideVideoMJStoryFragment : BaseLazyFragment<GuideFramentVideoMjgsBinding, BaseViewModel<*>>() {

    override fun getLayoutId(): Int {
        return R.layout.guide_frament_video_mjgs
    }

    /**
     * Set when playback is first started, never reset here, and readable by other code.
     */
    var firstVisibleStarted = false

    override fun onFragmentFirstVisible() {
        firstVisibleStarted = true
        mDataBinding.videoView.start()
    }

    override fun onPause() {
        super.onPause()
        mDataBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        // If releaseVideo suspended the player earlier, resume reopens the same raw resource.
        mDataBinding.videoView.resume()
    }

    private fun playVideo() {
        // The URI pairs the app package with the raw resource id of the story video, so VideoView
        // reads it from the APK.
        val uri =
            Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.newbie_guide_video_mj_story)
        mDataBinding.videoView.setVideoURI(uri)
        // Milliseconds, so this places playback 2 ms in before start is called.
        mDataBinding.videoView.seekTo(2)
        mDataBinding.videoView.setOnPreparedListener(VideoPreparedListener(this))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        playVideo()
    }

    fun releaseVideo() {
        // Releases the media resources but leaves the VideoView attached and reusable.
        mDataBinding.videoView.suspend()
    }

}
