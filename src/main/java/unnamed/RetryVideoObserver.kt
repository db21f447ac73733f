/*
 * Watches the retry request result for one adapter row; only value 0 changes the row.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.adapter.MakeVideoCreatorAdapter
import com.garsafen.chat.ui.video.VideoFragment

/**
 * 重新生成的结果: a retried video is being made again, so its row turns into the making holder.
 */
class RetryVideoObserver(private val fragment: VideoFragment, private val position: Int) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        if (value != 0) return
        // Any exception from getItem or the update is printed, and it skips both the refresh and
        // the toast.
        try {
            val bean = fragment.mAdapter.getItem(position)
            bean.status = MakeVideoCreatorAdapter.STATUS_MAKING
            fragment.mAdapter.notifyItemChanged(position)
            ToastUtils.showShort("已重新生成")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
