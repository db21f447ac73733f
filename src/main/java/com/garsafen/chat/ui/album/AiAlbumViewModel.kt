/*
 * Backs every page of the AI portrait flow with network calls: home status, progress, the face
 * photo check, extra photo upload and re-check, the template list, making, and the user's finished
 * works. Most calls build the common JSON body, post it through post() and return a fresh
 * MutableLiveData that receives one value when the callback fires. Pages that share the instance
 * listen to the long-lived LiveData fields instead. File uploads go through upload(), which always
 * reports an UploadFileAiAlbumBean carrying the image id, with code 1 on any failure. faceVerified
 * and faceChanged track whether a face photo has been accepted and whether a later one replaced
 * it.
 */
package com.garsafen.chat.ui.album

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.model.BaseModel
import com.garsafen.base.utils.GsonUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.logD
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.bean.AiAlbumBean
import com.garsafen.chat.bean.AiAlbumHomeBean
import com.garsafen.chat.bean.AiAlbumImageBean
import com.garsafen.chat.bean.AiAlbumMyWorksMakeStatus
import com.garsafen.chat.bean.AiAlbumProgressBean
import com.garsafen.chat.bean.AiAlbumTemplateBean
import com.garsafen.chat.bean.UploadFileAiAlbumBean
import com.garsafen.network.Response
import com.garsafen.network.VolleyHttp
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.entity.FileUploadEntity
import com.garsafen.network.error.ResponseError
import com.garsafen.network.exception.HttpResponseException
import com.garsafen.network.request.MultipartRequest
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * AI写真：首页状态、上传照片（正面照检测、补充照片）、选模板制作、制作进度和我的写真
 */
class AiAlbumViewModel : BaseViewModel<BaseModel>() {

    /**
     * 第二步最少、最多上传张数
     */
    val minUploadNumLiveData = MutableLiveData<Int>()
    val maxUploadNumLiveData = MutableLiveData<Int>()

    /**
     * 正面照检测通过后第二步才能用
     */
    val verifyFaceLivedata = MutableLiveData<Boolean>()

    /**
     * 正面照检测通过：第二步把等着的照片传上去
     */
    val checkFaceVerifyUpdateLiveData = MutableLiveData<Boolean>()

    /**
     * 上传进度（已传的正面照、补充照片和张数限制）
     */
    val aiAlbumProgress = MutableLiveData<AiAlbumProgressBean?>()

    /**
     * 补充照片逐张上传的结果
     */
    val uploadResumeLiveData = MutableLiveData<UploadFileAiAlbumBean>()

    /**
     * 换了正面照后，已上传的补充照片逐张重新检测的结果
     */
    val againVerifyLiveData = MutableLiveData<UploadFileAiAlbumBean>()

    /**
     * 正面照换过，第二步已上传的照片要重新检测
     */
    var faceChanged = false
    /**
     * True once a face photo has passed in this instance, or once the step is 2 or more; a later
     * successful check while it is true sets faceChanged.
     */
    private var faceVerified = false
    /**
     * Read-only from outside; it is set through setCurrentStep, which also refreshes the progress.
     */
    var currentStep = 0
        private set

    /**
     * 写真首页（制作到第几步、示例图），每次取都重新请求；失败为 null
     */
    val aiAlbumConfigStatus: MutableLiveData<AiAlbumHomeBean?>
        get() {
            // Each read of this property sends a new request and returns a new LiveData, so an
            // observer must keep the instance it got. postValue lets the result be set from any
            // thread.
            val data = MutableLiveData<AiAlbumHomeBean?>()
            post("album/home", JsonUtils.getCommonParamJSONObject(), object : HttpCallBack<AiAlbumHomeBean>() {
                override fun onSuccess(bean: AiAlbumHomeBean?) {
                    data.postValue(bean)
                }

                override fun onError(e: HttpResponseException) {
                    data.postValue(null)
                }
            })
            return data
        }

    fun setCurrentStep(step: Int) {
        currentStep = step
        // 第二步及以后，正面照已检测通过
        faceVerified = step >= 2
        getAiAlbumProgress()
    }

    fun getAiAlbumProgress() {
        post("album/progress", JsonUtils.getCommonParamJSONObject(), object : HttpCallBack<AiAlbumProgressBean>() {
            override fun onSuccess(bean: AiAlbumProgressBean?) {
                aiAlbumProgress.value = bean
            }

            override fun onError(e: HttpResponseException) {
                logD("album progress: ${e.message}")
                // Errors also emit, as null, so observers are not left waiting.
                aiAlbumProgress.value = null
            }
        })
    }

