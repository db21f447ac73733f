/*
 * A BaseAdapter for the tag row of the video detail page. A tap writes the tag into the activity's
 * selection fields and categoryId, moves the row's selection, and then reloads the category detail
 * without passing an id.
 */
package com.garsafen.chat.ui.creator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.garsafen.chat.R
import com.garsafen.chat.bean.DetailBean

/**
 * 二级标签: one view per tag for the detail page's tag row. A tag is a template of its own, so
 * tapping one chooses it and loads its form.
 */
class SecondTagsAdapter(
    private val tags: List<DetailBean.CreatorSecondsTag>,
    private val activity: CreatorDetailVideoActivity
) : BaseAdapter() {

    override fun getCount(): Int = tags.size

    override fun getItem(position: Int): DetailBean.CreatorSecondsTag = tags[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(activity)
            .inflate(R.layout.creator_detail_second_tag_item, parent, false)
        val tag = getItem(position)
        view.findViewById<TextView>(R.id.tv_tag).text = tag.name
        // Selection is by object identity, so only the same tag instance from this list shows as
        // selected.
        view.isSelected = activity.mSelectSecondTag === tag
        view.setOnClickListener {
            activity.mSelectSecondTag = tag
            activity.secondTagName = tag.name
            // The row is given the position and redraws its own selection, unlike the article
            // page, which fills its strip again.
            activity.mDataBinding.llTags.setSelectedPosition(position)
            activity.mDataBinding.llTags.updateSelection()
            // categoryId is set before the reload. It is also the id that MakeVideoCallback sends
            // with a make-video request, so a later one-click make uses this tag.
            activity.categoryId = tag.id
            activity.getCategoryDetail()
        }
        return view
    }
}
