/*
 * Holds state shared by the video management screen and its pages in three LiveData fields. It
 * forwards list, delete, retry and make-same requests to MakeVideoModel, which createModel
 * supplies. Only getVideoList adds work: it copies each answer's tips into tips before passing the
 * page on.
 */
package com.garsafen.chat.ui.video

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.bean.PageBean
import com.garsafen.chat.bean.VideoBean
import com.garsafen.chat.model.MakeVideoModel

/**
 * Shared by the video management screen and its pages: delete mode, the refresh after a delete
 * and the tips line live here, the requests go through MakeVideoModel.
 */
class MakeVideoViewModel : BaseViewModel<MakeVideoModel>() {

    // 是否处于删除模式
    val showDelLiveData = MutableLiveData<Boolean>()
    // 删除后刷新列表
    val refreshVideoLiveData = MutableLiveData<Boolean>()
    // 列表上方的提示
    val tips = MutableLiveData<String>()

    /**
     * The tips line of every answer is posted to tips; an empty one clears the line.
     */
    fun getVideoList(page: Int, pageSize: Int, category: String): MutableLiveData<PageBean<VideoBean>?> {
        val data = MutableLiveData<PageBean<VideoBean>?>()
        // observeForever has no owner, so answers from the model's LiveData keep arriving here for
        // as long as it emits.
        mModel.getVideoList(page, pageSize, category).observeForever { bean ->
            bean?.let { tips.postValue(it.tips) }
            // setValue requires the main thread, and observeForever delivers there, so this holds.
            // A null answer is passed on but leaves tips as it was.
            data.value = bean
        }
        return data
    }

    fun delVideoList(ids: Array<Int>): MutableLiveData<Boolean> {
        return mModel.delVideoList(ids)
    }

    fun retryGenerateVideo(id: Int): MutableLiveData<Int> {
        return mModel.retryGenerateVideo(id)
    }

    fun makeSameVideo(templateId: Int): MutableLiveData<Int> {
        return mModel.makeSameVideo(templateId)
    }

    fun newbieSecondMakeVideo(): MutableLiveData<Int> {
        return mModel.newbieSecondMakeVideo()
    }

    override fun createModel(): MakeVideoModel {
        return MakeVideoModel()
    }
}
