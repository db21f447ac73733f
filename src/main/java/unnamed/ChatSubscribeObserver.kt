/*
 * Advances a category pager when the observed value changes. The value is taken as the current
 * index, and the pager, the adapter's selection and the category list scroll are kept in step.
 */
package unnamed

import androidx.lifecycle.Observer
import com.garsafen.chat.adapter.SubscribeVideoCategoryAdapter
import com.garsafen.chat.databinding.ActivityChatSubscribeBinding
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity

// 切换到下一个分类, 超出末尾时回到第一个
class ChatSubscribeObserver : Observer<Any?> {

    private var list: List<*>
    private var activity: ChatSubscribeActivity
    private var adapter: SubscribeVideoCategoryAdapter
    
    constructor(list: List<*>, activity: ChatSubscribeActivity, adapter: SubscribeVideoCategoryAdapter) {
        this.list = list
        this.activity = activity
        this.adapter = adapter
    }
    
    override fun onChanged(it: Any?) {
        var activity = activity
        var list = list
        var adapter = adapter
        // A null or non-Int value fails this cast. Example: with 3 categories, 2 yields 3, which
        // is out of range, so the selection wraps to 0.
        val position = it as Int + 1
        // The wrap-around jump to 0 passes false to skip the page animation; forward steps use
        // setCurrentItem's default.
        if (position >= list.size) {
            (activity.mDataBinding as ActivityChatSubscribeBinding).viewPager2PlayController.setCurrentItem(
                0,
                false
            )
            adapter.setSelectedPosition(0)
            activity.mDataBinding.recycleViewVideoCategory.smoothScrollToPosition(0)
        } else {
            activity.mDataBinding.viewPager2PlayController.setCurrentItem(position)
            adapter.setSelectedPosition(position)
            activity.mDataBinding.recycleViewVideoCategory.smoothScrollToPosition(position)
        }
    }
}
