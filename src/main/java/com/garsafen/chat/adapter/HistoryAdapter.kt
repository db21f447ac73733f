/*
 * Lists creation history in two row layouts, one for batch creations and one for single articles,
 * and keeps a deletion choice on each item. getDefItemViewType picks the view type, which chooses
 * the layout in onCreateDefViewHolder and the branch in convert. The choice lives in each bean's
 * isSelect. The row check box and the select-all methods write it. selectedInt, selectedAllBoo and
 * selectedId read it back.
 */
package com.garsafen.chat.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.CreateHistoryBean

/**
 * 我的文章列表。A batch creation (num > 0) has its own row. In manage mode each row shows its
 * check box, which selects the article for deletion.
 */
class HistoryAdapter(dataList: MutableList<CreateHistoryBean>) :
    BaseQuickAdapter<CreateHistoryBean, BaseViewHolder>(R.layout.history_item_novel_layout, dataList),
    LoadMoreModule {

    /**
     * Set by the history screen's manage toggle; leaving manage mode clears the selection.
     */
    var manageMode: Boolean = false
        set(value) {
            // The setter does not notify the adapter, so rows show the new mode only after their
            // next rebind.
            field = value
            if (!value) {
                data.forEach { it.isSelect = false }
            }
        }

    override fun getDefItemViewType(position: Int): Int {
        // Any num above zero gives the batch row; zero or a negative num gives an article row.
        return if (data[position].num > 0) TYPE_BATCH else TYPE_ARTICLE
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createBaseViewHolder(
            parent,
            if (viewType == TYPE_BATCH) R.layout.history_item_create_batch else R.layout.history_item_novel_layout
        )
    }

    override fun convert(holder: BaseViewHolder, item: CreateHistoryBean) {
        holder.setText(R.id.tv_title, item.title)
        if (holder.itemViewType == TYPE_BATCH) {
            // The batch row shows only a hint formatted with num, so content and status are not
            // bound for it.
            holder.setText(R.id.tv_content, context.getString(R.string.str_history_create_batch_hint, item.num))
        } else {
            holder.setText(R.id.tv_content, item.content)
            holder.setText(
                R.id.tv_status,
                when (item.status) {
                    1 -> ""
                    0 -> "生成中"
                    else -> "生成失败"
                }
            )
        }
        val checkBox = holder.getView<CheckBox>(R.id.cb_select)
        checkBox.visibility = if (manageMode) View.VISIBLE else View.GONE
        // The old listener is removed before isChecked is set, because a recycled holder's
        // listener would otherwise write this item's state into the bean it was last bound to.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = item.isSelect
        checkBox.setOnCheckedChangeListener { _, checked -> item.isSelect = checked }
    }

    fun selectedAll() {
        data.forEach { it.isSelect = true }
        notifyDataSetChanged()
    }

    fun cancelSelectedAll() {
        data.forEach { it.isSelect = false }
        notifyDataSetChanged()
    }

    fun selectedInt(): Int {
        return data.count { it.isSelect }
    }

    fun selectedAllBoo(): Boolean {
        // An empty list counts as not all selected, because all on an empty list would be true.
        return data.isNotEmpty() && data.all { it.isSelect }
    }

    /**
     * The ids of the selected articles joined by commas, "" when none is selected.
     */
    fun selectedId(): String {
        // Example: with ids 3 and 7 selected, in that list order, the result is "3,7".
        return data.filter { it.isSelect }.joinToString(",") { it.id.toString() }
    }

    companion object {
        private const val TYPE_ARTICLE = 0
        private const val TYPE_BATCH = 1
    }
}
