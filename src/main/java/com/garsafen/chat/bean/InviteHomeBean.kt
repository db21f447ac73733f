package com.garsafen.chat.bean

import com.garsafen.base.bean.BaseBean

/**
 * The invite home's data. No caller reads a member of it yet.
 */
class InviteHomeBean : BaseBean()
