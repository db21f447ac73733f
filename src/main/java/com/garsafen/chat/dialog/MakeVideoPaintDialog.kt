/*
 * A bottom-sliding dialog lets the user pick a background music track, set a count within
 * configured bounds and browse a paged list of earlier works, then passes those choices to a
 * caller-supplied callback when the action area is tapped. show() creates the dialog and sets its
 * category, subcategory and callback before showing it. initView() makes sure the music list is
 * filled and then calls setupViews(), which wires the player, both lists and the buttons. One
 * player plays both music previews and work videos, so starting one replaces the other, while
 * playingBgmIndex records which music row the player is tied to.
 */
package com.garsafen.chat.dialog

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.base.dialog.FragmentDialogAnimType
import com.garsafen.chat.R
import com.garsafen.chat.adapter.MakeVideoBgmAdapter
import com.garsafen.chat.adapter.MakeVideoMyWorksAdapter
import com.garsafen.chat.bean.AiWorkBean
import com.garsafen.chat.bean.AudioBean
import com.garsafen.chat.bean.PageInfoBean
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.DialogMakeVideoPaintBinding
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.chat.manager.hasClickMakeVideoRetain
import com.garsafen.chat.manager.hasMakeVideoDialogAndSatisfyRetain
import com.garsafen.chat.manager.makeVideoDialogLiveData
import com.garsafen.chat.manager.onKeyDownLiveData
import com.garsafen.chat.ui.aipaint.AiPaintModel
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.utils.fkervideo.FKerVideoPlayerManager
import com.garsafen.chat.utils.fkervideo.FKerVideoProgressListener
import com.garsafen.chat.view.EmptyView

class MakeVideoPaintDialog : AbstractFragmentDialog<DialogMakeVideoPaintBinding>(false, false) {
    override fun isBackgroundDim(): Boolean = false
    override fun getLayoutId(): Int = R.layout.dialog_make_video_paint
    override fun getAnimType(): FragmentDialogAnimType = FragmentDialogAnimType.BOTTOM_IN
    override fun isUseDataBinding(): Boolean = true

    lateinit var emptyView: EmptyView
    private val aiPaintModel by lazy { AiPaintModel() }
    private val myWorks = mutableListOf<AiWorkBean>()
    val myWorksAdapter by lazy { MakeVideoMyWorksAdapter(myWorks) }
    val pageInfo = PageInfoBean()
    /**
     * Set true before a works request and false when its result arrives, so refresh, load-more and
     * the empty-view retry cannot start a second request while one is in flight.
     */
    var isLoading = false
    /**
     * A refresh waits for its first page; the works observer ends it.
     */
    var pendingFlag = false
    /**
     * Works the works observer leaves out of the list.
     */
    val worksFilter = mutableListOf<AiWorkBean>()

    /**
     * 选择的图片数量
     */
    var selectPicMin: Int = 1
    /**
     * Both bounds are replaced from makeVideoConfig in setupViews when it is present, and are
     * passed to the callback as the two-element array [min, max].
     */
    var selectPicMax: Int = 8

    /**
     * 产品视频数量
     */
    var productNum: Int = 0

    /**
     * These bound productNum in updateProductNum; once the config is read, productNum starts at
     * intervalTimeMin.
     */
    private var intervalTimeMin: Int = 1
    private var intervalTimeMax: Int = 8

    /**
     * Set to the first track's value when the list is shown and to each track's value when it
     * starts playing; it stays empty when there are no tracks.
     */
    var selectedBgmValue: String = ""
    /**
     * Index of the music row the player is tied to, or -1 for none; the player callbacks,
     * stopAudio and the row click handler all read it.
     */
    private var playingBgmIndex: Int = -1
    private lateinit var videoPlayer: FKerVideoPlayerManager

    /**
     * Sent with every works request; for the square category setupViews replaces it with
     * subCategory when one is given.
     */
    private var category = FROM_TYPE_SINGLE
    var subCategory: String? = null

    /**
     * Stays null unless the category is square, and is passed through to getAiPaintMyWorks.
     */
    private var listUrl: String? = null

    /**
     * Only assigned here, so the callback always receives true.
     */
    private var isAutoPlayEnabled = true

    companion object {
        const val FROM_TYPE_SINGLE = "single"
        const val FROM_TYPE_SQUARE = "square"
        const val FROM_TYPE_COUPLE = "couple"

        fun show(
            activity: FragmentActivity?,
            category: String = FROM_TYPE_SINGLE,
            subCategory: String? = null,
            btnSureListener: (MakeVideoPaintDialog, String, Array<Int>, Int, Boolean) -> Unit
        ) {
            // With no usable activity the dialog is never shown and the callback never runs.
            if (activity == null || activity.isFinishing()) {
                return
            }

            val dialog = MakeVideoPaintDialog()
            dialog.category = category
            dialog.subCategory = subCategory
            // These fields are assigned before show() so they are in place when the dialog's views
            // are set up.
            dialog.btnSureListener = btnSureListener
            dialog.show(activity.supportFragmentManager, "userAgreementDialog")
        }
    }

