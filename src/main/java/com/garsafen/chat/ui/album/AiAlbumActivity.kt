/*
 * Runs the two-step flow for making an AI album. A ViewPager2 holds the step one and step two
 * fragments, and two tab views above it act as the step indicators. The starting step comes from
 * the "key_step" extra, is reset to 0 when AiParamManger.aiAlbumAgainMake is set, and is passed to
 * the view model. The step two tab starts greyed out with swiping disabled; setStepTwoEnabled
 * unlocks swiping and recolours that tab, and updateTabLayout switches pages and repositions both
 * tabs. AiAlbumObserver instances of types 0, 1 and 2 watch step one's tab change data, face
 * verification and album progress.
 */
package com.garsafen.chat.ui.album

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.dp2px
import com.garsafen.chat.R
import com.garsafen.chat.adapter.ViewPage2Adapter
import com.garsafen.chat.bean.AiAlbumTabBean
import com.garsafen.chat.databinding.ActivityAiAlbumBinding
import com.garsafen.chat.manager.AiParamManger

import unnamed.AiAlbumClickListener
import unnamed.AiAlbumObserver

class AiAlbumActivity : BaseActivity<ActivityAiAlbumBinding, AiAlbumViewModel>() {

    /**
     * Set from the intent in initView. A value of 2 or more unlocks step two, and exactly 2 opens
     * on the second page.
     */
    var currentStep = 0
    /**
     * Together with maxPhotoCount, this only feeds tab two's title in setStepTwoEnabled. For
     * example, 1 and 5 give "补充1-5张照片", while 5 and 5 give "补充5张照片".
     */
    var minPhotoCount = 1
    var maxPhotoCount = 5
    /**
     * Has a private setter, so outside code changes it only through setStepTwoEnabled.
     */
    var stepTwoEnabled: Boolean = false
        private set

    override fun getLayoutId(): Int {
        //设置状态栏深色字体
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_ai_album
    }

    override fun initView() {
        mDataBinding.titleBar.setTitleBarBackgroundColor("#00151822")
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)
        mDataBinding.titleBar.setTitle("制作专属AI写真")
        mDataBinding.titleBar.setBackOnClick(AiAlbumClickListener(this, 0))
        // Defaults to 0 when the extra is absent.
        currentStep = intent.getIntExtra("key_step", 0)
        if (AiParamManger.aiAlbumAgainMake) {
            //再次制作时重置步骤
            currentStep = 0
        }
        mViewModel.setCurrentStep(currentStep)
        mDataBinding.includeTab1.tabView.setOnClickListener(AiAlbumClickListener(this, 1))
        mDataBinding.includeTab2.tabView.setOnClickListener(AiAlbumClickListener(this, 2))
        mDataBinding.viewPager.registerOnPageChangeCallback(AiAlbumTabListener(this))
        val fragmentList: ArrayList<Fragment> = arrayListOf()
        val stepOneFragment = AiAlbumStepOneFragment.getInstance()
        stepOneFragment.tabChangeLiveData.observe(this, AiAlbumObserver(this, 0))
        fragmentList.add(stepOneFragment)
        fragmentList.add(AiAlbumStepTwoFragment.getInstance())
        mViewModel.verifyFaceLivedata.observe(this, AiAlbumObserver(this, 1))
        mDataBinding.viewPager.adapter = ViewPage2Adapter(this, fragmentList)
        // A limit of 2 keeps both step pages alive off screen.
        mDataBinding.viewPager.offscreenPageLimit = 2
        // Swiping stays off until step two is enabled, so pages change only through the tab
        // listeners or updateTabLayout.
        mDataBinding.viewPager.isUserInputEnabled = false
        val tab1 = AiAlbumTabBean(
            "上传1张本人正面照片",
            "五官清晰单人照",
            R.mipmap.icon_ai_album_step1
        )
        val tab2 = AiAlbumTabBean(
            "补充5-20张照片",
            "本人的多角度照片",
            R.mipmap.icon_ai_album_step2_unable
        )
        // Because canClick is set false right here, the greyed styling below is always applied
        // first.
        tab2.canClick = false
        mDataBinding.includeTab1.tvTitle.text = tab1.title
        mDataBinding.includeTab1.tvDescription.text = tab1.description
        mDataBinding.includeTab1.iconTabBg.setImageResource(tab1.tabIconSelectResId)

