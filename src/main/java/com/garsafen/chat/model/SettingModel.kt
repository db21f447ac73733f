package com.garsafen.chat.model

import com.garsafen.base.model.BaseModel

/**
 * Model of the settings screen. Its entries open other screens and make no request here.
 */
class SettingModel : BaseModel()
