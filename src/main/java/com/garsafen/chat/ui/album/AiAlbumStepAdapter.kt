/*
 * Feeds the step names to a list view, one row per string, each labelled with its 1-based number.
 * Rows are reused through convertView, and only the title text is set here.
 */
package com.garsafen.chat.ui.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.garsafen.chat.R

/**
 * 首页的制作步骤：第几步和步骤名，当前播放动画的那一步高亮
 */
class AiAlbumStepAdapter(private val fragment: AiAlbumFragment, private val steps: List<String>) : BaseAdapter() {

    override fun getCount(): Int = steps.size

    override fun getItem(position: Int): String = steps[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(fragment.requireContext())
            .inflate(R.layout.item_ai_alum_home_step, parent, false)
        // Position 0 with step name X shows "1 X"; the number is the position plus one.
        view.findViewById<TextView>(R.id.tv_title).text = "${position + 1} ${steps[position]}"
        return view
    }
}
