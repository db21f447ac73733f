/*
 * Inflates the switch layout into itself and keeps its check box and slide block. The check box
 * gets a click listener built with this view and a fresh Ref.BooleanRef. slideDistance is worked
 * out by MakeVideoSubtitlesSwitchViewSlideDistance on its first read and then cached by lazy.
 */
package com.garsafen.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import com.garsafen.chat.R
import kotlin.jvm.internal.Ref
import unnamed.ClickDispatchListener

/**
 * 字幕开关: a check box whose block slides to the side it is switched to.
 */
class MakeVideoSubtitlesSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val ckSubtitlesSwitch: CheckBox
    val tvSlideBlock: TextView

    /**
     * How far the block slides; read after layout.
     */
    val slideDistance: Int by lazy(MakeVideoSubtitlesSwitchViewSlideDistance(this))

    init {
        LayoutInflater.from(context).inflate(R.layout.include_make_video_subtitles_switch, this, true)
        ckSubtitlesSwitch = findViewById(R.id.ck_subtitles_switch)
        tvSlideBlock = findViewById(R.id.tv_slide_block)
        // The BooleanRef is made once here, so every click on the box shares the same boolean.
        ckSubtitlesSwitch.setOnClickListener(ClickDispatchListener(this, Ref.BooleanRef()))
    }
}
