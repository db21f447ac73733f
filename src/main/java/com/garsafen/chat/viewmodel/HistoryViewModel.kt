/*
 * Shares one ChatSayModel among all pages of the history screen, forwarding paged reads and
 * deletes to it and returning its LiveData. Because one instance serves every page,
 * mDelManagerLiveData carries a page index with each toggle so a page can tell which toggle
 * belongs to it.
 */
package com.garsafen.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.bean.CreateHistoryBean
import com.garsafen.chat.model.ChatSayModel

/**
 * 我的文章。One instance serves the history screen and all its pages.
 */
class HistoryViewModel : BaseViewModel<ChatSayModel>() {

    /**
     * The manage toggle of the title bar: the page index and whether manage mode starts (true) or
     * ends (false).
     */
    val mDelManagerLiveData = MutableLiveData<Pair<Int, Boolean>>()

    fun getCreateHistory(page: Int, pageSize: Int, category: String): MutableLiveData<List<CreateHistoryBean>?> {
        return mModel.getCreateHistory(page, pageSize, category)
    }

    /**
     * category is passed so the model can scope the delete to one page; delHistory below passes
     * null instead.
     */
    fun delCreateHistory(ids: String, category: String): MutableLiveData<Int> {
        return mModel.delCreateHistory(ids, category)
    }

    /**
     * Deletes by id alone, whatever page the articles are on.
     */
    fun delHistory(ids: String): MutableLiveData<Int> {
        return mModel.delCreateHistory(ids, null)
    }

    override fun createModel(): ChatSayModel {
        return ChatSayModel()
    }
}