    override fun initView() {
        mDataBinding?.let {
            // 初始化视频播放器
            videoPlayer = FKerVideoPlayerManager(it.videoView)
        }

        // bgmList is taken from the config when the dialog is constructed; if it is empty, the
        // config is fetched and the list refilled before setupViews runs, otherwise setupViews
        // runs at once.
        if (bgmList.isEmpty()) {
            UserInfoManage.getMakeVideoConfig { config ->
                bgmList.clear()
                config?.bgmList?.let {
                    bgmList.addAll(it)
                }
                setupViews()
            }
        } else {
            setupViews()
        }
        // Resetting to false before observing means the observer first receives false rather than
        // a value left from an earlier use.
        makeVideoDialogLiveData.value = false
        makeVideoDialogLiveData.observe(this, MakeVideoPaintObserver(this, 1))
        // True only when the user lacks permission and has not tapped the retain offer, the same
        // test showRetainOrDismiss uses; onDestroyView clears it.
        hasMakeVideoDialogAndSatisfyRetain =
            !GlobalConfig.getInstance.hasMakeVideoPermission() && !hasClickMakeVideoRetain
        onKeyDownLiveData.value = false
        onKeyDownLiveData.observe(this, MakeVideoPaintObserver(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放视频播放器
        videoPlayer.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        hasMakeVideoDialogAndSatisfyRetain = false
    }

    override fun onPause() {
        super.onPause()

        videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()

        videoPlayer.resume()
    }

    private fun goSubscribe() {
        ChatSubscribeActivity.startActivity(
            context,
            104,
            SubscribeEntryEnum.VIDEO
        )
    }

    /**
     * Without permission and without a prior retain click, the retain dialog decides: a true
     * result opens subscription, false dismisses. Otherwise the dialog simply closes.
     */
    fun showRetainOrDismiss() {
        if (!GlobalConfig.getInstance.hasMakeVideoPermission() && !hasClickMakeVideoRetain) {
            RetainDialog.show(
                activity as FragmentActivity,
                "video_make",
            ) {
                if (it) {
                    goSubscribe()
                } else {
                    disMissDialog()
                }
            }
        } else {
            disMissDialog()
        }
    }

    private fun setupViews() {
        mDataBinding?.let {

            if (category == FROM_TYPE_SQUARE) {
                listUrl = "https://api.example/app/v1/video/square/list"
                subCategory?.let {
                    category = it
                }
            }
            // Each works request asks for twelve items per page.
            pageInfo.PAGE_SIZE = 12
            // 初始化视频播放器
            videoPlayer = FKerVideoPlayerManager(it.videoView)
            // start() clears the loading state that playAudio sets on the tracked row; complete()
            // clears that row's playing flag and resets the index to -1.
            videoPlayer.registerProgressListener(object : FKerVideoProgressListener {
                override fun onProgress(position: Int, duration: Int) {
                }

                override fun start() {
                    try {
                        if (playingBgmIndex > -1) {
                            bgmAdapter.setAudioLoading(false)
                            val bgm = bgmAdapter.getItem(playingBgmIndex)
                            bgmAdapter.notifyItemChanged(playingBgmIndex, bgm)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun complete() {
                    try {
                        if (playingBgmIndex > -1) {
                            val bgm = bgmAdapter.getItem(playingBgmIndex)
                            bgm.playing = false
                            bgmAdapter.notifyItemChanged(playingBgmIndex, bgm)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    playingBgmIndex = -1
                }
            })

            GlobalConfig.getInstance.makeVideoConfig?.let { config ->
                selectPicMin = config.selectPicMin
                selectPicMax = config.selectPicMax
                intervalTimeMin = config.intervalTimeMin
                intervalTimeMax = config.intervalTimeMax
                // The count starts at the lower bound, so with intervalTimeMin 2 the text shows
                // "2".
                productNum = intervalTimeMin

                // 更新提示文字
                it.tips = config.sceneSwitchSuggestDesc
            }

            emptyView = EmptyView(requireContext())
            emptyView.registerOnClickListener {
                loadMyWorks()
            }

            // 设置初始产品视频数量
            it.tvProductNum.text = productNum.toString()
            // With the text at the lower bound this takes the equal branch: the minus button is
            // dimmed and nothing else changes. Without a config the count is 0 against a minimum
            // of 1, so it stays 0 and both buttons are left at full opacity.
            updateProductNum(true)

            // 设置关闭按钮
            it.ivClose.setOnClickListener {
                showRetainOrDismiss()
            }

            // 设置操作区域点击事件
            it.flBtn.setOnClickListener {
                // The dialog does not dismiss itself here; the callback receives it and decides.
                btnSureListener(
                    this@MakeVideoPaintDialog,
                    selectedBgmValue,
                    arrayOf(selectPicMin, selectPicMax),
                    productNum,
                    isAutoPlayEnabled
                )
            }

            // The list can be the config's own list, so flags left by an earlier dialog are
            // cleared before the first row is preselected.
            bgmList.forEach {
                it.playing = false
                it.selected = false
            }
            if (bgmList.isNotEmpty()) {

                try {
                    // 设置BGM列表
                    it.rvBgm.layoutManager =
                        LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    it.rvBgm.adapter = bgmAdapter
                    bgmAdapter.getItem(0).run {
                        selected = true
                        selectedBgmValue = value
                    }
                    bgmAdapter.notifyItemChanged(0, bgmAdapter.getItem(0))
                    playingBgmIndex = -1
                    // Tapping the tracked row toggles it, stopping it if it is playing or
                    // replaying it without a prior stop. Any other row stops the current one and
                    // plays the tapped one.
                    bgmAdapter.setOnItemClickListener { adapter, view, position ->
                        if (position == playingBgmIndex) {
                            bgmAdapter.getItem(position).apply {
                                if (playing) {
                                    // 当前音乐正在播放的时候，停止音乐
                                    stopAudio()
                                } else {
                                    // 当前音乐未播放的时候，开始播放音乐 ，并且停止之前的音乐
                                    playAudio(playingBgmIndex, false)
                                }
                                return@setOnItemClickListener
                            }
                        }
                        // 播放音乐
                        playAudio(position)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // 设置我的作品列表
            myWorksAdapter.setEmptyView(emptyView)
            it.recycleView.adapter = myWorksAdapter

            // 设置刷新和加载监听器
            mDataBinding?.let { binding ->
                binding.swipeRefreshLayout.setOnRefreshListener {
                    // Resetting to page 1 makes the result handler clear the list before adding
                    // the new records.
                    pageInfo.page = 1
                    loadMyWorks()
                }

                binding.swipeRefreshLayout.setEnableLoadMore(true)

                binding.swipeRefreshLayout.setOnLoadMoreListener {
                    loadMyWorks()
                }

                // The add button raises the count and the minus button lowers it, both within
                // intervalTimeMin..intervalTimeMax.
                binding.ivAddProductNum.setOnClickListener {
                    updateProductNum(false)
                }

                binding.ivMinusProductNum.setOnClickListener {
                    updateProductNum(true)
                }
            }

            // Positions past the list end are ignored. A tap on the cover container plays the work
            // in the embedded player, and any other clickable view opens the full preview.
            myWorksAdapter.setOnItemClickListener { adapter, view, position ->
                if (position >= myWorks.size) {
                    return@setOnItemClickListener
                }

                val work = myWorks[position]
                if (view.id == R.id.rl_container) {
                    // 点击封面，播放视频
                    playVideo(position)
                } else {
                    UrlDirectPreview.previewVideo(
                        requireContext(),
                        mutableListOf(work.videoPath),
                        0
                    )
                }
            }

            // 加载我的作品
            loadMyWorks()
        }
    }

    private fun loadMyWorks() {
        if (isLoading) {
            return
        }

        isLoading = true
        // The request uses the current page, the category (possibly replaced by subCategory) and
        // listUrl, and each call observes a new result.
        aiPaintModel.getAiPaintMyWorks(pageInfo.page, pageInfo.PAGE_SIZE, category, listUrl)
            .observe(this) {
                mDataBinding?.let { binding ->
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.swipeRefreshLayout.finishLoadMore()
                }
                isLoading = false
                if (it is RequestResult.Success) {
                    if (pageInfo.page == 1) {
                        myWorks.clear()
                    }

                    var isFinish: Boolean? = false

                    it.data.records?.let { records ->
                        isFinish = it.data.isFinish

                        if (records.isNotEmpty()) {
                            myWorks.addAll(records)
                            // The page advances only when records arrive, so a null record list
                            // leaves the page and the isFinish value of false unchanged.
                            pageInfo.page++
                        } else {
                            // An empty page is treated as the end of the list.
                            isFinish = true
                        }
                    }
                    var doNotUpdateEmptyView = true
                    // This is true only when the list has items and isFinish is exactly true, and
                    // in that case load-more ends. Example: 12 records with isFinish false move to
                    // page 2, this is false, the list is not empty, and load-more completes.
                    doNotUpdateEmptyView = !myWorks.isEmpty()
                    if(isFinish != true) {
                        doNotUpdateEmptyView = false
                    }
                    myWorksAdapter.notifyDataSetChanged()
                    if (doNotUpdateEmptyView) {
                        myWorksAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        // Page 1 here means nothing has loaded yet, so the retry tip is shown. An
                        // empty first page reaches this point, shows the tip and marks load-more
                        // as failed.
                        if(pageInfo.page == 1) {
                            if (!emptyView.isAttachedToWindow) {
                                myWorksAdapter.setEmptyView(emptyView)
                            }
                            emptyView.setTips("数据未获取到哦，点此重新获取",true)
                        }
                        if (myWorks.isEmpty()) {
                            myWorksAdapter.loadMoreModule.loadMoreFail()
                        } else {
                            myWorksAdapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                } else {
                    // A failure with a null onError only clears the loading flags and spinners set
                    // above.
                    it.onError?.let { e ->
                        var tips = ExceptionUtil.showException(e)
                        // The error text replaces the list only when nothing has loaded; later
                        // pages just mark load-more as failed.
                        if(pageInfo.page == 1) {
                            emptyView.setTips(tips, true)
                            myWorksAdapter.setEmptyView(emptyView)
                        }
                        myWorksAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
    }

    /**
     * 更新产品视频数量
     */
    private fun updateProductNum(isMinusBtn: Boolean) {
        // The count is parsed back from the text view, which setupViews and this method write from
        // productNum. Example with bounds 1..8: plus at 7 gives 8, dims plus and restores minus;
        // plus at 8 leaves 8; minus at 1 dims minus and returns without rewriting the text.
        mDataBinding?.let {

            productNum = it.tvProductNum.text.toString().toInt()
            //减小到最小值
            if (isMinusBtn) {
                if (productNum == intervalTimeMin) {
                    it.ivMinusProductNum.alpha = 0.5f
                    return@let
                } else if (productNum > intervalTimeMin) {
                    productNum--
                }
            } else { //增加
                if (productNum < intervalTimeMax) {
                    productNum++
                }
            }


            it.tvProductNum.text = productNum.toString()

            // 更新按钮状态
            if (productNum == intervalTimeMin) {
                it.ivMinusProductNum.alpha = 0.5f
            } else {
                it.ivMinusProductNum.alpha = 1.0f
            }

            if (productNum == intervalTimeMax) {
                it.ivAddProductNum.alpha = 0.5f
            } else {
                it.ivAddProductNum.alpha = 1.0f
            }
        }
    }

    /**
     * A no-op default that show() replaces.
     */
    var btnSureListener: (MakeVideoPaintDialog, String, Array<Int>, Int, Boolean) -> Unit =
        { _, _, _, _, _ -> }
    /**
     * Built when the dialog is constructed, from the config's list when there is one, otherwise
     * from a new empty list.
     */
    private val bgmList: MutableList<AudioBean> =
        GlobalConfig.getInstance.makeVideoConfig?.bgmList ?: ArrayList()
    /**
     * The adapter is created lazily over the same list, so a refill done in initView is visible
     * when setupViews first uses it.
     */
    private val bgmAdapter by lazy {
        MakeVideoBgmAdapter(bgmList)
    }

    /**
     * 停止音频
     */
    private fun stopAudio() {
        // Clears the playing flag of the tracked row and stops the player. The index is reset to
        // -1 even if either step throws.
        try {
            if (playingBgmIndex > -1) {
                val bgm = bgmAdapter.getItem(playingBgmIndex)
                bgm.playing = false
                bgmAdapter.notifyItemChanged(playingBgmIndex, bgm)
            }
            // 停止播放
            videoPlayer.stop()
        }catch (e:Exception){
            e.printStackTrace()
        }
        playingBgmIndex = -1
    }

    /**
     * 播放音频
     */
    private fun playAudio(position: Int, needStopFirst: Boolean = true) {
        // Replaying the tracked row passes false, because stopAudio would reset the index that is
        // about to be reused.
        if (needStopFirst) {
            // 停止当前播放
            stopAudio()
        }
        try {
            // 设置当前播放项
            playingBgmIndex = position
            // The index is set before the lookup, so if getItem throws, playingBgmIndex still
            // points at the tapped position.
            val bean:AudioBean   = bgmAdapter.getItem(position)
            // 更新当前选中的BGM值
            selectedBgmValue = bean.value
            // 更新UI
            bgmAdapter.getItem(position).apply {
                playing = true
                bgmAdapter.notifyItemChanged(position, this)
            }
            // 开始播放
            bgmAdapter.setAudioLoading(true)
            // Loading stays on until the player's start() callback clears it for the tracked row.
            videoPlayer.setVideoPath(bean.audioUrl)
            videoPlayer.start()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * This uses the same player as the music previews, so a playing track is replaced. A work with
     * no videoPath is skipped.
     */
    private fun playVideo(position: Int) {
        // 获取视频URL
        val videoUrl = myWorks[position].videoPath ?: return

        // 播放视频
        videoPlayer.setVideoPath(videoUrl)
        videoPlayer.start()

    }
}
