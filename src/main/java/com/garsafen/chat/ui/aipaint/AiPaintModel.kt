/*
 * Sends every AI paint request as a JSON POST with the common parameters and no cache, and returns
 * a new MutableLiveData per call for the callback to fill later. Plain requests answer once. Most
 * post null on failure, and the work list wraps its answer in RequestResult instead. Drawing
 * requests use FlowCallback, which receives a stream of GenerateImageBean states and calls onEnd
 * once, telling whether a final state came. generateFourInOneImage and drawWithProgress turn those
 * states into AiPaintEvent steps or bean updates. Those two assign value directly, which LiveData
 * allows only on the main thread, while the other callbacks use postValue.
 */
package com.garsafen.chat.ui.aipaint

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.model.BaseModel
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.bean.AiAlbumBean
import com.garsafen.chat.bean.AiPaintIntegralBean
import com.garsafen.chat.bean.AiPaintParamsBean
import com.garsafen.chat.bean.AiPaintStyleBean
import com.garsafen.chat.bean.AiPaintTemplateBean
import com.garsafen.chat.bean.AiPaintWorksBean
import com.garsafen.chat.bean.AiWorkBean
import com.garsafen.chat.bean.GenerateImageBean
import com.garsafen.chat.bean.IntegralStatementBean
import com.garsafen.chat.dialog.RequestResult
import com.garsafen.chat.manager.AiPaintWaitTimesManager
import com.garsafen.chat.manager.aiPaintCompleteMsgMonitor
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import com.garsafen.network.request.PostRequest
import org.json.JSONArray
import org.json.JSONObject

/**
 * AI绘画：作品广场、文字生图、SD绘画、画同款、我的作品、积分
 */
class AiPaintModel : BaseModel() {

    /**
     * showToast is false unless the caller passes true, which the drawing, delete and video
     * requests do.
     */
    private fun post(url: String, json: JSONObject, showToast: Boolean = false): PostRequest {
        return (WZHttp.post(url)
            .upJson(json.toString())
            .isShowToast(showToast)
            .cacheMode(CacheMode.NO_CACHE) as PostRequest)
    }

    /**
     * Callers chain put calls onto this object; JSONObject.put returns the same object.
     */
    private fun params(): JSONObject = JsonUtils.getCommonParamJSONObject()

    /**
     * 作品广场的分类
     */
    fun getWorksSquareTab(): MutableLiveData<MutableList<String>> {
        val data = MutableLiveData<MutableList<String>>()
        post("https://api.example/app/v1/img/cat/list", params())
            .execute(object : HttpCallBack<MutableList<String>>() {
                override fun onSuccess(bean: MutableList<String>?) {
                    // On failure or a null body, the live data never gets a value, and an observer
                    // receives nothing.
                    bean?.let { data.postValue(it) }
                }

                override fun onError(e: HttpResponseException) {
                }
            })
        return data
    }

    /**
     * 作品广场：一页某个分类的作品；失败时为 null
     */
    fun getWorksSquare(category: String, page: Int, pageSize: Int): MutableLiveData<MutableList<AiWorkBean>> {
        val data = MutableLiveData<MutableList<AiWorkBean>>()
        // page and page_size go to the server as given, with no range check.
        val json = params().put("category", category).put("page", page).put("page_size", pageSize)
        post("https://api.example/app/v1/img/square", json).execute(listCallback(data))
        return data
    }

    /**
     * 文字生图的风格和比例
     */
    fun getWordCreateImageConfig(): MutableLiveData<AiPaintTemplateBean> {
        val data = MutableLiveData<AiPaintTemplateBean>()
        post("https://api.example/app/v1/img/tmpl", params())
            .execute(object : HttpCallBack<AiPaintTemplateBean>() {
                override fun onSuccess(bean: AiPaintTemplateBean?) {
                    // A null body posts null, the same as a failure.
                    data.postValue(bean)
                }

                override fun onError(e: HttpResponseException) {
                    data.postValue(null)
                }
            })
        return data
    }

    /**
     * 风格描述词（换一批）；sdModel 为 SD 绘画的描述词
     */
    fun getStyleDescriptionWords(styleId: Int, sdModel: Boolean): MutableLiveData<MutableList<String>> {
        val data = MutableLiveData<MutableList<String>>()
        // sdModel only chooses the endpoint; the body is the same style_id in both cases.
        val url = if (sdModel) {
            "https://api.example/app/v1/img/sd/refresh"
        } else {
            "https://api.example/app/v1/img/refresh"
        }
        post(url, params().put("style_id", styleId)).execute(listCallback(data))
        return data
    }

