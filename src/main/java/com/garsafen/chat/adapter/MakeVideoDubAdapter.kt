/*
 * Binds voice rows and holds bindAudio, the row binder that the music list also uses. Each adapter
 * keeps one loading flag for its whole list. bindAudio shows the loading mark only on a row that
 * is both playing and loading, and it colours the name by the selected flag.
 */
package com.garsafen.chat.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.AudioBean

/**
 * 配音列表: the chosen voice is in the accent colour; the playing one shows its play mark, with a
 * loading mark until its sample starts.
 */
class MakeVideoDubAdapter(dataList: MutableList<AudioBean>) :
    BaseQuickAdapter<AudioBean, BaseViewHolder>(R.layout.item_make_video_dub, dataList) {

    private var audioLoading = false

    /**
     * True from the tap until the player reports that the sample started.
     */
    fun setAudioLoading(loading: Boolean) {
        audioLoading = loading
    }

    override fun convert(holder: BaseViewHolder, item: AudioBean) {
        bindAudio(holder, item, R.id.tv_dub, audioLoading)
    }

    override fun convert(holder: BaseViewHolder, item: AudioBean, payloads: List<Any>) {
        // Payloads are ignored, so the full bind runs every time.
        convert(holder, item)
    }
}

/**
 * The row of a voice or a music: its name, chosen or not, playing or loading.
 */
internal fun bindAudio(holder: BaseViewHolder, item: AudioBean, nameId: Int, loading: Boolean) {
    val context = holder.itemView.context
    // The row state, name colour and play icon all come from the bean, so changing selected or
    // playing shows on screen only after the row rebinds.
    holder.itemView.isSelected = item.isSelected
    val tvName = holder.getView<TextView>(nameId)
    tvName.text = item.value
    tvName.setTextColor(
        ContextCompat.getColor(
            context,
            if (item.isSelected) R.color.make_video_bgm_select_color else R.color.make_video_bgm_normal_color
        )
    )
    holder.getView<View>(R.id.iv_player).isSelected = item.isPlaying
    // Example: a playing row while loading is true shows the mark. Once loading turns false, or on
    // any row that is not playing, the mark is gone.
    holder.setGone(R.id.iv_loading, !(item.isPlaying && loading))
}
