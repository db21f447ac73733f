package com.garsafen.chat.bean

import com.garsafen.base.bean.BaseBean

/**
 * One entry of the app config's permissions list. No caller reads a member of it yet.
 */
class PermissionBean : BaseBean()
