/*
 * Wraps the server calls of the chat and home screens. Most methods create a fresh
 * MutableLiveData, return it at once, and let the callback fill it later with postValue, so the
 * callback may run off the main thread. Every JSON call starts from JsonUtils' common parameters,
 * adds its own fields and posts with no cache. Pictures go through a multipart upload on their own
 * client with a longer read timeout. Fire-and-forget reports share EmptyCallback, and list calls
 * share CategoryListCallback or ChatTipsCallback. The only state kept between calls is
 * flowRequest, the handle of the latest streaming answer.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.model.BaseModel
import com.garsafen.base.utils.logD
import com.garsafen.chat.bean.AppUpdateBean
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.bean.UploadFileResultBean
import com.garsafen.chat.manager.aiPaintCompleteMsgMonitor
import com.garsafen.network.VolleyBaseRequest
import com.garsafen.network.VolleyHttp
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.entity.FileUploadEntity
import com.garsafen.network.exception.HttpResponseException
import com.garsafen.network.request.MultipartRequest
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 首页/聊天
 * The server calls of the chat screens (AI assistant and digital humans), of the digital-human
 * tab and the custom roles, and the app-wide checks the home screen makes.
 */
class HomeModel : BaseModel() {

    /**
     * The chat request whose answer is streaming, so it can be stopped.
     */
    var flowRequest: VolleyBaseRequest? = null

    /**
     * Sends a question; the LiveData gets the answer as it streams (see NovelDataCallback).
     * position is the row the answer is written into by the caller's observer.
     */
    fun onCreationNovelData(dataJson: String, position: Int): MutableLiveData<ChatContentBean> {
        // Each question gets its own LiveData, so two answers in flight never write into each
        // other's row.
        val data: MutableLiveData<ChatContentBean> = MutableLiveData()
        logD("chat send for row $position")
        // Each send replaces flowRequest, so stopping through it only reaches the most recent
        // stream; position is used only in the log line above.
        flowRequest = WZHttp.post("https://api.example/app/v1/chat/send")
            .upJson(dataJson)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(NovelDataCallback(data))
        return data
    }

    /**
     * The app config; 1 when it came and was stored, -1 on failure.
     */
    fun getGlobalConfig(): MutableLiveData<Int> {
        val data: MutableLiveData<Int> = MutableLiveData()
        // This call carries only the common parameters; what is stored and whether 1 or -1 is
        // posted is decided in GlobalConfigCallback.
        WZHttp.post("https://api.example/app/v1/common/config")
            .upJson(JsonUtils.getCommonParamJSONObject().toString())
            .cacheMode(CacheMode.NO_CACHE)
            .execute(GlobalConfigCallback(data))
        return data
    }