    /**
     * SD绘画的分类
     */
    fun getSdModelConfig(): MutableLiveData<MutableList<String>> {
        val data = MutableLiveData<MutableList<String>>()
        post("https://api.example/app/v1/img/sd/tmpl", params()).execute(listCallback(data))
        return data
    }

    /**
     * SD绘画某个分类的风格
     */
    fun getCategoryStyle(category: String): MutableLiveData<MutableList<AiPaintStyleBean>> {
        val data = MutableLiveData<MutableList<AiPaintStyleBean>>()
        post("https://api.example/app/v1/img/sd/style", params().put("category", category))
            .execute(listCallback(data))
        return data
    }

    /**
     * A list answer into the live data; null when the request failed. Inline and reified, so each
     * caller's callback names its own element type, which the network module reads the list with.
     */
    private inline fun <reified T> listCallback(data: MutableLiveData<MutableList<T>>) =
        object : HttpCallBack<MutableList<T>>() {
            override fun onSuccess(bean: MutableList<T>?) {
                // A successful answer with no body becomes an empty list, so null reaching an
                // observer always means failure.
                data.postValue(bean ?: ArrayList())
            }

            override fun onError(e: HttpResponseException) {
                data.postValue(null)
            }
        }

    /**
     * styleId defaults to the params' own. A null prompt or reference url is sent as an empty
     * string rather than left out.
     */
    private fun drawJson(params: AiPaintParamsBean, styleId: Int = params.styleId): JSONObject {
        return params().put("prompt", params.prompt ?: "")
            .put("style_id", styleId)
            .put("width", params.ratioWidth)
            .put("height", params.ratioHeight)
            .put("reference_image_url", params.referenceImageUrl ?: "")
    }

    /**
     * 四合一：进度 2（0~99），完成 0（100），失败 1
     */
    fun generateFourInOneImage(params: AiPaintParamsBean, type: String): MutableLiveData<AiPaintEvent<GenerateImageBean?>> {
        val data = MutableLiveData<AiPaintEvent<GenerateImageBean?>>()
        // type is added to the shared drawing body, and this request passes showToast true.
        post("https://api.example/app/v1/img/create", drawJson(params).put("type", type), true)
            .execute(object : FlowCallback() {
                override fun onState(bean: GenerateImageBean) {
                    // The order of checks decides the step. Progress of 100 or more with an image
                    // is done (0). No image with flowEnd is a failure (1). Anything else is in
                    // progress (2). For example, progress 100 with no image and flowEnd false is
                    // reported as step 2 at 100.
                    data.value = when {
                        bean.progress >= 100 && !isNullOrEmpty(bean.imgUrl) -> AiPaintEvent(0, bean, 100)
                        isNullOrEmpty(bean.imgUrl) && bean.flowEnd -> AiPaintEvent(1, bean, 0)
                        else -> AiPaintEvent(2, bean, bean.progress)
                    }
                }

                override fun onEnd(finished: Boolean) {
                    // The wait count taken when the run started is given back however it ended.
                    AiPaintWaitTimesManager.minusFourInOne()
                    // finished is false when the stream ended by error or completion without a
                    // flowEnd state, so a failure with no bean is sent. After a flowEnd state,
                    // nothing more is sent here.
                    if (!finished) {
                        data.value = AiPaintEvent(1, null, 0)
                    }
                }
            })
        return data
    }

    /**
     * 四合一的一格放大成单张图（sampleMode 为 upsample1~4），在后台生成：
     * 受理 0（o 为新作品，带 id），服务端拒绝 1，无应答 3
     */
    fun generateSingleImage(params: AiPaintParamsBean, sampleMode: String?): MutableLiveData<AiPaintEvent<AiWorkBean>> {
        val data = MutableLiveData<AiPaintEvent<AiWorkBean>>()
        // A null imageId or sampleMode is sent as an empty string.
        val json = drawJson(params).put("image_id", params.imageId ?: "").put("action", sampleMode ?: "")
        post("https://api.example/app/v1/img/action", json, true)
            .execute(object : HttpCallBack<AiWorkBean>() {
                override fun onSuccess(bean: AiWorkBean?) {
                    // A success with no body counts as a refusal (1) and carries an empty work.
                    data.postValue(if (bean == null) AiPaintEvent(1, AiWorkBean()) else AiPaintEvent(0, bean))
                }

                override fun onError(e: HttpResponseException) {
                    // Error code -1 gives step 3 (no answer); every other error code gives step 1.
                    data.postValue(AiPaintEvent(if (e.code == -1) 3 else 1, AiWorkBean()))
                }
            })
        return data
    }

