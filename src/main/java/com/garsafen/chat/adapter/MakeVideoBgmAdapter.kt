/*
 * Binds music rows through the shared bindAudio. One loading flag serves the whole list, and
 * bindAudio shows it only on the playing row.
 */
package com.garsafen.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.AudioBean

/**
 * 配乐列表: the chosen music is in the accent colour; the playing one shows its play mark, with a
 * loading mark until its sample starts.
 */
class MakeVideoBgmAdapter(dataList: MutableList<AudioBean>) :
    BaseQuickAdapter<AudioBean, BaseViewHolder>(R.layout.item_make_video_bgm, dataList) {

    private var audioLoading = false

    fun setAudioLoading(loading: Boolean) {
        audioLoading = loading
    }

    override fun convert(holder: BaseViewHolder, item: AudioBean) {
        bindAudio(holder, item, R.id.tv_bgm, audioLoading)
    }

    override fun convert(holder: BaseViewHolder, item: AudioBean, payloads: List<Any>) {
        // Payload updates redo the full bind, so a partial notify still refreshes the chosen,
        // playing and loading marks.
        convert(holder, item)
    }
}
