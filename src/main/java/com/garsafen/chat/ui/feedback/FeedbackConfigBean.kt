package com.garsafen.chat.ui.feedback

import com.garsafen.base.bean.BaseBean

/**
 * The feedback settings of feedback/config, kept in MMKV. No caller reads a member of it yet.
 */
class FeedbackConfigBean : BaseBean()
