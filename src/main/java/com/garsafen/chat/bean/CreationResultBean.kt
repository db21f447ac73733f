package com.garsafen.chat.bean

import com.garsafen.base.bean.BaseBean

/**
 * The answer of drawer/create. No caller reads a member of it yet.
 */
class CreationResultBean : BaseBean()
