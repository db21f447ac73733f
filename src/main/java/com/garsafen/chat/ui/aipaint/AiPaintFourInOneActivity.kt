/*
 * Shows a four-in-one paint grid and lets the user pick one quadrant to upscale into a single
 * image. Parameters arrive as an AiPaintParamsBean extra. Without a thumbnail URL, initView starts
 * the four-in-one job through the view model and observes its progress events. With one, it shows
 * the existing grid with the first quadrant preselected. buildSelectButtons redraws the quadrant
 * buttons from selectedIndex, and the create button sends that choice with sampleMode, checking
 * the paint count first; mViewModel.generating decides whether quadrants can be clicked.
 */
package com.garsafen.chat.ui.aipaint

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.dp2px
import com.garsafen.base.utils.getScreenWidth
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiPaintParamsBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivityAiPaintFoueInOneBinding
import com.garsafen.chat.manager.AiPaintWaitTimesManager
import com.garsafen.chat.manager.hasMakeVideoDialogAndSatisfyRetain
import com.garsafen.chat.manager.onKeyDownLiveData
import com.garsafen.chat.utils.AiPaintToastUtils
import com.garsafen.chat.view.CommonLoadingView

import unnamed.DimensionUtils

class AiPaintFourInOneActivity : BaseActivity<ActivityAiPaintFoueInOneBinding, AiPaintViewModel>() {

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_ai_paint_foue_in_one
    }

    /**
     * Highest progress shown for the running four-in-one job; type 2 events only move it upward.
     */
    @JvmField var progress: Int = 0
    var prompt: String? = null
    private var styleId : Int = 0
    var imageId: String? = null
    private var referenceImageUrl : String?= null
    val loadingView: CommonLoadingView = CommonLoadingView()
    var ratioWidth  = 0
    var ratioHeight = 0
    var fourInOneExpendIntegral = 0
    var drawSingleExpendIntegral = 0
    private var thumbnailUrl : String?= null
    /**
     * Quadrant chosen for upscaling, 0 to 3; -1 means none, which makes the create button show a
     * hint instead of generating.
     */
    var selectedIndex = -1
    /**
     * Upscale mode sent with the single-image request, upsample1 to upsample4 for quadrants 0 to
     * 3.
     */
    var sampleMode : String?= null
    private var fromType : Int = 0

    override fun initView() {
        mDataBinding.titleBar.apply {
            setTitleBarBackgroundColor("#00151822")
            setTitleTextColor(R.color.theme_font_color)
            setTitle("MJ绘画")

            setBackOnClick {
                finish()
            }
        }
        fromType = intent.getIntExtra("key_from_type", 0)
        mDataBinding.vm = mViewModel
        mViewModel.makePaintType = "couple"
        when (val param = intent.getSerializableExtra("bundle_key_ai_paint_param")) {
            is AiPaintParamsBean -> {
                prompt = param.prompt
                styleId = param.styleId
                ratioWidth = param.ratioWidth
                ratioHeight = param.ratioHeight
                thumbnailUrl = param.thumbnailUrl
                val imgSourceUrl = param.imgSourceUrl
                imageId = param.imageId
                referenceImageUrl = param.referenceImageUrl
            }
        }
        fourInOneExpendIntegral = GlobalConfig.getInstance.aiPaintFourInOneExpendIntegral()
        drawSingleExpendIntegral = GlobalConfig.getInstance.aiPaintDrawSingleExpendIntegral()
        // An empty thumbnail means no grid exists yet, so generation starts right away; otherwise
        // the stored grid is loaded and the single-image cost is shown.
        if (thumbnailUrl.isNullOrEmpty()) {
            mViewModel.generating = false
            startGenerate()
            mDataBinding.createBtnText = "重新生成"
            mDataBinding.spendText = "(消耗${fourInOneExpendIntegral}积分）"
        } else {
            mViewModel.generating = false
            // Preselecting index 0 makes buildSelectButtons set sampleMode to upsample1.
            selectedIndex = 0
            updateImageSize()
            mDataBinding.createBtnText = "生成单张图"
            mDataBinding.spendText = "(消耗${drawSingleExpendIntegral}积分）"
            Glide.with(this).load(thumbnailUrl).into(mDataBinding.ivFourInOne)
        }
        buildSelectButtons()
        mDataBinding.aiCreateBtn.setOnClickListener {
            if (selectedIndex == -1) {
                ToastUtils.showShort("请选择一张图片进行预览")
            } else {
                val aiPaintCount = getAiPaintCount()
                // The threshold is the four-in-one cost plus the single cost, e.g. costs 20 and 10
                // need at least 30 points, while success deducts only drawSingleExpendIntegral.
                if (aiPaintCount < fourInOneExpendIntegral + drawSingleExpendIntegral) {
                    // A result of 0 goes ahead with generation; any other value opens the recharge
                    // screen.
                    MakePaintStrengthen(this, fourInOneExpendIntegral + drawSingleExpendIntegral) {
                        if (it == 0) {
                            mViewModel.generating = true
                            val mutableLiveData = mViewModel.generateSingleImage(prompt?:"", styleId, ratioWidth, ratioHeight, sampleMode, referenceImageUrl)
                            mutableLiveData.observe(this) { event ->
                                when{
                                    // Type 0 means the request was accepted: the local count drops
                                    // by the single-image cost, the job id goes to
                                    // AiPaintWaitTimesManager and the screen closes; types 1 and 3
                                    // only clear the generating flag.
                                    event.getType() == 0 -> {
                                        GlobalConfig.getInstance.addPaintCount(-drawSingleExpendIntegral)
                                        AiPaintWaitTimesManager.addDrawSingle()
                                        AiPaintWaitTimesManager.waitAiPaintImage(event.o.id)
                                        finish()
                                    }
                                    event.getType() == 1 || event.getType() == 3 ->{
                                        mViewModel.generating = false
                                    }
                                }
                            }
                        } else {
                            AiPaintRechargeActivity.start(this)
                        }
                    }.build()
                } else {
                    // Enough points: the same request and event handling as the branch above,
                    // without the dialog.
                    mViewModel.generating = true
                    val mutableLiveData = mViewModel.generateSingleImage(prompt?:"", styleId, ratioWidth, ratioHeight, sampleMode, referenceImageUrl)
                    mutableLiveData.observe(this) { event ->
                        when{
                            event.getType() == 0 -> {
                                GlobalConfig.getInstance.addPaintCount(-drawSingleExpendIntegral)
                                AiPaintWaitTimesManager.addDrawSingle()
                                AiPaintWaitTimesManager.waitAiPaintImage(event.o.id)
                                finish()
                            }
                            event.getType() == 1 || event.getType() == 3 ->{
                                mViewModel.generating = false
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the cached user's paint count, or 0 if there is no user or no count.
     */
    fun getAiPaintCount() : Int {
        return GlobalConfig.getInstance.userBean?.aiPaintCount?: 0
    }

    /**
     * Rebuilds all four quadrant buttons from scratch, two per row, so it runs again after each
     * selection to redraw the highlight.
     */
    fun buildSelectButtons() {
        val titles = listOf("左上放大", "右上放大", "左下放大", "右下放大")
        mDataBinding.llFourInOneSelect.removeAllViews()
        val row2d = ArrayList<TextView>()
        var rowIndex = 0
        // The preselected first quadrant gets no click, so its mode is set here.
        if (selectedIndex == 0) {
            sampleMode = "upsample1"
        }
        for ((index, title) in titles.withIndex()) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_ai_paint_four_in_one_select, null) as TextView
            view.tag = index
            row2d.add(view)
            // A row is flushed when two views are collected or the last title is reached; with
            // four titles that happens at indexes 1 and 3.
            if (row2d.size % 2 == 0 || index == titles.size - 1) {
                val layout = LinearLayout(this)
                layout.orientation = LinearLayout.HORIZONTAL
                for ((subIndex, subView) in row2d.withIndex()) {
                    val indexTag = subView.tag as Int
                    subView.text = titles[indexTag]
                    // Zero width with weight 1 splits each row evenly between its buttons.
                    val params = LinearLayout.LayoutParams(0, 48.dp2px(), 1f)
                    if (selectedIndex == indexTag) {
                        subView.setBackgroundResource(R.drawable.theme_ripple_submit_bg)
                        subView.setTextColor(Color.WHITE)
                    } else {
                        subView.setBackgroundResource(R.drawable.shape_ai_paine_four_in_one_select_bg)
                        subView.setTextColor(Color.parseColor("#616B89"))
                    }
                    if (subIndex > 0) {
                        params.leftMargin = 12.dp2px()
                    }
                    subView.layoutParams = params
                    // While generating, buttons get no click listener and are drawn dimmed.
                    if (!mViewModel.generating) {
                        subView.setOnClickListener { subView ->
                            selectedIndex = subView.tag as Int
                            buildSelectButtons()
                            // The mode is set after the rebuild, which only sets it for index 0;
                            // picking index 2 ends with upsample3.
                            sampleMode = "upsample%d".format(selectedIndex + 1)
                        }
                    } else {
                        subView.setTextColor(resources.getColor(R.color.theme_font_color_alpha30))
                    }
                    layout.addView(subView)
                }
                row2d.clear()
                mDataBinding.llFourInOneSelect.addView(layout)
                // The row's layoutParams exist only after addView, so the second row's top margin
                // is applied afterward.
                if (rowIndex > 0) {
                    val params = layout.layoutParams as LinearLayout.LayoutParams
                    params.topMargin = 12.dp2px()
                    layout.layoutParams = params
                }
                rowIndex++
            }
        }
    }

    fun showViewWorksToast() {
        // Shown only for the default from type while a job runs; any non-zero fromType, such as
        // FROM_TYPE_MY_WORKS, skips it.
        if (fromType == 0 && mViewModel.generating) {
            AiPaintToastUtils.showShort("您可以在【我的作品】页面查看进行中和已完成的作品哦")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the shared retain flag is set, the back press is consumed and reported through
            // onKeyDownLiveData instead of closing the screen.
            if (hasMakeVideoDialogAndSatisfyRetain) {
                onKeyDownLiveData.postValue(true)
                return true
            }
            showViewWorksToast()
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun hideLoading() {
        loadingView.cancel()
        mDataBinding.ivLoading.visibility = View.GONE
    }

    fun updateWorksHint(progress: Int) {
        mDataBinding.tvWorksHint.text = Html.fromHtml("<font color='#9EA7BC'>正在生成您的作品，</font><font color='#59DEF3'>已完成" + progress + "%</font>")
    }

    /**
     * Generation is marked as running before the buttons are built in initView, so they come out
     * dimmed; progress restarts at 0.
     */
    fun startGenerate() {
        updateImageSize()
        updateWorksHint(0)
        loadingView.startAnim(this, mDataBinding.ivLoading)
        mDataBinding.ivLoading.visibility = View.VISIBLE
        mViewModel.generating = true
        AiPaintWaitTimesManager.addFourInOne()
        progress = 0
        val mutableLiveData = mViewModel.generateFourInOneImage(prompt?:"", styleId, ratioWidth, ratioHeight, referenceImageUrl)
        mutableLiveData.observe(this) { event ->
            when {
                // Type 0 reports progress; at 100 or more the animation stops and the screen
                // closes.
                event.getType() == 0 -> {
                    updateWorksHint(event.progress?:0)
                    if (event.progress?:0 >= 100) {
                        ToastUtils.showShort("图片合成中")
                        hideLoading()
                        updateWorksHint(100)
                        finish()
                    }
                }
                // Type 1 is failure: the hint resets, a toast is shown and the screen closes.
                event.getType() == 1 -> {
                    hideLoading()
                    updateWorksHint(0)
                    ToastUtils.showShort("图片生成失败")
                    finish()
                }
                // Type 2 updates progress and stops the animation at 100 but leaves the screen
                // open.
                event.getType() == 2 -> {
                    updateWorksHint(event.progress?:0)
                    if (progress ?: 0 < event.progress?:0) {
                        progress = event.progress?:0
                        updateWorksHint(progress)
                    }
                    if (event.progress?:0 >= 100) {
                        hideLoading()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Width starts from DimensionUtils.computeOffset of the screen width and height from 417dp; a
     * wide ratio keeps the width and scales the height, a tall one keeps the height and scales the
     * width, e.g. 3:4 gives width = 417dp × 3 / 4 in integer maths.
     */
    private fun updateImageSize() {
        var width = DimensionUtils.computeOffset(16, 2, getScreenWidth())
        var height = 417.dp2px()
        if (ratioWidth == ratioHeight) {
            height = width
        } else if (ratioWidth > ratioHeight) {
            height = width * ratioHeight / ratioWidth
        } else {
            width = height * ratioWidth / ratioHeight
        }
        val layoutParams = mDataBinding.ivFourInOne.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        mDataBinding.ivFourInOne.layoutParams = layoutParams
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the loading animation if the screen closes while a job is still running.
        loadingView.cancel()
    }

    companion object {

        const val FROM_TYPE_MY_WORKS = 101

        /**
         * A null context is ignored by the safe call; fromType defaults to 0, which enables the
         * back-press hint.
         */
        fun start(context: Context?, params: AiPaintParamsBean, fromType : Int = 0) {
            context?.startActivity(
                Intent(context, AiPaintFourInOneActivity::class.java).apply {
                    putExtra("bundle_key_ai_paint_param", params)
                    putExtra("key_from_type", fromType)
                }
            )
        }
    }
}
