/*
 * Binds each role edit action to a row with its icon resource and title.
 */
package com.garsafen.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.chat.R
import com.garsafen.chat.bean.RoleEditBean

/**
 * The actions of the role edit dialog: icon and name.
 */
class RoleEditAdapter(data: MutableList<RoleEditBean>) :
    BaseQuickAdapter<RoleEditBean, BaseViewHolder>(R.layout.dialog_item_role_edit, data) {

    override fun convert(holder: BaseViewHolder, item: RoleEditBean) {
        // iconResId is a resource id set directly on the image view, so no image loading is
        // involved.
        holder.setImageResource(R.id.iv_icon, item.iconResId)
        holder.setText(R.id.tv_title, item.title)
    }
}
