/*
 * One category's course list. getInstance puts the category into the arguments, and
 * onFragmentFirstVisible copies it into the view model before the first load. courseListLiveData
 * has two observers: MultiTypeObserver, and a local one that turns later loads into refreshes and
 * sets the empty-view tip. One CourseListener serves both item clicks and pull-to-refresh.
 * isLoggedIn is the login gate.
 */
package com.garsafen.chat.ui.course

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.PhoneLoginActivity
import com.garsafen.chat.R
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.FragmentCourseBinding
import com.garsafen.chat.view.EmptyView
import unnamed.ChildClickDispatcher
import unnamed.CourseListener
import unnamed.MultiTypeObserver

/**
 * 一个分类的课程列表：点课程观看（要先登录），可复制课程地址
 */
class CourseFragment : BaseLazyFragment<FragmentCourseBinding, CourseViewModel>() {

    val mAdapter = CourseAdapter()
    lateinit var mEmptyView: EmptyView

    /**
     * 首次加载为 false，之后下拉为 true
     */
    var isRefresh = false

    override fun getLayoutId(): Int = R.layout.fragment_course

    override fun onFragmentFirstVisible() {
        // A missing argument leaves the category as "".
        mViewModel.category = arguments?.getString(KEY_CATEGORY) ?: ""
        mEmptyView = EmptyView(requireContext())
        // A tap on the empty view shows loading and repeats the load with the current isRefresh.
        mEmptyView.registerOnClickListener {
            mEmptyView.showLoading()
            mViewModel.getCourseList(isRefresh)
        }
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mDataBinding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(mEmptyView)
        // The same listener object handles item clicks and pull-to-refresh.
        val listener = CourseListener(this, 0)
        mAdapter.setOnItemClickListener(listener)
        mAdapter.setOnItemChildClickListener(ChildClickDispatcher(this))
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(listener)
        mViewModel.courseListLiveData.observe(this, MultiTypeObserver(this))
        mViewModel.courseListLiveData.observe(this) {
            // After the first response, success or failure, every later load is sent as a refresh.
            isRefresh = true
            if (mAdapter.data.isEmpty()) {
                // Only when the adapter shows nothing: null means the request failed (retry tip),
                // and an empty list means the category has no courses.
                mEmptyView.setTips(if (it == null) "网络异常，点击重试" else "暂无课程", true)
            }
        }
        mViewModel.getCourseList(isRefresh)
    }

    /**
     * 看课程要先用手机号登录，没登录时去登录
     */
    fun isLoggedIn(): Boolean {
        // A non-empty mobile counts as logged in; with no user at all the login page opens.
        if (!GlobalConfig.getInstance.userBean?.mobile.isNullOrEmpty()) {
            return true
        }
        ToastUtils.showShort("请先登录")
        PhoneLoginActivity.start(context)
        return false
    }

    companion object {
        private const val KEY_CATEGORY = "key_category"

        fun getInstance(category: String?): CourseFragment {
            val fragment = CourseFragment()
            // The category is kept in the arguments, which Android restores when it recreates the
            // fragment.
            fragment.arguments = Bundle().apply { putString(KEY_CATEGORY, category) }
            return fragment
        }
    }
}
