/*
 * getRootView inflates base_view_load_more for the row. The four getters return its child views by
 * id, one per load state, for the library to show or hide. The end text is copied into the end
 * view on every getLoadEndView call, so a value from setEndStr shows from the next such call.
 */
package com.garsafen.chat.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R

/**
 * Description: 列表加载更多
 * The load-more row of the lists: loading, fail (tap to retry) and end. endStr is the text of the
 * end state; an empty one shows the end row without text.
 */
class AdapterLoadMoreView(private var endStr: String) : BaseLoadMoreView() {

    fun setEndStr(str: String) {
        endStr = str
    }

    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.base_view_load_more, parent, false)

    override fun getLoadingView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View {
        val endView = holder.getView<TextView>(R.id.load_more_load_end_view)
        endView.text = endStr
        return endView
    }

    override fun getLoadFailView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_fail_view)
}
