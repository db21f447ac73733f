/*
 * Draws nine bars centred vertically; each bar reaches from the middle minus half its height to
 * the middle plus half. Setting animatedValue alone does not redraw the view; stop sets it and
 * also calls invalidate.
 */
package com.garsafen.speech.voicewaveview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Description: 语音波形
 * A row of bars whose height follows animatedValue (0 to 1), the level of the voice being
 * recorded. stop lays the bars flat.
 */
class VoiceWaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var animatedValue = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#59DEF3") }

    fun stop() {
        animatedValue = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bars = 9
        val barWidth = width / (bars * 2f)
        val middle = height / 2f
        for (i in 0 until bars) {
            // Bars rise towards the middle of the row; at level 0 each keeps a minimal height.
            val weight = 1f - Math.abs(i - bars / 2) / (bars / 2f + 1)
            val half = Math.max(barWidth / 2, middle * animatedValue * weight)
            // The width is split into 18 equal slots, and each bar takes one slot with a one-slot
            // gap after it. The first bar starts half a slot in, and the last ends at 17.5 slots.
            val left = barWidth * (2 * i + 0.5f)
            canvas.drawRect(left, middle - half, left + barWidth, middle + half, paint)
        }
    }
}
