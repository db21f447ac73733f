/*
 * Builds the JSON bodies for the template-detail screen's requests and hands them to the model,
 * which returns the LiveData the screen observes. Each body starts from JsonUtils' common
 * parameter object, adds the call's own fields, and is passed on as a string. Reading the
 * template's detail needs no body and goes straight to the model by id.
 */
package com.garsafen.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.bean.DetailBean
import com.garsafen.chat.model.CreatorDetailModel

/**
 * 制作视频详情: the template's form, the label report and the make-video request.
 */
class CreatorDetailViewModel : BaseViewModel<CreatorDetailModel>() {

    fun getCategoryDetail(id: Int): MutableLiveData<DetailBean> {
        return mModel.getCategoryDetail(id)
    }

    /**
     * 上报选中的标签，label 为 "一级标题：标签；" 的拼接
     */
    fun getCommonLabelReport(id: Int, label: String) {
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("id", id)
        // JSONObject.put replaces any field of the same name, so "id" and "label" here override
        // anything the common object already held under those keys.
        jsonObject.put("label", label)
        mModel.getCommonLabelReport(jsonObject.toString())
    }

    /**
     * 一键成片: the template's filled-in content with the dialog's dub, music, picture style,
     * ratio and subtitles choice. Posts 0 once the video is being made.
     */
    fun creatorMakeVideo(
        id: Int, content: String, dubbing: String, bgm: String, style: String,
        width: Int, height: Int, subtitles: Boolean
    ): MutableLiveData<Int> {
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("id", id)
        jsonObject.put("content", content)
        jsonObject.put("dubbing", dubbing)
        jsonObject.put("bgm", bgm)
        jsonObject.put("style", style)
        // The chosen ratio reaches the server as the two ints width and height. subtitles is sent
        // as a JSON true or false, not as a string.
        jsonObject.put("width", width)
        jsonObject.put("height", height)
        jsonObject.put("subtitles", subtitles)
        return mModel.creatorMakeVideo(jsonObject.toString())
    }

    override fun createModel(): CreatorDetailModel {
        return CreatorDetailModel()
    }
}
