/*
 * SD-model painting. The user writes a prompt, picks a style from category tabs, picks an aspect
 * ratio, and then starts generation. Category pages are created once from the SD model config, and
 * a style picked on a page comes back through selectStyle, which stores its id and reloads
 * suggested words. create checks the prompt and the point balance, then passes prompt, style and
 * width/height in an AiPaintParamsBean to the single-image screen.
 */
package com.garsafen.chat.ui.aipaint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.R
import com.garsafen.chat.adapter.ChatPageAdapter
import com.garsafen.chat.bean.AiPaintParamsBean
import com.garsafen.chat.bean.AiPaintStyleBean
import com.garsafen.chat.bean.RatioBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.FragmentAiPaintSdModelBinding
import unnamed.RatioSelectClickListener

/**
 * SD绘画：输入画面描述，按分类选风格，选比例，生成图片
 */
class AiPaintSDFragment : BaseLazyFragment<FragmentAiPaintSdModelBinding, AiPaintViewModel>() {

    /**
     * width and height are passed unchanged into the params. The 1 by 1 default matches the first
     * ratio entry, and selectedIndex 0 marks that entry as selected.
     */
    var width = 1
    var height = 1
    var selectedIndex = 0
    /**
     * Stays 0 until selectStyle is called, and 0 is what the word request and create send until
     * then.
     */
    private var styleId = 0
    private val ratioList = listOf(
        RatioBean().apply { width = 1; height = 1 },
        RatioBean().apply { width = 3; height = 4 },
        RatioBean().apply { width = 4; height = 3 },
        RatioBean().apply { width = 9; height = 16 }
    )

    companion object {
        fun getInstance(): Fragment {
            return AiPaintSDFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ai_paint_sd_model
    }

    override fun onFragmentFirstVisible() {
        mViewModel.getSdModelConfig().observe(this) { categories ->
            if (categories.isNullOrEmpty() || mDataBinding.viewPageStyle.adapter != null) return@observe
            val fragments = ArrayList<Fragment>(categories.map { AiPaintSdModelStyleFragment.getInstance(it) })
            // Only the visible category page is resumed under
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
            mDataBinding.viewPageStyle.adapter = ChatPageAdapter(
                childFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                fragments,
                categories.toTypedArray()
            )
            mDataBinding.tabLayoutStyle.setupWithViewPager(mDataBinding.viewPageStyle)
        }
        updateRatioList(ratioList)
        mDataBinding.tvRandomInput.setOnClickListener { loadDescriptionWords() }
        mDataBinding.aiCreateBtn.setOnClickListener {
            if (!checkAntiShake(it.id)) {
                create()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The cost text is refreshed on every resume. It uses the same four-in-one price that
        // create checks.
        mDataBinding.tvSpend.text = getString(R.string.str_ai_paint_expend_integral, GlobalConfig.getInstance.aiPaintFourInOneExpendIntegral())
    }

    /**
     * The style chosen in the category page shown.
     */
    fun selectStyle(style: AiPaintStyleBean) {
        styleId = style.id
        // Choosing a style replaces the suggested words with those for the new style.
        loadDescriptionWords()
    }

    /**
     * Redraws the ratio options with selectedIndex marked and attaches a RatioSelectClickListener
     * to each one.
     */
    fun updateRatioList(ratioList: List<RatioBean>) {
        showRatioOptions(mDataBinding.llPicSizeOptions, ratioList, selectedIndex) { ratioBean, index ->
            RatioSelectClickListener(this, ratioBean, index, ratioList)
        }
    }

    private fun loadDescriptionWords() {
        // The random-words button and style selection both call this with the current styleId;
        // each call observes a new LiveData.
        mViewModel.getStyleDescriptionWords(styleId, true).observe(this) { words ->
            showDescriptionWords(mDataBinding.llTipWord, words, mDataBinding.etStyleDescription)
        }
    }

    private fun create() {
        val prompt = mDataBinding.etStyleDescription.text.toString().trim()
        // An empty prompt is rejected before the balance check, so the user never sees the points
        // message for a blank prompt.
        if (prompt.isEmpty()) {
            ToastUtils.showShort("请输入画面描述")
            return
        }
        if (GlobalConfig.getInstance.aiPaintAccountIntegral() < GlobalConfig.getInstance.aiPaintFourInOneExpendIntegral()) {
            ToastUtils.showShort(getString(R.string.str_ai_paint_account_integral_not_enough))
            return
        }
        TrackUtil.onEvent(requireContext(), "qianyan_paint", "paint_sd_write")
        // The three trailing params fields are left null for SD generation.
        AiPaintSdModelSingleImageActivity.start(requireContext(), AiPaintParamsBean(prompt, styleId, width, height, null, null, null))
    }
}
