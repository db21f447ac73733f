/*
 * Builds a bottom-in list of role actions and reports the tapped entry through a callback. show
 * fills the item list before committing: chat always comes first. It is followed by edit and
 * delete for FROM_TYPE_ROLE, or by add-to-collection for any other source type. initView hands
 * that same list to RoleEditAdapter and routes item clicks through MultiCallback wrapping this
 * dialog. Items and itemClickListener must therefore be set before the view is created, which show
 * does.
 */
package com.garsafen.chat.dialog

import androidx.fragment.app.FragmentActivity
import com.garsafen.base.dialog.AbstractFragmentDialog
import com.garsafen.base.dialog.FragmentDialogAnimType
import com.garsafen.chat.R
import com.garsafen.chat.adapter.RoleEditAdapter
import com.garsafen.chat.bean.RoleEditBean
import com.garsafen.chat.databinding.DialogRoleEditBinding
import unnamed.MultiCallback

class RoleEditDialog : AbstractFragmentDialog<DialogRoleEditBinding>(true,true) {

    override fun getAnimType(): FragmentDialogAnimType = FragmentDialogAnimType.BOTTOM_IN

    companion object {
        const val ROLE_EDIT_TYPE_EDIT = 0
        const val ROLE_EDIT_TYPE_COLLECT = 1
        const val ROLE_EDIT_TYPE_COLLECTED = 2
        const val ROLE_EDIT_TYPE_CHAT = 3
        const val ROLE_EDIT_TYPE_DELETE = 4

        const val FROM_TYPE_ROLE = 101
        const val FROM_TYPE_OTHER = 102

        /**
         * The type defaults to FROM_TYPE_OTHER, and any value except FROM_TYPE_ROLE takes the
         * collection branch, so the list always has exactly two or three entries.
         */
        fun show(activity: FragmentActivity?, type: Int = FROM_TYPE_OTHER, itemClickListener: (RoleEditBean) -> Unit) {
            if (activity == null) return
            val dialog = RoleEditDialog()
            dialog.itemClickListener = itemClickListener
            dialog.items.add(
                RoleEditBean(
                    ROLE_EDIT_TYPE_CHAT,
                    R.mipmap.icon_role_edit_chat,
                    "聊天"
                )
            )

            if (FROM_TYPE_ROLE == type) {
                dialog.items.add(
                    RoleEditBean(
                        ROLE_EDIT_TYPE_EDIT,
                        R.mipmap.icon_role_edit,
                        "编辑角色"
                    )
                )

                dialog.items.add(
                    RoleEditBean(
                        ROLE_EDIT_TYPE_DELETE,
                        R.mipmap.icon_role_edit_delete,
                        "删除"
                    )
                )
            } else {
                dialog.items.add(
                    RoleEditBean(
                        ROLE_EDIT_TYPE_COLLECT,
                        R.mipmap.icon_collect,
                        "添加到收藏"
                    )
                )
            }

            // Committed synchronously, so the dialog is already added when show returns.
            activity.supportFragmentManager.beginTransaction().add(dialog, "editDialog").commitNowAllowingStateLoss()
        }

    }


    /**
     * Filled by show before the commit; its order is the order the rows are displayed in.
     */
    val items = ArrayList<RoleEditBean>()

    var itemClickListener: (del: RoleEditBean) -> Unit = {}

    override fun isUseDataBinding(): Boolean = true

    override fun initView() {
        mDataBinding?.also {
            // The adapter is given this list as built by show, so the dialog needs no further
            // data.
            val adapter = RoleEditAdapter(items)
            it.recycleView.adapter = adapter

            adapter.setOnItemClickListener(MultiCallback(this))
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_role_edit
}
