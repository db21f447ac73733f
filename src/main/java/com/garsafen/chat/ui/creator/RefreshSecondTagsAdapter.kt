/*
 * A BaseAdapter for the tag strip of the article detail page. It reads and writes the activity's
 * mSelectSecondTag, the one record of the chosen tag. It asks the activity to load the chosen
 * tag's detail by id.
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
 * 二级分类标签：each tag is a template of its own. Tapping one selects it and reloads the form
 * with that tag's detail; the tag strip itself stays.
 */
class RefreshSecondTagsAdapter(
    private val tags: List<DetailBean.CreatorSecondsTag>,
    private val activity: CreatorDetailActivity
) : BaseAdapter() {

    override fun getCount(): Int = tags.size

    override fun getItem(position: Int): DetailBean.CreatorSecondsTag = tags[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is reused as it is, because its text, selection state and click listener
        // are all set again below.
        val view = convertView
            ?: LayoutInflater.from(activity).inflate(R.layout.creator_detail_second_tag_item, parent, false)
        val tag = getItem(position)
        val tvTag = view.findViewById<TextView>(R.id.tv_tag)
        tvTag.text = tag.name
        // Tags are matched by id, so a tag object from another load still shows as selected.
        tvTag.isSelected = activity.mSelectSecondTag?.id == tag.id
        view.setOnClickListener {
            // A tap on the tag already chosen does nothing, so no second detail request is sent
            // for it.
            if (activity.mSelectSecondTag?.id == tag.id) {
                return@setOnClickListener
            }
            activity.mSelectSecondTag = tag
            // The strip lays out its views once, so it is filled again to show the selection.
            activity.mDataBinding.llTags.setAdapter(this)
            // The detail is loaded by the tapped tag's id and not through any field, so the order
            // of the lines above does not matter for the request.
            activity.getCategoryDetail(tag.id)
        }
        return view
    }
}
