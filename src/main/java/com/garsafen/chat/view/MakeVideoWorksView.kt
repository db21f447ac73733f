/*
 * Holds the make-video choices the activity reads: bgmValue, intervalTime and
 * subTitlesSwitchIsChecked. init copies the bounds and the music list from GlobalConfig's
 * makeVideoConfig, wires the music list and the minus and plus buttons, then calls resetList.
 * Music changes go through selectBgm and interval changes through updateIntervalTime, which keep
 * the flags, the text and the button dimming in step. Without a config, the defaults of 1 stay and
 * the music list is empty.
 */
package com.garsafen.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsafen.chat.adapter.MakeVideoBgmAdapter
import com.garsafen.chat.bean.AudioBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.IncludeMakeVideoMyWorksBinding
import unnamed.MultiCallback

/**
 * Description: 作品生成视频面板
 * The panel under the painting works from which the chosen works are made into a video: the
 * background music, the seconds each picture shows (intervalTime), the subtitles switch, and the
 * bounds on the number of pictures, all from the make-video config. Its close and make buttons
 * are wired by the activity through dataBinding.
 */
class MakeVideoWorksView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var dataBinding: IncludeMakeVideoMyWorksBinding? = null
    /**
     * Read once into the tvSelectPics prompt; this view counts no pictures against these bounds.
     */
    var selectPicMin = 1
    var selectPicMax = 1
    /**
     * Value of the selected music; empty when the list is empty or the position is past its end.
     */
    var bgmValue = ""
    /**
     * updateIntervalTime clamps every value it stores here to intervalTimeMin..intervalTimeMax.
     */
    var intervalTime = 0
    private var intervalTimeMin = 1
    private var intervalTimeMax = 1
    private val bgmList = ArrayList<AudioBean>()
    private val bgmAdapter by lazy { MakeVideoBgmAdapter(bgmList) }

    init {
        dataBinding = IncludeMakeVideoMyWorksBinding.inflate(LayoutInflater.from(context), this, true)
        GlobalConfig.getInstance.makeVideoConfig?.let { config ->
            selectPicMin = config.selectPicMin
            selectPicMax = config.selectPicMax
            intervalTimeMin = config.intervalTimeMin
            // Raising max to at least min keeps coerceIn from throwing on a config whose max is
            // below its min: min 3 and max 2 give a fixed 3.
            intervalTimeMax = maxOf(config.intervalTimeMin, config.intervalTimeMax)
            // A null list leaves the music list empty.
            config.bgmList?.let { bgmList.addAll(it) }
        }
        dataBinding?.let { binding ->
            binding.tvSelectPics.text = "请选择${selectPicMin}~${selectPicMax}张作品"
            binding.rvBgm.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.rvBgm.adapter = bgmAdapter
            // Item taps go to a MultiCallback built with this view.
            bgmAdapter.setOnItemClickListener(MultiCallback(this))
            // Steps are clamped, so pressing minus at the minimum leaves the value unchanged.
            binding.ivMinusProductNum.setOnClickListener { updateIntervalTime(intervalTime - 1) }
            binding.ivAddProductNum.setOnClickListener { updateIntervalTime(intervalTime + 1) }
        }
        // Runs after the config is read, so the first music and the minimum interval come from it.
        resetList()
    }

    fun subTitlesSwitchIsChecked(): Boolean = dataBinding?.subtitlesSwitch?.isChecked ?: false

    /**
     * Back to the first choices: the first music, the shortest interval, the subtitles switch off.
     */
    fun resetList() {
        selectBgm(0)
        updateIntervalTime(intervalTimeMin)
        dataBinding?.subtitlesSwitch?.isChecked = false
    }

    private fun selectBgm(position: Int) {
        // Marks exactly one bean selected, or none when position is past the end; with an empty
        // list, position 0 gives an empty bgmValue.
        bgmList.forEachIndexed { index, bean -> bean.selected = index == position }
        bgmValue = bgmList.getOrNull(position)?.value ?: ""
        bgmAdapter.notifyDataSetChanged()
    }

    /**
     * Keeps the interval within the config's bounds and dims the button at either end.
     */
    private fun updateIntervalTime(time: Int) {
        // With bounds 2..5, a value of 6 becomes 5 and a value of 1 becomes 2.
        intervalTime = time.coerceIn(intervalTimeMin, intervalTimeMax)
        dataBinding?.let {
            it.tvProductNum.text = intervalTime.toString()
            // At 2 within 2..5, minus is drawn at half alpha and plus at full; when min equals
            // max, both are dimmed.
            it.ivMinusProductNum.alpha = if (intervalTime == intervalTimeMin) 0.5f else 1.0f
            it.ivAddProductNum.alpha = if (intervalTime == intervalTimeMax) 0.5f else 1.0f
        }
    }

    // The panel plays no music preview of its own, so the activity's pause, resume and release
    // have nothing to stop.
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

    companion object {
        /**
         * A tap on a music chooses it.
         */
        fun handleItemClick(view: MakeVideoWorksView, adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
            // Only the position is used; adapter and itemView are ignored.
            view.selectBgm(position)
        }
    }
}
