package com.garsafen.chat.bean

import com.garsafen.base.bean.BaseBean

/**
 * One action of the role edit dialog: its type (RoleEditDialog.ROLE_EDIT_TYPE_*), icon and name.
 */
data class RoleEditBean(
    var type: Int,
    var iconResId: Int,
    var title: String
) : BaseBean()
