/*
 * Plays a bundled raw video on a guide page inside a lazily loaded fragment. When the view is
 * created, the video source is set and a prepared listener is attached, but playback starts only
 * in onFragmentFirstVisible. After that, onPause and onResume pause and resume the player, and
 * releaseVideo suspends the view.
 */
package com.garsafen.chat.ui.guide

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.utils.getPackageName
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.databinding.GuideFramentVideoBinding
import unnamed.VideoPreparedListener

/**
 * 示例视频页面
 */

class GuideVideoFragment : BaseLazyFragment<GuideFramentVideoBinding, BaseViewModel<*>>() {

    override fun getLayoutId(): Int {
        return R.layout.guide_frament_video
    }

    /**
     * This flag is set once playback is started from onFragmentFirstVisible. It is public and is
     * never reset in this class.
     */
    var firstVisibleStarted = false

    override fun onFragmentFirstVisible() {
        firstVisibleStarted = true
        // The source was already set in onViewCreated, so this call only begins playback of the
        // prepared URI.
        mDataBinding.videoView.start()
    }

    override fun onPause() {
        super.onPause()
        mDataBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        // VideoView.resume reopens the video if it was suspended, so this also covers a return
        // after releaseVideo.
        mDataBinding.videoView.resume()
    }

    private fun playVideo() {
        // An android.resource URI made from the package name and the raw resource id lets
        // VideoView open the bundled file directly.
        val uri =
            Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.newbie_guide_video)
        mDataBinding.videoView.setVideoURI(uri)
        // seekTo takes milliseconds, so the player is positioned at 2 ms before any start call.
        mDataBinding.videoView.seekTo(2)
        mDataBinding.videoView.setOnPreparedListener(VideoPreparedListener(this))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        playVideo()
    }

    fun releaseVideo() {
        // suspend frees the player's resources while keeping the view, and a later resume can
        // reopen the same URI.
        mDataBinding.videoView.suspend()
    }

}
