package com.garsafen.chat.bean

import com.garsafen.base.bean.BaseBean

/**
 * The answer of drawer/query. No caller reads a member of it yet.
 */
class ImageSizeBean : BaseBean()