    /**
     * 上传正面照并检测；code 0 通过，1 不通过（msg 是原因）
     */
    fun verifyFaceImage(imagePath: String): MutableLiveData<UploadFileAiAlbumBean> {
        val data = MutableLiveData<UploadFileAiAlbumBean>()
        upload(imagePath, 0) { upload ->
            val imageUrl = upload.imageUrl
            // An upload failure, or a response without a URL, is passed through unchanged, so its
            // code and message reach the caller and step1 is never posted.
            if (upload.code != 0 || imageUrl.isNullOrEmpty()) {
                data.value = upload
                return@upload
            }
            val json = JsonUtils.getCommonParamJSONObject()
            json.put("img_url", imageUrl)
            post("album/step1", json, object : HttpCallBack<Any>() {
                override fun onSuccess(bean: Any?) {
                    // Order matters: faceChanged is set from the previous value of faceVerified
                    // before that becomes true.
                    if (faceVerified) {
                        faceChanged = true
                    }
                    faceVerified = true
                    // The caller's LiveData gets the upload result; the two shared fields then
                    // tell other pages that a face is verified and that waiting photos may be
                    // sent.
                    data.value = upload
                    verifyFaceLivedata.value = true
                    checkFaceVerifyUpdateLiveData.value = true
                }

                override fun onError(e: HttpResponseException) {
                    // The synthetic result keeps the uploaded URL but uses id 0 and code 1, with
                    // the server's message.
                    data.value = result(0, 1, e.message, imageUrl)
                }
            })
        }
        return data
    }

    /**
     * 上传一张补充照片（服务端检测是否可用），结果发到 uploadResumeLiveData
     */
    fun uploadAiAlbumImage(imageBean: AiAlbumImageBean) {
        // The image id is carried through upload so the result can be matched to its image.
        val path = imageBean.imageLocalPath ?: imageBean.imagePath ?: ""
        upload(path, imageBean.id) {
            uploadResumeLiveData.value = it
        }
    }

    /**
     * 按当前正面照重新检测一张已上传的照片，结果发到 againVerifyLiveData
     */
    fun againVerifyImage(imageBean: AiAlbumImageBean) {
        val json = JsonUtils.getCommonParamJSONObject()
        json.put("img_url", imageBean.imagePath)
        post("album/img/diff", json, object : HttpCallBack<Any>() {
            override fun onSuccess(bean: Any?) {
                // Both outcomes have the same shape as an upload result: the image id, code 0 for
                // passed or 1 for failed, and the original URL.
                againVerifyLiveData.value = result(imageBean.id, 0, "", imageBean.imagePath)
            }

            override fun onError(e: HttpResponseException) {
                againVerifyLiveData.value = result(imageBean.id, 1, e.message, imageBean.imagePath)
            }
        })
    }

    /**
     * 保存第二步已通过的照片
     */
    fun saveAiAlbumImage(imageList: List<String>) {
        val json = JsonUtils.getCommonParamJSONObject()
        // Type 2 is the same value that delAlbumProgressImage uses for extra photos.
        json.put("type", 2)
        json.put("img_urls", JSONArray(imageList))
        post("album/img/progress", json, object : HttpCallBack<Any>() {
            override fun onSuccess(bean: Any?) {
            }

            override fun onError(e: HttpResponseException) {
                ToastUtils.showShort(e.message ?: "保存失败")
            }
        })
    }

    /**
     * 删除已上传的照片（type 1 正面照，2 补充照片）；成功为空串，失败为原因
     */
    fun delAlbumProgressImage(type: Int, imageUrl: String?): MutableLiveData<String?> {
        val data = MutableLiveData<String?>()
        val json = JsonUtils.getCommonParamJSONObject()
        json.put("type", type)
        json.put("img_url", imageUrl ?: "")
        post("album/progress/del", json, object : HttpCallBack<Any>() {
            override fun onSuccess(bean: Any?) {
                // An empty string marks success; failures carry the server message or a default
                // text.
                data.value = ""
            }

            override fun onError(e: HttpResponseException) {
                data.value = e.message ?: "删除失败"
            }
        })
        return data
    }

    /**
     * 完成第二步；0 成功
     */
    fun submitStepTwo(): MutableLiveData<Int> {
        val data = MutableLiveData<Int>()
        post("album/step2", JsonUtils.getCommonParamJSONObject(), resultCallBack(data))
        return data
    }

    /**
     * 写真模板（分类、模板、剩余赠送额度）；失败为 null
     */
    fun getAiAlbumTemplate(): MutableLiveData<AiAlbumTemplateBean?> {
        val data = MutableLiveData<AiAlbumTemplateBean?>()
        post("album/tmpl/info", JsonUtils.getCommonParamJSONObject(), object : HttpCallBack<AiAlbumTemplateBean>() {
            override fun onSuccess(bean: AiAlbumTemplateBean?) {
                data.value = bean
            }

            override fun onError(e: HttpResponseException) {
                ToastUtils.showShort(e.message ?: "网络异常")
                data.value = null
            }
        })
        return data
    }

