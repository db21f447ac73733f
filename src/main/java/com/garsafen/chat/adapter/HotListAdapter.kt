/*
 * Numbers search words from 1 in list order, leaving header rows out of the count.
 */
package com.garsafen.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R

/**
 * 热门搜索：each row is one search word, numbered from 1.
 */
class HotListAdapter(dataList: MutableList<String> = ArrayList()) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.hot_list_item, dataList) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // With one header, the first word has layoutPosition 1, which gives 1 - 1 + 1 = 1.
        holder.setText(R.id.tv_position, (holder.layoutPosition - headerLayoutCount + 1).toString())
        holder.setText(R.id.tv_title, item)
    }
}
