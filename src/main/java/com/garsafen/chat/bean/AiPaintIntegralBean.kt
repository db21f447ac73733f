package com.garsafen.chat.bean

import com.garsafen.base.bean.BaseBean

/**
 * The integral center's data. No caller reads a member of it yet.
 */
class AiPaintIntegralBean : BaseBean()
