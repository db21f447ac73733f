/*
 * Collects a prompt, a style and a ratio for a four-in-one drawing. On first show it loads the
 * style and ratio config. Picking a style, or tapping the random button, fetches new suggestion
 * words for the current style. create checks the prompt and the points balance, then opens
 * AiPaintFourInOneActivity with the parameters. The two internal top-level functions build the
 * ratio row and the word row, and other screens in the package can use them too.
 */
package com.garsafen.chat.ui.aipaint

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.utils.dp2px
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiPaintParamsBean
import com.garsafen.chat.bean.RatioBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.FragmentAiPaintWordsToImageBinding
import unnamed.RatioSelectClickListener

/**
 * MJ绘画：输入画面描述，选风格和比例，生成四合一图片
 */
class AiPaintMJFragment : BaseLazyFragment<FragmentAiPaintWordsToImageBinding, AiPaintViewModel>() {

    /**
     * The ratio is 1:1 until the config arrives; then the first ratio's width and height replace
     * it.
     */
    var width = 1
    var height = 1
    /**
     * Index of the marked ratio. It is reset to 0 on each config answer, and updateRatioList reads
     * it.
     */
    var selectedIndex = 0
    /**
     * Stays 0 until a style is picked; create sends whatever value it holds.
     */
    private var styleId = 0

    companion object {
        fun getInstance(): Fragment {
            return AiPaintMJFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ai_paint_words_to_image
    }

    override fun onFragmentFirstVisible() {
        mDataBinding.svStyleOption.onStyleSelected = { style ->
            styleId = style.id
            loadDescriptionWords()
        }
        // A failed request posts null, which leaves both styles and ratios as they were.
        mViewModel.getWordCreateImageConfig().observe(this) { config ->
            config?.styles?.let { mDataBinding.svStyleOption.setStyles(it) }
            // An empty ratio list keeps width and height unchanged and empties the ratio row.
            config?.ratios?.let { ratios ->
                ratios.firstOrNull()?.let {
                    width = it.width
                    height = it.height
                }
                selectedIndex = 0
                updateRatioList(ratios)
            }
        }
        mDataBinding.tvRandomInput.setOnClickListener { loadDescriptionWords() }
        mDataBinding.aiCreateBtn.setOnClickListener {
            if (!checkAntiShake(it.id)) {
                create()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, not just once, so a cost changed elsewhere in the global config
        // shows when the user returns.
        mDataBinding.tvSpend.text = getString(R.string.str_ai_paint_expend_integral, GlobalConfig.getInstance.aiPaintFourInOneExpendIntegral())
    }

    fun updateRatioList(ratioList: List<RatioBean>) {
        // Each option's listener is built with its ratio, its index and the whole list.
        showRatioOptions(mDataBinding.llPicSizeOptions, ratioList, selectedIndex) { ratioBean, index ->
            RatioSelectClickListener(this, ratioBean, index, ratioList)
        }
    }

    private fun loadDescriptionWords() {
        // false selects the word-to-image suggestions rather than the SD ones. Each call observes
        // a new LiveData.
        mViewModel.getStyleDescriptionWords(styleId, false).observe(this) { words ->
            showDescriptionWords(mDataBinding.llTipWord, words, mDataBinding.etStyleDescription)
        }
    }

    /**
     * Needs a prompt and points for a four-in-one picture; the picture is made on its own page.
     */
    private fun create() {
        val prompt = mDataBinding.etStyleDescription.text.toString().trim()
        if (prompt.isEmpty()) {
            ToastUtils.showShort("请输入画面描述")
            return
        }
        // A balance equal to the cost passes. For example, 30 points against a cost of 30 goes
        // ahead, and 29 does not.
        if (GlobalConfig.getInstance.aiPaintAccountIntegral() < GlobalConfig.getInstance.aiPaintFourInOneExpendIntegral()) {
            ToastUtils.showShort(getString(R.string.str_ai_paint_account_integral_not_enough))
            return
        }
        TrackUtil.onEvent(requireContext(), "qianyan_paint", "paint_wst_write")
        // Thumbnail, image url and image id stay null for a new drawing; toParams fills them when
        // an existing work is drawn again.
        AiPaintFourInOneActivity.start(context, AiPaintParamsBean(prompt, styleId, width, height, null, null, null))
    }
}

/**
 * Shows the ratios in container, the one at selectedIndex marked; listener gives each its click.
 */
internal fun showRatioOptions(
    container: LinearLayout, ratioList: List<RatioBean>, selectedIndex: Int,
    listener: (RatioBean, Int) -> View.OnClickListener
) {
    // Clears earlier options, so repeated calls replace the row instead of adding to it.
    container.removeAllViews()
    ratioList.forEachIndexed { index, ratioBean ->
        val view = TextView(container.context)
        // The label comes from the ratio's numbers. For example, width 16 and height 9 shows
        // "16:9".
        view.text = "${ratioBean.width}:${ratioBean.height}"
        view.gravity = Gravity.CENTER
        val selected = index == selectedIndex
        view.setTextColor(if (selected) Color.WHITE else container.resources.getColor(R.color.theme_font_color))
        view.setBackgroundResource(
            if (selected) R.drawable.shape_ai_paint_size_option_select else R.drawable.shape_ai_paint_size_option_unselect
        )
        // Width 0 with weight 1 shares the row equally. For example, three options each take a
        // third of what is left after the margins.
        val params = LinearLayout.LayoutParams(0, 36.dp2px(), 1f)
        // Margins go only between options, with none before the first.
        if (index > 0) {
            params.leftMargin = 8.dp2px()
        }
        view.setOnClickListener(listener(ratioBean, index))
        container.addView(view, params)
    }
}

/**
 * Shows the description words in container; a tap on one adds it to the prompt.
 */
internal fun showDescriptionWords(container: LinearLayout, words: List<String>?, prompt: EditText) {
    container.removeAllViews()
    // null words leave the container empty after the clear above.
    words?.forEach { word ->
        val view = TextView(container.context)
        view.text = word
        view.setTextColor(container.resources.getColor(R.color.theme_font_color))
        view.setBackgroundResource(R.drawable.shape_ai_paint_style_description_words)
        view.setPadding(8.dp2px(), 4.dp2px(), 8.dp2px(), 4.dp2px())
        view.setOnClickListener {
            val text = prompt.text.toString()
            // Joins with a full-width comma. For example, prompt "cat" plus word "sunset" gives
            // "cat，sunset". The text is not trimmed, so a prompt of only spaces counts as
            // non-empty.
            prompt.setText(if (text.isEmpty()) word else "$text，$word")
        }
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.rightMargin = 8.dp2px()
        container.addView(view, params)
    }
}
