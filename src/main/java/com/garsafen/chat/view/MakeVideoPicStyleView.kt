/*
 * Shows two pick-lists inside a FrameLayout, one for picture styles and one for aspect ratios, and
 * stores the current choices in the public fields styleValue, ratioWidth and ratioHeight. Callers
 * pass a config bean to setData. setData marks the first item of each list as selected and fills
 * those fields. Item clicks then overwrite the same fields through the adapters' setSelectItem.
 */
package com.garsafen.chat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsafen.chat.R
import com.garsafen.chat.adapter.MakeVideoPicRatioAdapter
import com.garsafen.chat.adapter.MakeVideoPicStyleAdapter
import com.garsafen.chat.bean.MakeVideoConfigBean
import com.garsafen.chat.databinding.IncludeMakeVideoPicStyleBinding

/**
 * Description: 图生视频-图片风格-布局
 */
class MakeVideoPicStyleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var ratioWidth = 0
    var ratioHeight = 0
    private val mStyleAdapter by lazy { MakeVideoPicStyleAdapter() }
    private val mRatioAdapter by lazy { MakeVideoPicRatioAdapter() }
    /**
     * This stays empty until setData gets a non-empty style list or a style is clicked.
     */
    var styleValue = ""
    private var binding: IncludeMakeVideoPicStyleBinding? = null

    init {
        inflate(getContext(), R.layout.include_make_video_pic_style, this)
        val llContent: LinearLayout = findViewById(R.id.ll_content)
        // The binding is nullable, so every later access goes through safe calls.
        binding = DataBindingUtil.bind(llContent)

        binding?.run {
            rvPicStyle.adapter = mStyleAdapter
            rvPicRatio.adapter = mRatioAdapter
        }

        initClickListener()
    }

    fun initClickListener() {
        // setSelectItem returns the clicked item, and its value becomes the current style. A null
        // value is stored as empty.
        mStyleAdapter.setOnItemClickListener { _, _, position ->
            styleValue = mStyleAdapter.setSelectItem(position).value ?: ""
        }
        mRatioAdapter.setOnItemClickListener { _, _, position ->
            mRatioAdapter.setSelectItem(position).apply {
                ratioWidth = width
                ratioHeight = height
            }
        }
    }

    fun setData(bean: MakeVideoConfigBean?) {
        // A null bean leaves earlier data and visibility as they were.
        if (bean == null) return

        try {
            val styleList = bean.styleList
            // 数据无效隐藏风格布局
            if (styleList.isNullOrEmpty()) {
                binding?.tvPicStyle?.visibility = GONE
                binding?.rvPicStyle?.visibility = GONE
                // 数据有效展示布局
            } else {
                // This cast needs the layout's RecyclerView to already hold a GridLayoutManager.
                // Anything else throws, and the catch below then skips the ratio setup.
                val layoutManager = binding?.rvPicStyle?.layoutManager as GridLayoutManager
                // 不同数据量展示不同布局
                if (styleList.size <= 8) {
                    layoutManager.spanCount = 4
                    layoutManager.orientation = RecyclerView.VERTICAL
                } else {
                    layoutManager.spanCount = 2
                    layoutManager.orientation = RecyclerView.HORIZONTAL
                }
                binding?.rvPicStyle?.layoutManager = layoutManager
                // The first style is preselected so styleValue is set before any click.
                styleList[0].apply {
                    isSelected = true
                    styleValue = value ?: ""
                }
                mStyleAdapter.setNewInstance(styleList)
            }

            val ratioList = bean.ratioList
            // 数据无效隐藏比例布局
            if (ratioList.isNullOrEmpty()) {
                binding?.tvPicSize?.visibility = GONE
                binding?.rvPicRatio?.visibility = GONE
            } else {
                // The first ratio is preselected so the size fields are set before any click.
                ratioList[0].apply {
                    isSelected = true
                    ratioWidth = width
                    ratioHeight = height
                }
                mRatioAdapter.setNewInstance(bean.ratioList)
            }
        } catch (e: Exception) {
            // Errors are only logged, so the view can end up partly filled.
            e.printStackTrace()
        }
    }
}