    /**
     * 画同款与 SD 绘画：每个进度都送出；失败为没有图片且 flowEnd 的状态。
     * finalOnly 时只送出最后的状态（失败时为 null）
     */
    fun drawWithProgress(url: String, json: JSONObject, finalOnly: Boolean): MutableLiveData<GenerateImageBean> {
        val data = MutableLiveData<GenerateImageBean>()
        post(url, json, true).execute(object : FlowCallback() {
            override fun onState(bean: GenerateImageBean) {
                // With finalOnly, in-between states are dropped. For example, states at 20, 60 and
                // a final one deliver only the final one.
                if (!finalOnly || bean.flowEnd) {
                    data.value = bean
                }
            }

            override fun onEnd(finished: Boolean) {
                if (!finished) {
                    // With no final state, finalOnly callers get null. Others get a state with
                    // flowEnd true, no image and code -800, which fits the failure form described
                    // above.
                    data.value = if (finalOnly) null else GenerateImageBean().apply {
                        flowEnd = true
                        code = -800
                        errorMsg = "图片生成失败"
                    }
                }
            }
        })
        return data
    }

    /**
     * A null imageId is sent as an empty string.
     */
    fun drawSameImage(imageId: String?, params: AiPaintParamsBean, finalOnly: Boolean): MutableLiveData<GenerateImageBean> {
        return drawWithProgress(
            "https://api.example/app/v1/img/dramsame",
            drawJson(params).put("image_id", imageId ?: ""),
            finalOnly
        )
    }

    fun sdModelDrawBatch(params: AiPaintParamsBean): MutableLiveData<GenerateImageBean> {
        // SD drawing always reports every state.
        return drawWithProgress("https://api.example/app/v1/img/sd/create", drawJson(params), false)
    }

    /**
     * 查询一个作品的生成进度；失败时为 null
     */
    fun checkWorksProgress(imageId: String): MutableLiveData<GenerateImageBean> {
        val data = MutableLiveData<GenerateImageBean>()
        post("https://api.example/app/v1/img/sd/progress", params().put("image_id", imageId))
            .execute(object : HttpCallBack<GenerateImageBean>() {
                override fun onSuccess(bean: GenerateImageBean?) {
                    data.postValue(bean)
                }

                override fun onError(e: HttpResponseException) {
                    data.postValue(null)
                }
            })
        return data
    }

    /**
     * 已完成而未查看的作品数，交给 aiPaintCompleteMsgMonitor
     */
    fun getAiPaintCompleteNum() {
        post("https://api.example/app/v1/img/notice", params())
            .execute(object : HttpCallBack<Int>() {
                override fun onSuccess(bean: Int?) {
                    // A null count is read as 0; a failure leaves the monitor unchanged.
                    aiPaintCompleteMsgMonitor.postValue(bean ?: 0)
                }

                override fun onError(e: HttpResponseException) {
                }
            })
    }

    /**
     * 我的作品（category 为 couple / single）；listUrl 给出时改用该地址（如视频广场）
     */
    fun getAiPaintMyWorks(page: Int, pageSize: Int, category: String, listUrl: String?): MutableLiveData<RequestResult<AiPaintWorksBean>> {
        val data = MutableLiveData<RequestResult<AiPaintWorksBean>>()
        val json = params().put("page", page).put("page_size", pageSize).put("category", category)
        // listUrl replaces only the address; the body stays page, page_size and category.
        post(listUrl ?: "https://api.example/app/v1/user/img/list", json)
            .execute(object : HttpCallBack<AiPaintWorksBean>() {
                override fun onSuccess(bean: AiPaintWorksBean?) {
                    // A missing body becomes an Error with code -1, so observers always get
                    // Success or Error and never null.
                    data.postValue(
                        if (bean == null) RequestResult.Error(HttpResponseException(-1, "数据解析异常"))
                        else RequestResult.Success(bean)
                    )
                }

                override fun onError(e: HttpResponseException) {
                    data.postValue(RequestResult.Error(e))
                }
            })
        return data
    }

