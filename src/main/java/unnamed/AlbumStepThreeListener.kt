/*
 * Handles pull-to-refresh and template taps on an AiAlbumStepThreeActivity. A tap logs an
 * analytics event with the template name. If the template has image URLs, it sets templateClicked
 * and opens the preview; otherwise it shows an error toast. A refresh reloads only when the
 * activity reports needReload.
 */
package unnamed

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.databinding.ActivityAiAlbumStepThreeBinding
import com.garsafen.chat.ui.album.AiAlbumStepThreeActivity
import com.garsafen.chat.ui.album.AiAlbumTemplatePreviewActivity

class AlbumStepThreeListener : SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    val activity: AiAlbumStepThreeActivity

    constructor(activity: AiAlbumStepThreeActivity, i: Int) {
        this.activity = activity
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = activity.mStyleAdapter.getItem(position)
        val imgUrls = entity.imaUrls
        // A template with no name is logged with an empty name rather than skipped.
        TrackUtil.onEvent(activity, "qianyan_portrait", "portrait_template", entity.name ?: "")
        if (imgUrls != null && imgUrls.isNotEmpty()) {
            activity.templateClicked = true
            // The cast needs imaUrls to be an ArrayList at runtime, because the preview screen
            // takes that type.
            AiAlbumTemplatePreviewActivity.start(activity, imgUrls as ArrayList<String>)
        } else {
            ToastUtils.showShort("数据出错")
        }
    }

    override fun onRefresh() {
        if (activity.needReload) {
            activity.reloadData()
        } else {
            (activity.mDataBinding as ActivityAiAlbumStepThreeBinding).swipeRefreshLayout.setRefreshing(false)
        }
    }

}
