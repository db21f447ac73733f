/*
 * Shows the styles of one SD category and passes the chosen one up to the parent
 * AiPaintSDFragment. The category comes from the fragment arguments. Its style list is fetched on
 * first visibility and, through MultiTypeObserver, put into the style view by showStyleList.
 */
package com.garsafen.chat.ui.aipaint

import android.os.Bundle
import com.garsafen.base.BaseLazyFragment
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiPaintStyleBean
import com.garsafen.chat.databinding.FragmentAiPaintSdModelStyleBinding
import unnamed.MultiTypeObserver

/**
 * SD绘画一个分类的风格；选中的风格交给 SD绘画页
 */
class AiPaintSdModelStyleFragment : BaseLazyFragment<FragmentAiPaintSdModelStyleBinding, AiPaintViewModel>() {

    companion object {
        fun getInstance(category: String): AiPaintSdModelStyleFragment {
            return AiPaintSdModelStyleFragment().apply {
                arguments = Bundle().apply { putString("key_category", category) }
            }
        }

        fun showStyleList(fragment: AiPaintSdModelStyleFragment, list: List<AiPaintStyleBean>?) {
            // A null or empty list leaves the styles already shown in place.
            if (!list.isNullOrEmpty()) {
                fragment.mDataBinding.svStyleOption.setStyles(list)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ai_paint_sd_model_style
    }

    override fun onFragmentFirstVisible() {
        // The callback is set before the styles are requested; without an AiPaintSDFragment
        // parent, the selection is dropped.
        mDataBinding.svStyleOption.onStyleSelected = { style ->
            (parentFragment as? AiPaintSDFragment)?.selectStyle(style)
        }
        mViewModel.getCategoryStyle(arguments?.getString("key_category") ?: "")
            .observe(this, MultiTypeObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Coming back to this category makes its chosen style the one used again.
        mDataBinding.svStyleOption.selectedStyle?.let { (parentFragment as? AiPaintSDFragment)?.selectStyle(it) }
    }
}
