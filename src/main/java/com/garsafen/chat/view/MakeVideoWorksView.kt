package com.garsafen.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.garsafen.chat.databinding.IncludeMakeVideoMyWorksBinding

/**
 * Description: 作品生成视频面板
 * The panel under the painting works from which the chosen works are made into a video: the
 * background music, the interval between pictures, the subtitles switch, and the bounds on the
 * number of pictures. Its close and make buttons are wired by the activity through dataBinding.
 */
class MakeVideoWorksView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var dataBinding: IncludeMakeVideoMyWorksBinding? = null
    var selectPicMin = 1
    var selectPicMax = 1
    var bgmValue = ""
    var intervalTime = 0

    init {
        dataBinding = IncludeMakeVideoMyWorksBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun subTitlesSwitchIsChecked(): Boolean = dataBinding?.subtitlesSwitch?.isChecked ?: false

    /**
     * Clears the choices: no music and the subtitles switch off.
     */
    fun resetList() {
        bgmValue = ""
        dataBinding?.subtitlesSwitch?.isChecked = false
        dataBinding?.rvBgm?.adapter?.notifyDataSetChanged()
    }

    // The panel plays no music preview of its own yet, so the activity's pause, resume and
    // release have nothing to stop.
    fun onPause() {
    }

    fun onResume() {
    }

    fun release() {
    }

    fun releaseAndReset() {
        release()
        resetList()
    }
}
