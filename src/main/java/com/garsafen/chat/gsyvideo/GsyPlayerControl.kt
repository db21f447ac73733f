/*
 * Wraps a GSY video player view for one video: the constructor loads an optional cover, applies
 * playback options and turns off both the external orientation helper and the player's own
 * rotation. The host then calls startPlay and forwards lifecycle events, which drive the player
 * and keep the shared OrientationUtils pause flag in step.
 */
package com.garsafen.chat.gsyvideo

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garsafen.base.utils.isNullOrEmpty
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import unnamed.AppClickListener

class GsyPlayerControl(
    val activity: FragmentActivity,
    private val videoUrl: String,
    val coverUrl: String,
    private val gsyVideoPlayer: PreViewGSYVideoPlayer,
    private val cacheWithPlay: Boolean = false
) {
    /**
     * Kept for the object's lifetime so the lifecycle methods can update its pause state and
     * release its listener.
     */
    private var orientationUtils: OrientationUtils

    init {
        //外部辅助的旋转（帮助全屏）
        orientationUtils = OrientationUtils(activity, gsyVideoPlayer, null)
        //初始化不打开外部的旋转
        orientationUtils.isEnable = false
        // 全屏按钮点击
        gsyVideoPlayer.fullscreenButton?.setOnClickListener(AppClickListener.chatBreakClick)
        // 设置渲染类型
        GSYVideoType.setRenderType(1)

        // 封面图
        val imageView = ImageView(activity)
        // With an empty cover URL the ImageView stays blank but is still set as the thumbnail
        // below.
        if (!coverUrl.isNullOrEmpty()) {
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            // The frame option asks Glide to decode a still frame at that time offset, so a video
            // URL can serve as the cover.
            Glide.with(activity)
                .setDefaultRequestOptions(RequestOptions().frame(3000000))
                .load(coverUrl)
                .into(imageView)
        }
        val gsyVideoOption = GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setUrl(videoUrl)
            .setCacheWithPlay(cacheWithPlay)
            .setVideoTitle(" ")
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(true)
            .setNeedLockFull(true)
            .setSeekRatio(1f)               //拖动速度
        // build applies every option above to the given player, so it must run before startPlay;
        // no callback is attached.
        gsyVideoOption.setVideoAllCallBack(null)
            .build(gsyVideoPlayer)

        //不使用播放器内部的旋转
        gsyVideoPlayer.isNeedOrientationUtils = false

        //设置旋转
        orientationUtils.isRotateWithSystem = false

        // 隐藏标题栏
        gsyVideoPlayer.titleTextView.visibility = View.GONE
        // 隐藏返回按钮
        gsyVideoPlayer.backButton.visibility = View.GONE
    }

    fun startPlay() {
        gsyVideoPlayer.startPlayLogic()
    }

    fun onPause() {
        gsyVideoPlayer.onVideoPause()
        orientationUtils.setIsPause(true)
    }

    fun onResume() {
        gsyVideoPlayer.onVideoResume()
        orientationUtils.setIsPause(false)
    }

    /**
     * Releases the current player, then detaches the orientation listener; the object should not
     * be used afterwards.
     */
    fun onDestroy() {
        gsyVideoPlayer.currentPlayer.release()
        orientationUtils.releaseListener()
    }

    /**
     * Re-seeks the manager to the position it reports now, leaving the playback point unchanged.
     */
    fun onRestart() {
        gsyVideoPlayer.gsyVideoManager.seekTo(gsyVideoPlayer.gsyVideoManager.currentPosition)
    }

    fun isLooper(looping: Boolean) {
        gsyVideoPlayer.isLooping = looping
    }

    fun showControlButton(show: Boolean) {
        gsyVideoPlayer.setShowControlButton(show)
    }
}
