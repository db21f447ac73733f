package com.garsafen.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.model.DetailResultModel

/**
 * 创作结果页 (text, and text then video): generating the article and saving its edits.
 */
class DetailResultViewModel : BaseViewModel<DetailResultModel>() {

    fun onCreationNovelData(
        creationId: Int, content: String, roleId: String?, roleDes: String?, classify: String?
    ): MutableLiveData<ChatContentBean> {
        return mModel.onCreationNovelData(creationId, content, roleId, roleDes, classify)
    }

    fun updateArticle(articleId: Int, content: String, md5: String?): MutableLiveData<Int?> {
        return mModel.updateArticle(articleId, content, md5)
    }

    override fun createModel(): DetailResultModel {
        return DetailResultModel()
    }
}