    /**
     * Follow-up questions suggested for a question; an empty list when there are none.
     */
    fun getChatTips(text: String?): MutableLiveData<List<String>> {
        val data: MutableLiveData<List<String>> = MutableLiveData()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        // A null question is sent as an empty string, so the field is always in the body.
        jsonObject.put("question", text ?: "")
        WZHttp.post("https://api.example/app/v1/chat/tip")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE)
            .execute(ChatTipsCallback(data))
        return data
    }

    /**
     * Uploads a picture of the chat; an empty bean stands for a failed upload.
     */
    fun uploadImage(imagePath: String): MutableLiveData<UploadFileResultBean> {
        val data: MutableLiveData<UploadFileResultBean> = MutableLiveData()
        // Both uploads go through upload() and differ only in the listener that turns the result
        // into the bean posted here.
        upload(imagePath, HomeUploadListener(data))
        return data
    }

    /**
     * Uploads the avatar of a custom role; an empty bean stands for a failed upload.
     */
    fun uploadRoleAvatar(imagePath: String): MutableLiveData<UploadFileResultBean> {
        val data: MutableLiveData<UploadFileResultBean> = MutableLiveData()
        upload(imagePath, CreateRoleUploadListener(data))
        return data
    }

    private fun upload(imagePath: String, listener: com.garsafen.network.Response.FileUploadListener) {
        val file = File(imagePath)
        val fileUploadEntity = FileUploadEntity()
        // mName is the multipart field name, and mFileName is the last path segment, e.g.
        // /a/b/pic.jpg gives pic.jpg.
        fileUploadEntity.mName = "file"
        fileUploadEntity.mFileName = file.name
        fileUploadEntity.mFile = file
        try {
            // Each upload builds a fresh VolleyHttp client with a 60 second read timeout instead
            // of going through WZHttp like the other calls.
            VolleyHttp.Builder().readTimeout(60, TimeUnit.SECONDS).build()
                .execute(MultipartRequest("https://upload.example/app/v1/upload", null, true, fileUploadEntity, listener))
        } catch (e: IllegalArgumentException) {
            // The file could not be read.
            listener.onError(null)
        }
    }

    /**
     * The newest version of the app; an empty bean when there is none or the check failed.
     */
    fun checkUpdate(): MutableLiveData<AppUpdateBean?> {
        val data: MutableLiveData<AppUpdateBean?> = MutableLiveData()
        WZHttp.post("https://api.example/app/v1/upgrade")
            .upJson(JsonUtils.getCommonParamJSONObject().toString())
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : HttpCallBack<AppUpdateBean>() {
                override fun onSuccess(bean: AppUpdateBean?) {
                    // A success without a body also becomes an empty bean, so observers never
                    // receive null from this call and treat an empty bean as no update.
                    data.postValue(bean ?: AppUpdateBean())
                }

                override fun onError(e: HttpResponseException) {
                    // A failed check posts the same empty bean as "no new version", so the two
                    // cannot be told apart.
                    data.postValue(AppUpdateBean())
                }
            })
        return data
    }

    /**
     * Reports that an example question was asked.
     */
    fun exampleQuestionDot(question: String?) {
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("question", question ?: "")
        WZHttp.post("https://api.example/app/v1/chat/trigger")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE)
            .execute(EmptyCallback())
    }

    /**
     * The number of finished paintings not seen yet, into aiPaintCompleteMsgMonitor.
     */
    fun getAiPaintCompleteNum() {
        WZHttp.post("https://api.example/app/v1/img/notice")
            .upJson(JsonUtils.getCommonParamJSONObject().toString())
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : HttpCallBack<Int>() {
                override fun onSuccess(bean: Int?) {
                    // A missing count becomes 0. The count goes to the shared
                    // aiPaintCompleteMsgMonitor rather than to a LiveData of this call, so every
                    // observer of that monitor is updated.
                    aiPaintCompleteMsgMonitor.postValue(bean ?: 0)
                }

                // On failure the monitor keeps its last value.
                override fun onError(e: HttpResponseException) {
                }
            })
    }

    /**
     * Adds a chat answer to the favourites on the server; type is the row type (1 text, 3
     * picture).
     */
    fun collectChatContent(content: String, type: Int) {
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("content", content)
        // type is sent as given; nothing here limits it to 1 or 3.
        jsonObject.put("type", type)
        WZHttp.post("https://api.example/app/v1/chat/mark")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE)
            .execute(EmptyCallback())
    }

    /**
     * Starts a new conversation: type 0 is the AI assistant, any other value the id of the
     * digital human.
     */
    fun resetSessionId(type: Int) {
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("type", type)
        WZHttp.post("https://api.example/app/v1/chat/reset")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : HttpCallBack<String>() {
                override fun onSuccess(bean: String?) {
                    // Only type 0 clears the global session id, and only after the server answered
                    // with success; a failed reset keeps the old id.
                    if (type == 0) {
                        ChatContentBean.setGlobalSessionId("")
                    }
                }

                override fun onError(e: HttpResponseException) {
                }
            })
    }

    /**
     * Confirms the login of another device that showed the QR code.
     */
    fun qrCodeLogin(qrcodeStr: String?) {
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        // A null code is sent as an empty string. isShowToast(true) is set here, unlike the silent
        // reports that also use EmptyCallback.
        jsonObject.put("auth_code", qrcodeStr ?: "")
        WZHttp.post("https://api.example/app/v1/qr/ack")
            .upJson(jsonObject.toString())
            .isShowToast(true)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(EmptyCallback())
    }

    /**
     * The category names of the digital-human tab (the classes of the assistants); null on
     * failure.
     */
    fun getFigureCategory(): MutableLiveData<List<String>> {
        val data: MutableLiveData<List<String>> = MutableLiveData()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        // The module value "assistants" is the same one getFigureList sends, so categories and
        // lists come from one module.
        jsonObject.put("module", "assistants")
        WZHttp.post("https://api.example/app/v1/cat/classify")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : HttpCallBack<List<String>>() {
                override fun onSuccess(bean: List<String>?) {
                    // A success with no list posts an empty list and a failure posts null, so the
                    // observer can tell "none" from "failed".
                    data.postValue(bean ?: emptyList())
                }

                override fun onError(e: HttpResponseException) {
                    data.postValue(null)
                }
            })
        return data
    }

    /**
     * One page of the digital humans of a category; null on failure.
     */
    fun getFigureList(category: String?, page: Int, pageSize: Int): MutableLiveData<List<CategoryBean>> {
        val data: MutableLiveData<List<CategoryBean>> = MutableLiveData()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("module", "assistants")
        jsonObject.put("category", category ?: "")
        // page and page_size are sent unchanged, with no range check here.
        jsonObject.put("page", page)
        jsonObject.put("page_size", pageSize)
        WZHttp.post("https://api.example/app/v1/cat/list")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE)
            .execute(CategoryListCallback(data))
        return data
    }

    /**
     * The user's own roles; null on failure.
     */
    fun getCustomRoleList(): MutableLiveData<List<CategoryBean>> {
        val data: MutableLiveData<List<CategoryBean>> = MutableLiveData()
        WZHttp.post("https://api.example/app/v1/role/list")
            .upJson(JsonUtils.getCommonParamJSONObject().toString())
            .cacheMode(CacheMode.NO_CACHE)
            .execute(CategoryListCallback(data))
        return data
    }

    /**
     * Creates a role (id 0) or changes one; delete true removes it. The answer is the role as
     * stored, null on failure (the server's message is shown).
     */
    fun saveCustomRole(role: CategoryBean, delete: Boolean = false): MutableLiveData<CategoryBean?> {
        val data: MutableLiveData<CategoryBean?> = MutableLiveData()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        // Every field is always in the body: a null text becomes an empty string, and a missing
        // roleInfoBean sends an empty relative.
        jsonObject.put("id", role.id)
        jsonObject.put("title", role.title ?: "")
        jsonObject.put("head_url", role.headUrl ?: "")
        jsonObject.put("gender", role.gender)
        jsonObject.put("voice", role.voice ?: "")
        jsonObject.put("description", role.description ?: "")
        jsonObject.put("first_sentence", role.firstSentence ?: "")
        jsonObject.put("relative", role.roleInfoBean?.relative ?: "")
        // Deleting uses the same request with is_del 1, not a separate endpoint.
        jsonObject.put("is_del", if (delete) 1 else 0)
        // The id picks the endpoint: id 0 posts to role/create, and any other id, e.g. 12, posts
        // to role/upsert, also when deleting.
        val url = if (role.id == 0) "https://api.example/app/v1/role/create" else "https://api.example/app/v1/role/upsert"
        WZHttp.post(url)
            .upJson(jsonObject.toString())
            .isShowToast(true)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : HttpCallBack<CategoryBean>() {
                override fun onSuccess(bean: CategoryBean?) {
                    // A success without a body also posts null, the same value as a failure.
                    data.postValue(bean)
                }

                override fun onError(e: HttpResponseException) {
                    data.postValue(null)
                }
            })
        return data
    }

    /**
     * Posts the list, an empty one when the server sent none, or null on failure.
     */
    private class CategoryListCallback(private val data: MutableLiveData<List<CategoryBean>>) :
        HttpCallBack<List<CategoryBean>>() {
        override fun onSuccess(bean: List<CategoryBean>?) {
            // getFigureList and getCustomRoleList share this callback; as with the categories, an
            // empty list means none and null means failure.
            data.postValue(bean ?: emptyList())
        }

        override fun onError(e: HttpResponseException) {
            data.postValue(null)
        }
    }

    /**
     * Unlike CategoryListCallback, a failure also posts an empty list, so the observer cannot tell
     * a failure from "no tips".
     */
    private class ChatTipsCallback(private val data: MutableLiveData<List<String>>) : HttpCallBack<List<String>>() {
        override fun onSuccess(bean: List<String>?) {
            data.postValue(bean ?: emptyList())
        }

        override fun onError(e: HttpResponseException) {
            data.postValue(emptyList())
        }
    }

    /**
     * For reports whose answer nobody reads.
     */
    private class EmptyCallback : HttpCallBack<Any>() {
        override fun onSuccess(bean: Any?) {
        }

        override fun onError(e: HttpResponseException) {
            // Only the error code is logged; the caller is never told.
            logD("report failed: ${e.code}")
        }
    }
}
