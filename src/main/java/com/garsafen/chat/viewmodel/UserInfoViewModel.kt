package com.garsafen.chat.viewmodel

import com.garsafen.base.model.BaseModel
import com.garsafen.base.viewmodel.BaseViewModel

/**
 * View model of the account screens (phone login, bind phone, account login, user info). Their
 * requests go through UserInfoManage and the SDK, so it has no model of its own.
 */
class UserInfoViewModel : BaseViewModel<BaseModel>()
