/*
 * Shows a list of option strings and marks one row, picked by its position, as selected.
 */
package com.garsafen.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R

/**
 * The options of [com.garsafen.chat.dialog.DispensableOptionDialog]; the selected one is shown
 * selected.
 */
class DispensableOptionAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dispensable_option, data) {

    private var selectPosition = 0

    fun setSelectPosition(position: Int) {
        selectPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
        // Compares the holder's layout position, so the first row (0) is selected until told
        // otherwise; setSelectPosition does not notify, so the mark moves only when rows rebind.
        holder.itemView.isSelected = holder.layoutPosition == selectPosition
    }
}
