/*
 * Text-to-video tutorial list built on CourseAdapter and CourseViewModel.getTextToVideoList, with
 * the same empty-view, refresh and unlock-bar handling as the course pages. Row taps open the url
 * in WebViewActivity here instead of going through a login check. Copy taps go to
 * ChildClickDispatcher. The unlock bar follows hasCoursePermission on every resume.
 */
package com.garsafen.chat.ui.course

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityCourseTextToVideoBinding
import com.garsafen.chat.ui.WebViewActivity
import com.garsafen.chat.view.EmptyView
import unnamed.ChildClickDispatcher
import unnamed.ClickDispatcher
import unnamed.MultiTypeObserver

/**
 * 文生视频教程：点教程观看，可复制地址；没有课程权益时底部提示开通会员解锁
 */
class CourseTextToImageActivity : BaseActivity<ActivityCourseTextToVideoBinding, CourseViewModel>() {

    val mAdapter = CourseAdapter()
    lateinit var mEmptyView: EmptyView

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_course_text_to_video
    }

    override fun initView() {
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)
        mDataBinding.titleBar.setTitle("文生视频教程")
        mDataBinding.flUnlockVip.setOnClickListener(ClickDispatcher(this))
        mEmptyView = EmptyView(this)
        mEmptyView.registerOnClickListener {
            mEmptyView.showLoading()
            // A retry from the empty view reloads the whole list; there is no paging.
            mViewModel.getTextToVideoList()
        }
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(mEmptyView)
        mAdapter.setOnItemChildClickListener(ChildClickDispatcher(this))
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.getItem(position)
            val url = bean.url
            // A null or blank url (a locked row) only shows a toast.
            if (url.isNullOrBlank()) {
                ToastUtils.showShort("播放地址有误")
            } else {
                TrackUtil.onEvent(this, "qianyan_vip", "course_url_open")
                // A missing title falls back to the page title.
                WebViewActivity.start(this, bean.title ?: "文生视频教程", url)
            }
        }
        mDataBinding.swipeRefreshLayout.setOnRefreshListener { mViewModel.getTextToVideoList() }
        mViewModel.courseListLiveData.observe(this, MultiTypeObserver(this))
        // Runs after MultiTypeObserver on each result; null means a failure, and an empty list
        // means no tutorials.
        mViewModel.courseListLiveData.observe(this) {
            if (mAdapter.data.isEmpty()) {
                mEmptyView.setTips(if (it == null) "网络异常，点击重试" else "暂无教程", true)
            }
        }
        mViewModel.getTextToVideoList()
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so the bar hides after returning from a purchase.
        mDataBinding.flUnlockVip.visibility = if (hasCoursePermission()) View.GONE else View.VISIBLE
    }
}
