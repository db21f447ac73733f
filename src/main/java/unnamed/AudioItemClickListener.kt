/*
 * The dialog holds both lists, their adapters, each list's selected value and playing position,
 * and one shared player. This listener reads and writes that state for the list its kind picks.
 * Selection is single within a list and survives a stop. Playback is single across both lists:
 * both reset helpers run and the other list's playing position is set to -1 before a new sample
 * starts.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garsafen.chat.dialog.MakeVideoCreatorDialog

/**
 * 配音(kind 1)、配乐(kind 0)列表的点击: the tapped item becomes the choice and its sample plays;
 * tapping the playing item again stops it. One player serves both lists, so starting one stops
 * the other's row.
 */
class AudioItemClickListener(
    private val dialog: MakeVideoCreatorDialog,
    private val kind: Int
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val isDub = kind == 1
        val audioAdapter = if (isDub) dialog.dubAdapter else dialog.bgmAdapter
        val items = if (isDub) dialog.dubList else dialog.bgmList
        // A position outside the list ends the click with nothing changed.
        val item = items.getOrNull(position) ?: return
        val playingPosition = if (isDub) dialog.playingDubPosition else dialog.playingBgmPosition

        // 选中
        items.forEachIndexed { index, bean ->
            if (bean.isSelected && index != position) {
                bean.isSelected = false
                audioAdapter.notifyItemChanged(index, bean)
            }
        }
        item.isSelected = true
        if (isDub) dialog.selectedDubValue = item.value else dialog.selectedBgmValue = item.value

        // 再次点击正在播放的一项则停止
        if (playingPosition == position && item.isPlaying) {
            dialog.videoPlayer.stop()
            item.isPlaying = false
            audioAdapter.notifyItemChanged(position, item)
            if (isDub) dialog.playingDubPosition = -1 else dialog.playingBgmPosition = -1
            return
        }
        dialog.resetDubPlaying()
        dialog.resetBgmPlaying()
        dialog.playingDubPosition = if (isDub) position else -1
        dialog.playingBgmPosition = if (isDub) -1 else position
        item.isPlaying = true
        if (isDub) dialog.dubAdapter.setAudioLoading(true) else dialog.bgmAdapter.setAudioLoading(true)
        audioAdapter.notifyItemChanged(position, item)
        dialog.videoPlayer.start(item.audioUrl)
    }
}
