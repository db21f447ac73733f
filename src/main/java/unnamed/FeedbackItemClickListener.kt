/*
 * Responds to item clicks on the feedback screen: mode 0 serves the category tab list, and any
 * other mode serves the image grid. A tab click selects exactly one tab and copies its category,
 * order-layout flag and hint into the screen state before a full refresh. A grid click either
 * opens a picker for one more image or previews the tapped image from its local file.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.garsafen.chat.R
import com.garsafen.chat.ui.feedback.FeedBackActivity
import java.io.File

class FeedbackItemClickListener(

    private val owner: FeedBackActivity,

    private val mode: Int
) : OnItemClickListener {



    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (mode) {
            0 -> {
                // Tab
                owner.tabList.forEachIndexed { i, feedbackTabBean ->
                    feedbackTabBean.isSelected = i == position
                    if (i==position) {
                        // A null category is stored as an empty string.
                        owner.selectedCategory = feedbackTabBean.category ?:""
                        owner.mDataBinding.showOrderLayout = feedbackTabBean.isShowOrder
                        owner.mDataBinding.orderSelectHint = feedbackTabBean.description
                    }
                }
                owner.tabAdapter.notifyDataSetChanged()
            }
            else -> {
                // Image Grid
                val bean = owner.imageAdapter().getItem(position)
                if (bean.uploadType == 0) {
                    // Add
                    owner.takePhoto?.onPickMultiple(1)
                } else {
                    // View
                    bean.imagePath?.let { imagePath ->
                        XPopup.Builder(owner)
                            .asImageViewer(
                                view.findViewById<ImageView>(R.id.iv_img),
                                File(imagePath),
                                SmartGlideImageLoader()
                            )
                            .isShowSaveButton(false)
                            .show()
                    }
                }
            }
        }
    }
}
