/*
 * Lists the user's album jobs and polls while any of them is still being made. onResume marks the
 * page active and loads. Each result schedules refreshRunnable on the RecyclerView after
 * REFRESH_INTERVAL, but only while the page is resumed and some item has mWorksType 0, and onPause
 * cancels it, so polling runs only while the page is visible. A child click on an item that has
 * album URLs opens the detail page with them.
 */
package com.garsafen.chat.ui.album

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiAlbumBean
import com.garsafen.chat.bean.AiAlbumWorksMakingBean
import com.garsafen.chat.databinding.ActivityAiAlbumMyWorksStatusBinding
import com.garsafen.chat.view.EmptyView
import unnamed.ClickDispatcher
import unnamed.MultiTypeObserver

/**
 * 写真制作进度：制作中的模板隔几秒刷新一次，做好的写真可以查看；可以再次制作
 */
class AiAlbumMyWorksStatusActivity : BaseActivity<ActivityAiAlbumMyWorksStatusBinding, AiAlbumViewModel>() {

    /**
     * The adapter is built on this list, so the checks in loadData read the same rows the adapter
     * shows.
     */
    val mWorksList = arrayListOf<AiAlbumWorksMakingBean>()
    val mAdapter by lazy { AiAlbumWorksMakingAdapter(mWorksList) }
    lateinit var mEmptyView: EmptyView
    /**
     * Set by loadData; while true, calls from the timer, retry or onResume return at once.
     */
    var mIsLoading = false
    private var resumed = false
    /**
     * Kept as one object so that removeCallbacks cancels exactly what postDelayed scheduled.
     */
    private val refreshRunnable = Runnable { loadData() }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_ai_album_my_works_status
    }

    override fun initView() {
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)
        mDataBinding.titleBar.setTitle("我的AI写真")
        mEmptyView = EmptyView(this)
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(mEmptyView)
        mEmptyView.registerOnClickListener {
            mEmptyView.showLoading()
            loadData()
        }
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val urls = mWorksList.getOrNull(position)?.albumUrls
            if (!urls.isNullOrEmpty()) {
                TrackUtil.onEvent(this, "qianyan_portrait", "portrait_myworks")
                // The detail bean is built here: id 0, a fixed title, the first URL as cover, and
                // all URLs copied in.
                val albumBean = AiAlbumBean(0, "我的AI写真", urls[0])
                albumBean.imageUrls = ArrayList(urls)
                AiAlbumMyWorkDetailActivity.start(this, albumBean)
            }
        }
        mDataBinding.tvAgain.setOnClickListener(ClickDispatcher(this))
    }

    override fun onResume() {
        super.onResume()
        // Set before loadData so the result handler may schedule the next refresh.
        resumed = true
        loadData()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // Cancels a pending refresh; a result that arrives later sees resumed as false and does
        // not schedule again.
        mDataBinding.recyclerView.removeCallbacks(refreshRunnable)
    }

    fun loadData() {
        if (mIsLoading) return
        mIsLoading = true
        val data = mViewModel.getMyWorksMakeStatus()
        data.observe(this, MultiTypeObserver(this))
        data.observe(this) { status ->
            if (mWorksList.isEmpty()) {
                mEmptyView.setTips(if (status == null) "加载失败，点击重试" else "还没有写真，点下面再次制作", true)
            }
            // 还有制作中的模板就过一会儿再查
            mDataBinding.recyclerView.removeCallbacks(refreshRunnable)
            if (resumed && mWorksList.any { it.mWorksType == 0 }) {
                mDataBinding.recyclerView.postDelayed(refreshRunnable, REFRESH_INTERVAL)
            }
        }
    }

    companion object {
        /**
         * 还有制作中的模板时，隔这么久再查一次
         */
        private const val REFRESH_INTERVAL = 3000L

        fun start(context: Context?) {
            context?.startActivity(Intent(context, AiAlbumMyWorksStatusActivity::class.java))
        }
    }
}
