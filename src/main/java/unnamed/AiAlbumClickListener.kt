/*
 * One listener class serves the upload-photo page's back button and both step tabs, and the type
 * fixed at construction picks which. Only the step-two tab is debounced and gated by the
 * activity's stepTwoEnabled flag.
 */
package unnamed

import android.view.View
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.ui.album.AiAlbumActivity

/**
 * 上传照片页的点击：0 返回，1 第一步标签，2 第二步标签（正面照检测通过后才能切过去）
 */
class AiAlbumClickListener(private val activity: AiAlbumActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> activity.finish()
            1 -> activity.updateTabLayout(0)
            else -> {
                // When checkAntiShake flags this view id, the tap is dropped before the gate is
                // checked.
                if (checkAntiShake(v.id)) return
                if (activity.stepTwoEnabled) {
                    activity.updateTabLayout(1)
                } else {
                    ToastUtils.showShort("请先上传本人正面照片")
                }
            }
        }
    }
}
