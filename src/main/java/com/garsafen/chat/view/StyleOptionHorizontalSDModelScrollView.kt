/*
 * Keeps the styles in a list and one inflated item per style in a horizontal LinearLayout, matched
 * by index, with each item's tag holding that index. setStyles rebuilds both and selects the
 * first. select writes selectedPosition, each bean's selected flag and each item's isSelected,
 * then passes the selected style to onStyleSelected. handleClick reads the index from the tapped
 * item's tag and ignores the item already selected.
 */
package com.garsafen.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.garsafen.chat.R
import com.garsafen.chat.bean.AiPaintStyleBean
import unnamed.ClickDispatcher

/**
 * Description: 绘画风格选项
 * A horizontal row of painting styles, each its cover and name; one is selected at a time, and a
 * tap on another selects it and tells onStyleSelected.
 */
class StyleOptionHorizontalSDModelScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val container = LinearLayout(context)
    private val styles = ArrayList<AiPaintStyleBean>()
    var selectedPosition = 0
        private set
    /**
     * Set this before setStyles; otherwise the selection of the first style is not reported.
     */
    var onStyleSelected: ((AiPaintStyleBean) -> Unit)? = null

    init {
        isHorizontalScrollBarEnabled = false
        container.orientation = LinearLayout.HORIZONTAL
        addView(container)
    }

    val selectedStyle: AiPaintStyleBean?
        get() = styles.getOrNull(selectedPosition)

    /**
     * Shows the styles with the first one selected.
     */
    fun setStyles(list: List<AiPaintStyleBean>) {
        styles.clear()
        styles.addAll(list)
        container.removeAllViews()
        styles.forEachIndexed { index, style ->
            val item = LayoutInflater.from(context).inflate(R.layout.adapter_item_select_style_sd_model, container, false)
            item.tag = index
            item.findViewById<TextView>(R.id.tv_pic_style).text = style.name
            val cover = item.findViewById<ImageView>(R.id.iv_icon_style)
            // A null or empty coverUrl hides the cover, so only the name shows.
            if (style.coverUrl.isNullOrEmpty()) {
                cover.visibility = View.GONE
            } else {
                Glide.with(cover).load(style.coverUrl).into(cover)
            }
            item.setOnClickListener(ClickDispatcher(this))
            container.addView(item)
        }
        // With an empty list, selectedPosition still becomes 0, selectedStyle is null and no
        // callback runs.
        select(0)
    }

    private fun select(position: Int) {
        selectedPosition = position
        styles.forEachIndexed { index, style -> style.selected = index == position }
        for (index in 0 until container.childCount) {
            container.getChildAt(index).isSelected = index == position
        }
        selectedStyle?.let { onStyleSelected?.invoke(it) }
    }

    companion object {
        /**
         * A style was tapped: its position is the item's tag.
         */
        fun handleClick(view: StyleOptionHorizontalSDModelScrollView, v: View) {
            // v must be an item made by setStyles, whose tag is its Int index.
            val position = v.tag as Int
            if (position != view.selectedPosition) {
                view.select(position)
            }
        }
    }
}
