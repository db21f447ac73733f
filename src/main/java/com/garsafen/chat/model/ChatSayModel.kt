/*
 * Every request adds its own fields to JsonUtils' common parameters, posts them as JSON with
 * caching off, and returns a new LiveData at once, which a callback fills later. Nothing arrives
 * synchronously: callers observe the returned LiveData, and each call starts its own request.
 * Delete, single query and both edits also set isShowToast(true) on the request. The class is
 * open, so subclasses inherit these requests.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.model.BaseModel
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.bean.CreateHistoryBean
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode

/**
 * 对话创作：按模板生成文章，以及生成的文章（我的文章）的查询、修改与删除
 */
open class ChatSayModel : BaseModel() {

    /**
     * Streams one generation. sessionId is empty for a new article and the session of the earlier
     * part when an unfinished answer is continued. The LiveData gets the whole text so far on each
     * chunk (NovelDataCallback).
     */
    fun onCreationNovelData(
        creationId: Int,
        content: String,
        roleId: String?,
        sessionId: String?,
        classify: String?
    ): MutableLiveData<ChatContentBean> {
        val data: MutableLiveData<ChatContentBean> = MutableLiveData()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("id", creationId)
        jsonObject.put("content", content)
        // Null role, session and classify go out as empty strings, never left out, so a null
        // session acts like a new article.
        jsonObject.put("role", roleId ?: "")
        jsonObject.put("session_id", sessionId ?: "")
        jsonObject.put("classify", classify ?: "")
        WZHttp.post("https://api.example/app/v1/chat/role/send")
            .upJson(jsonObject.toString())
            .also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(NovelDataCallback(data))
        return data
    }

    /**
     * 我的文章列表。category is the module the articles were made in ("creations" or "video").
     * The LiveData gets null when the request fails.
     */
    fun getCreateHistory(page: Int, pageSize: Int, category: String): MutableLiveData<List<CreateHistoryBean>?> {
        // Null on failure lets the list tell a failed page from an empty one, which arrives as an
        // empty list.
        val data: MutableLiveData<List<CreateHistoryBean>?> = MutableLiveData()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("page", page)
        jsonObject.put("page_size", pageSize)
        // category is sent as the module field and picks whose articles come back.
        jsonObject.put("module", category)
        WZHttp.post("https://api.example/app/v1/chat/history")
            .upJson(jsonObject.toString())
            .also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(CreateHistoryCallback(data))
        return data
    }

    /**
     * 删除文章。ids are the article ids joined by commas ("3,7,9"). The LiveData gets the result
     * code, 0 when deleted.
     */
    fun delCreateHistory(ids: String, category: String?): MutableLiveData<Int> {
        val data: MutableLiveData<Int> = MutableLiveData()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        // ids goes as one comma-joined string, not a JSON array; a null category becomes an empty
        // module.
        jsonObject.put("ids", ids)
        jsonObject.put("module", category ?: "")
        WZHttp.post("https://api.example/app/v1/chat/clear")
            .upJson(jsonObject.toString())
            .isShowToast(true)
            .also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(ResultCodeCallback(data))
        return data
    }

    /**
     * One article by id; null when it cannot be had.
     */
    fun querySingleHistoryInfo(articleId: Int): MutableLiveData<CreateHistoryBean?> {
        // The LiveData also gets null when the server answers with no article.
        val data: MutableLiveData<CreateHistoryBean?> = MutableLiveData()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("id", articleId)
        // Only the id is sent; no module field narrows the lookup.
        WZHttp.post("https://api.example/app/v1/video/chat/sel")
            .upJson(jsonObject.toString())
            .isShowToast(true)
            .also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(SingleHistoryCallback(data))
        return data
    }

    /**
     * Saves the edited text of the article with this id. The LiveData gets the article's id, or 0
     * when the save failed.
     */
    fun editArticle(articleId: Int, title: String?, content: String, category: String): MutableLiveData<Int> {
        val data: MutableLiveData<Int> = MutableLiveData()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("id", articleId)
        // A null title goes out as an empty string; module tells which kind of article this is.
        jsonObject.put("title", title ?: "")
        jsonObject.put("content", content)
        jsonObject.put("module", category)
        // editArticle and updateArticle post to the same path and differ only in their fields: id,
        // title and module here, page_type and md5 there.
        WZHttp.post("https://api.example/app/v1/video/chat/edit")
            .upJson(jsonObject.toString())
            .isShowToast(true)
            .also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(EditArticleCallback(data))
        return data
    }

    /**
     * Saves the edited text of an article just generated, which is known by the MD5 of its text
     * before the edit. The LiveData gets the article's id, or 0 when the save failed.
     */
    fun updateArticle(pageType: Int, content: String, md5: String): MutableLiveData<Int> {
        // Uses the same callback as editArticle, so 0 again means the save failed.
        val data: MutableLiveData<Int> = MutableLiveData()
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("page_type", pageType)
        jsonObject.put("content", content)
        // Example: text generated as A and edited to B sends content B and the MD5 of A, which
        // identifies the article.
        jsonObject.put("md5", md5)
        WZHttp.post("https://api.example/app/v1/video/chat/edit")
            .upJson(jsonObject.toString())
            .isShowToast(true)
            .also { req ->
                req.cacheMode(CacheMode.NO_CACHE)
            }.execute(EditArticleCallback(data))
        return data
    }
}
