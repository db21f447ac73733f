/*
 * Holds shared state and requests for the AI painting, works and points pages. Most methods pass
 * straight to AiPaintModel. The ViewModel adds the page flags, builds the request parameters and
 * runs the progress poll on a main-thread handler. onCleared stops that poll, so no poll outlives
 * the ViewModel.
 */
package com.garsafen.chat.ui.aipaint

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.bean.AiPaintParamsBean
import com.garsafen.chat.bean.AiWorkBean
import com.garsafen.chat.bean.GenerateImageBean
import com.garsafen.chat.manager.AiPaintWaitTimesManager

/**
 * AI绘画、我的作品与积分页面共用的 ViewModel
 */
class AiPaintViewModel : BaseViewModel<AiPaintModel>() {

    override fun createModel(): AiPaintModel = AiPaintModel()

    /**
     * 是否正在生成：生成中的点击只提示稍等
     */
    var generating = false

    /**
     * 作品类型：couple 四合一（复合图），single 单图
     */
    var makePaintType = "couple"

    /**
     * 作品生成视频时选择的图片数量范围
     */
    var selectPicMin = 1
    var selectPicMax = 8

    /**
     * 生成视频面板的显示：（打开时的 tab，是否显示）
     */
    val makeVideoLayoutLiveData = MutableLiveData<Pair<Int, Boolean>>()

    /**
     * A main-looper handler, so the delayed rechecks run on the thread where LiveData values may
     * be set.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set in onCleared; a poll result that arrives afterwards is still delivered but schedules no
     * further check.
     */
    private var cleared = false

    fun generateFourInOneImage(
        prompt: String, styleId: Int, ratioWidth: Int, ratioHeight: Int, referenceImageUrl: String?
    ): LiveData<AiPaintEvent<GenerateImageBean?>> {
        // makePaintType is sent with the request, so it must be set before the call.
        return mModel.generateFourInOneImage(params(prompt, styleId, ratioWidth, ratioHeight, referenceImageUrl), makePaintType)
    }

    fun generateSingleImage(
        prompt: String, styleId: Int, ratioWidth: Int, ratioHeight: Int, sampleMode: String?, referenceImageUrl: String?
    ): LiveData<AiPaintEvent<AiWorkBean>> {
        return mModel.generateSingleImage(params(prompt, styleId, ratioWidth, ratioHeight, referenceImageUrl), sampleMode)
    }

    /**
     * 画同款，只送出最后的结果（失败为 null）
     */
    fun drawSameImage(sameImageId: String?, sameImageParams: AiPaintParamsBean): LiveData<GenerateImageBean> {
        return mModel.drawSameImage(sameImageId, sameImageParams, true)
    }

    /**
     * 画同款，每个进度都送出
     */
    fun drawSameWithProgress(sameImageId: String?, sameImageParams: AiPaintParamsBean): LiveData<GenerateImageBean> {
        return mModel.drawSameImage(sameImageId, sameImageParams, false)
    }

    fun sdModelDrawBatch(params: AiPaintParamsBean): LiveData<GenerateImageBean> = mModel.sdModelDrawBatch(params)

    /**
     * 每 2 秒查询一次作品的进度，直到生成完成或查询失败（送出 null）；页面关闭即停止
     */
    fun pollWorksProgress(imageId: String): LiveData<GenerateImageBean> {
        // Each result is copied into this LiveData, the final one included, before the code
        // decides whether to go on.
        val data = MutableLiveData<GenerateImageBean>()
        val observer = object : Observer<GenerateImageBean?> {
            override fun onChanged(bean: GenerateImageBean?) {
                data.value = bean
                // Null means the query failed. Example: progress 40 schedules another check 2000
                // ms later, while progress 100 or flowEnd releases the id in
                // AiPaintWaitTimesManager and ends the chain.
                if (bean == null || bean.flowEnd || bean.progress >= 100) {
                    AiPaintWaitTimesManager.finishAiPaintImage(imageId)
                    return
                }
                if (cleared) return
                // Each recheck calls checkWorksProgress again and observes its LiveData forever
                // with this same observer, so the chain runs without a lifecycle owner until one
                // of the stop cases.
                handler.postDelayed({ mModel.checkWorksProgress(imageId).observeForever(this) }, 2000L)
            }
        }
        // The first check starts at once; callers get data, not the model's LiveData.
        mModel.checkWorksProgress(imageId).observeForever(observer)
        return data
    }

    fun getAiPaintCompleteNum() = mModel.getAiPaintCompleteNum()

    /**
     * 作品广场的一页：还没有缩略图的作品用原图代替
     */
    fun wrapWorksList(list: List<AiWorkBean>) {
        // Changes the items in place; an item with no thumbnailUrl takes imgUrl, which may itself
        // be null.
        list.forEach {
            if (it.thumbnailUrl.isNullOrEmpty()) {
                it.thumbnailUrl = it.imgUrl
            }
        }
    }

    fun getWorksSquareTab() = mModel.getWorksSquareTab()

    fun getWorksSquare(category: String, page: Int, pageSize: Int) = mModel.getWorksSquare(category, page, pageSize)

    fun getWordCreateImageConfig() = mModel.getWordCreateImageConfig()

    fun getStyleDescriptionWords(styleId: Int, sdModel: Boolean) = mModel.getStyleDescriptionWords(styleId, sdModel)

    fun getSdModelConfig() = mModel.getSdModelConfig()

    fun getCategoryStyle(category: String) = mModel.getCategoryStyle(category)

    fun getAiPaintMyWorks(page: Int, pageSize: Int, category: String) =
        mModel.getAiPaintMyWorks(page, pageSize, category, null)

    fun delDrawProduct(ids: List<String>) = mModel.delDrawProduct(ids)

    fun getAlbumMyWorks(page: Int, pageSize: Int) = mModel.getAlbumMyWorks(page, pageSize)

    fun delAlbumProduct(ids: List<Int>) = mModel.delAlbumProduct(ids)

    fun getIntegralConfig() = mModel.getIntegralConfig()

    fun getIntegralStatement(type: Int, page: Int, pageSize: Int) = mModel.getIntegralStatement(type, page, pageSize)

    fun creatorVideo(
        ids: List<String>, title: String?, category: String, content: String?,
        bgm: String, intervalTime: Int, subtitles: Boolean
    ) = mModel.creatorVideo(ids, title, category, content, bgm, intervalTime, subtitles)

    /**
     * Removing every pending callback stops a recheck that is already posted; the flag stops one
     * that a result still in flight would post.
     */
    override fun onCleared() {
        super.onCleared()
        cleared = true
        handler.removeCallbacksAndMessages(null)
    }

    private fun params(prompt: String, styleId: Int, ratioWidth: Int, ratioHeight: Int, referenceImageUrl: String?) =
        AiPaintParamsBean(prompt, styleId, ratioWidth, ratioHeight, null, null, null).apply {
            this.referenceImageUrl = referenceImageUrl
        }
}