        mDataBinding.includeTab2.tvTitle.text = tab2.title
        mDataBinding.includeTab2.tvDescription.text = tab2.description
        mDataBinding.includeTab2.iconTabBg.setImageResource(tab2.tabIconSelectResId)
        if (!tab2.canClick) {
            mDataBinding.includeTab2.iconTabBg.setImageResource(R.mipmap.icon_ai_album_step2_unable)
            mDataBinding.includeTab2.tvTitle.setTextColor(Color.parseColor("#BBC2CB"))
            mDataBinding.includeTab2.tvDescription.setTextColor(Color.parseColor("#BBC2CB"))
        }
        // For example, key_step 3 enables step two but leaves the pager on page 0, since only a
        // value of exactly 2 selects page 1.
        stepTwoEnabled = currentStep >= 2
        if (stepTwoEnabled) {
            setStepTwoEnabled(true)
        }
        if (currentStep == 2) {
            //当前在第二步
            mDataBinding.viewPager.currentItem = 1
        }
        mViewModel.aiAlbumProgress.observe(this, AiAlbumObserver(this, 2))
    }

    fun setStepTwoEnabled(enableAble: Boolean) {
        stepTwoEnabled = enableAble
        val tab2 = AiAlbumTabBean(
            "补充5-20张照片",
            "本人的多角度照片",
            R.mipmap.icon_ai_album_step2_unable
        )
        // Swiping follows the flag, so disabling it again also locks the pager.
        mDataBinding.viewPager.isUserInputEnabled = enableAble
        // Rebuilds the title from the current photo counts on every call, replacing the fixed text
        // set in initView.
        mDataBinding.includeTab2.tvTitle.text = if (minPhotoCount == maxPhotoCount) {
            "补充$maxPhotoCount" + "张照片"
        } else {
            "补充$minPhotoCount-$maxPhotoCount" + "张照片"
        }
        if (stepTwoEnabled) {
            mDataBinding.includeTab2.iconTabBg.setImageResource(R.mipmap.icon_ai_album_step2)
            mDataBinding.includeTab2.tvTitle.setTextColor(resources.getColor(R.color.theme_font_color))
            mDataBinding.includeTab2.tvDescription.setTextColor(Color.parseColor("#727D9B"))
        } else {
            mDataBinding.includeTab2.iconTabBg.setImageResource(R.mipmap.icon_ai_album_step2_unable)
            mDataBinding.includeTab2.tvTitle.setTextColor(Color.parseColor("#BBC2CB"))
            mDataBinding.includeTab2.tvDescription.setTextColor(Color.parseColor("#BBC2CB"))
        }
    }


    companion object {

        /**
         * Does nothing when the context is null. The step is passed as "key_step", which initView
         * reads.
         */
        fun start(context: Context?, step: Int) {
            context?.apply {
                val intent = Intent(this, AiAlbumActivity::class.java)
                intent.putExtra("key_step", step)
                startActivity(intent)
            }

        }
    }

    /**
     * Fresh layout params are built on each call, so rules and margins from the previous call are
     * dropped. For index 0, tab one is centred and tab two is pinned right with a -110dp margin
     * that pushes it partly past the edge; index 1 mirrors this. Any other index leaves both tabs
     * with wrap-content params and no rules.
     */
    fun updateTabLayout(index: Int) {
        mDataBinding.viewPager.setCurrentItem(index)
        val layoutParams1 = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        val layoutParams2 = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        when (index) {
            0 -> {
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams2.rightMargin = -110.dp2px()
                layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }

            1 -> {
                layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParams1.leftMargin = -110.dp2px()
                layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
        mDataBinding.includeTab1.tabView.layoutParams = layoutParams1
        mDataBinding.includeTab2.tabView.layoutParams = layoutParams2
    }
}