    /**
     * 删除作品；结果为删掉的 id，失败时为 null
     */
    fun delDrawProduct(ids: List<String>): MutableLiveData<MutableList<String>> {
        val data = MutableLiveData<MutableList<String>>()
        // ids go as a JSON array, for example ["a","b"].
        post("https://api.example/app/v1/user/img/del", params().put("ids", JSONArray(ids)), true)
            .execute(listCallback(data))
        return data
    }

    /**
     * 我的写真作品（一页）；失败时为 null
     */
    fun getAlbumMyWorks(page: Int, pageSize: Int): MutableLiveData<MutableList<AiAlbumBean>> {
        val data = MutableLiveData<MutableList<AiAlbumBean>>()
        val json = params().put("page", page).put("page_size", pageSize)
        post("https://api.example/app/v1/user/album/list", json).execute(listCallback(data))
        return data
    }

    /**
     * 删除写真作品；结果为删掉的 id，失败时为 null
     */
    fun delAlbumProduct(ids: List<Int>): MutableLiveData<MutableList<Int>> {
        val data = MutableLiveData<MutableList<Int>>()
        post("https://api.example/app/v1/user/album/del", params().put("ids", JSONArray(ids)), true)
            .execute(listCallback(data))
        return data
    }

    /**
     * 积分中心：余额与充值选项
     */
    fun getIntegralConfig(): MutableLiveData<AiPaintIntegralBean> {
        val data = MutableLiveData<AiPaintIntegralBean>()
        post("https://api.example/app/v1/score/config", params())
            .execute(object : HttpCallBack<AiPaintIntegralBean>() {
                override fun onSuccess(bean: AiPaintIntegralBean?) {
                    data.postValue(bean)
                }

                override fun onError(e: HttpResponseException) {
                    data.postValue(null)
                }
            })
        return data
    }

    /**
     * 积分明细（type 100 获得，101 消耗）
     */
    fun getIntegralStatement(type: Int, page: Int, pageSize: Int): MutableLiveData<MutableList<IntegralStatementBean>> {
        val data = MutableLiveData<MutableList<IntegralStatementBean>>()
        val json = params().put("type", type).put("page", page).put("page_size", pageSize)
        post("https://api.example/app/v1/user/score/list", json).execute(listCallback(data))
        return data
    }

    /**
     * 作品生成视频；结果为视频 id，失败时为 null
     */
    fun creatorVideo(
        ids: List<String>, title: String?, category: String, content: String?,
        bgm: String, intervalTime: Int, subtitles: Boolean
    ): MutableLiveData<Int> {
        val data = MutableLiveData<Int>()
        // A null title or content is sent as an empty string, and subtitles goes as a JSON
        // boolean.
        val json = params().put("ids", JSONArray(ids))
            .put("title", title ?: "")
            .put("category", category)
            .put("content", content ?: "")
            .put("bgm", bgm)
            .put("interval_time", intervalTime)
            .put("subtitles", subtitles)
        post("https://api.example/app/v1/video/create", json, true)
            .execute(object : HttpCallBack<Int>() {
                override fun onSuccess(bean: Int?) {
                    data.postValue(bean)
                }

                override fun onError(e: HttpResponseException) {
                    data.postValue(null)
                }
            })
        return data
    }

    /**
     * A drawing answered as a stream of states, one per line; a refusal comes as onError.
     * onEnd tells whether a final state (with flowEnd) arrived.
     */
    abstract class FlowCallback : HttpCallBack<GenerateImageBean>() {
        /**
         * finished records that a flowEnd state came, and ended records that onEnd has run. Both
         * only ever change from false to true.
         */
        private var finished = false
        private var ended = false

        abstract fun onState(bean: GenerateImageBean)

        abstract fun onEnd(finished: Boolean)

        override fun onSuccess(bean: GenerateImageBean?) {
            // Null states, and states that arrive after the end, are dropped.
            if (bean == null || ended) return
            // finished is set before onState, so a later end reports it; the flowEnd state itself
            // still reaches onState.
            if (bean.flowEnd) finished = true
            onState(bean)
        }

        /**
         * An error and stream completion both end the flow. Whichever comes first calls onEnd, and
         * the second does nothing.
         */
        override fun onError(e: HttpResponseException) {
            end()
        }

        /**
         * implicitId is not used.
         */
        override fun onFlowCompleted(implicitId: Int) {
            end()
        }

        private fun end() {
            // For example, states at 30 and 80, then a flowEnd state, then completion: onState
            // runs three times and onEnd(true) runs once.
            if (!ended) {
                ended = true
                onEnd(finished)
            }
        }
    }
}
