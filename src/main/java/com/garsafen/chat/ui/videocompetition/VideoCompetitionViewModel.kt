package com.garsafen.chat.ui.videocompetition

import com.garsafen.base.model.BaseModel
import com.garsafen.base.viewmodel.BaseViewModel

/**
 * 视频大赛首页的 ViewModel：页面没有自己的请求
 */
class VideoCompetitionViewModel : BaseViewModel<BaseModel>()
