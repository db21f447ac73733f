package com.garsafen.chat.bean

import com.garsafen.base.bean.BaseBean

/**
 * The voices offered for custom roles in the app config. No caller reads a member of it yet.
 */
class CustomRoleVoiceBean : BaseBean()
