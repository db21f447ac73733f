/*
 * Binds each CourseBean to item_course; tv_copy is registered as a child-click view, so copy taps
 * reach the adapter's child-click listener.
 */
package com.garsafen.chat.ui.course

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.CourseBean

/**
 * 课程：标题和地址（可复制）；没有地址的是未解锁的课程
 */
class CourseAdapter : BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_course) {

    init {
        addChildClickViewIds(R.id.tv_copy)
    }

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.setText(R.id.tv_title, item.title ?: "")
        // A null or blank url marks the course as locked: the url line shows the member hint and
        // the copy button is gone.
        val locked = item.url.isNullOrBlank()
        holder.setText(R.id.tv_url, if (locked) "开通会员后观看" else item.url)
        holder.setGone(R.id.tv_copy, locked)
    }
}