    /**
     * 用选中的模板制作写真：scoreMode 为 true 时扣积分，否则用赠送额度；0 成功
     */
    fun submitStepThree(templateIds: List<Int>, scoreMode: Boolean): MutableLiveData<Int> {
        val data = MutableLiveData<Int>()
        val json = JsonUtils.getCommonParamJSONObject()
        json.put("tmpl_ids", JSONArray(templateIds))
        // Example: scoreMode true sends pay_type "score", and false sends "limit" to use the free
        // quota.
        json.put("pay_type", if (scoreMode) "score" else "limit")
        post("album/step3", json, resultCallBack(data))
        return data
    }

    /**
     * 制作中的任务和已做好的写真；失败为 null
     */
    fun getMyWorksMakeStatus(): MutableLiveData<AiAlbumMyWorksMakeStatus?> {
        val data = MutableLiveData<AiAlbumMyWorksMakeStatus?>()
        post("user/album/progress", JsonUtils.getCommonParamJSONObject(), object : HttpCallBack<AiAlbumMyWorksMakeStatus>() {
            override fun onSuccess(bean: AiAlbumMyWorksMakeStatus?) {
                data.value = bean
            }

            override fun onError(e: HttpResponseException) {
                data.value = null
            }
        })
        return data
    }

    /**
     * 我的写真，分页；失败为 null
     */
    fun getAiAlbumList(page: Int, pageSize: Int): MutableLiveData<List<AiAlbumBean>?> {
        val data = MutableLiveData<List<AiAlbumBean>?>()
        val json = JsonUtils.getCommonParamJSONObject()
        json.put("page", page)
        json.put("page_size", pageSize)
        post("user/album/list", json, object : HttpCallBack<List<AiAlbumBean>>() {
            override fun onSuccess(bean: List<AiAlbumBean>?) {
                // A null list on success becomes an empty list, so null only ever means the
                // request failed.
                data.value = bean ?: arrayListOf()
            }

            override fun onError(e: HttpResponseException) {
                data.value = null
            }
        })
        return data
    }

    /**
     * 删除我的写真；0 成功
     */
    fun delAiAlbum(ids: List<Int>): MutableLiveData<Int> {
        val data = MutableLiveData<Int>()
        val json = JsonUtils.getCommonParamJSONObject()
        json.put("ids", JSONArray(ids))
        post("user/album/del", json, resultCallBack(data))
        return data
    }

    /**
     * 成功为 0，失败为错误码并提示原因
     */
    private fun resultCallBack(data: MutableLiveData<Int>) = object : HttpCallBack<Any>() {
        override fun onSuccess(bean: Any?) {
            data.value = 0
        }

        override fun onError(e: HttpResponseException) {
            ToastUtils.showShort(e.message ?: "网络异常")
            // Mapping code 0 to -1 keeps a failure from reading as success, since callers treat 0
            // as success.
            data.value = if (e.code == 0) -1 else e.code
        }
    }

    private fun post(path: String, json: JSONObject, callBack: HttpCallBack<*>) {
        // Every request is sent uncached, as a JSON body, under the common API base with the given
        // path appended.
        WZHttp.post("https://api.example/app/v1/$path")
            .upJson(json.toString())
            .cacheMode(CacheMode.NO_CACHE)
            .execute(callBack)
    }

    /**
     * 上传一张照片到写真服务；文件读不了或上传失败都给 code 1
     */
    private fun upload(imagePath: String, id: Int, result: (UploadFileAiAlbumBean) -> Unit) {
        val file = File(imagePath)
        val entity = FileUploadEntity()
        entity.mName = "file"
        entity.mFileName = file.name
        entity.mFile = file
        val listener = object : Response.FileUploadListener {
            override fun onSuccess(response: String?) {
                // A response that fails to parse, or parses to null, is replaced by a code 1
                // result, so the callback always gets a bean.
                val bean = try {
                    GsonUtil.getGson().fromJson(response, UploadFileAiAlbumBean::class.java)
                } catch (e: Exception) {
                    null
                } ?: result(id, 1, "上传失败", null)
                // The id is overwritten on server-parsed beans too, so the caller can match the
                // result to its image.
                bean.id = id
                result(bean)
            }

            override fun onError(e: ResponseError?) {
                result(result(id, 1, "上传失败，请重试", null))
            }
        }
        try {
            // A 60-second read timeout gives large images time to upload.
            VolleyHttp.Builder().readTimeout(60, TimeUnit.SECONDS).build()
                .execute(MultipartRequest("https://api.example/app/v1/album/upload", null, true, entity, listener))
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException while building or sending the request is reported the
            // same way as a network error, with code 1.
            listener.onError(null)
        }
    }

    /**
     * Builds a local result bean in the same shape as a server upload response.
     */
    private fun result(id: Int, code: Int, msg: String?, imageUrl: String?): UploadFileAiAlbumBean {
        val bean = UploadFileAiAlbumBean()
        bean.id = id
        bean.code = code
        bean.msg = msg
        bean.imageUrl = imageUrl
        return bean
    }
}
