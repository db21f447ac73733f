/*
 * Connects a CourseFragment's swipe refresh and item taps. A refresh asks the view model for the
 * course list. A tap by a logged-in user opens the course URL, with a toast shown when the URL is
 * blank.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.bean.CourseBean
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.ui.course.CourseFragment

class CourseListener(private val fragment: CourseFragment, mode: Int) : SwipeRefreshLayout.OnRefreshListener,OnItemClickListener {
    override fun onRefresh() {
        fragment.mViewModel.getCourseList(fragment.isRefresh)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // When the user is not logged in, the tap does nothing at all.
        if (fragment.isLoggedIn()) {
            val bean = adapter.getItem(position) as CourseBean
            val url = bean.url
            if (url.isNullOrBlank()) {
                ToastUtils.showShort("播放地址有误")
            } else {
                TrackUtil.onEvent(fragment.context, "qianyan_vip", "course_url_open")
                // URLs containing this host go to an outside app through an ACTION_VIEW intent.
                // All other URLs open in WebViewActivity, titled with the bean's title or the
                // fallback text.
                if (url.contains("pan.baidu.com")) {
                    val uri = Uri.parse(url)
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } else {
                    WebViewActivity.start(fragment.context, bean.title ?: "精品课程", url)
                }
            }
        }
    }
}
