/*
 * Passes each action of the result and article-detail screens straight to one ChatSayModel and
 * returns the model's LiveData for the screen to observe. It keeps no state and adds no logic, so
 * any change to what is sent or returned belongs in the model.
 */
package com.garsafen.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.bean.CreateHistoryBean
import com.garsafen.chat.model.ChatSayModel

/**
 * 创作结果页 (text, and text then video) and 我的文章 detail: generating the article, saving and
 * editing it, reading one saved article.
 */
class DetailResultViewModel : BaseViewModel<ChatSayModel>() {

    /**
     * roleDes is the session of an earlier part that the generation goes on with.
     */
    fun onCreationNovelData(
        creationId: Int, content: String, roleId: String?, roleDes: String?, classify: String?
    ): MutableLiveData<ChatContentBean> {
        // The nullable role, earlier-session and category strings are passed through as they are,
        // without defaults.
        return mModel.onCreationNovelData(creationId, content, roleId, roleDes, classify)
    }

    /**
     * pageType tells the model which page the save comes from, and md5 is passed with the content
     * unchanged.
     */
    fun updateArticle(pageType: Int, content: String, md5: String): MutableLiveData<Int> {
        return mModel.updateArticle(pageType, content, md5)
    }

    fun editArticle(articleId: Int, title: String?, content: String, category: String): MutableLiveData<Int> {
        return mModel.editArticle(articleId, title, content, category)
    }

    /**
     * The LiveData's value type is nullable, so observers must handle a null article.
     */
    fun querySingleHistoryInfo(articleId: Int): MutableLiveData<CreateHistoryBean?> {
        return mModel.querySingleHistoryInfo(articleId)
    }

    override fun createModel(): ChatSayModel {
        return ChatSayModel()
    }
}
