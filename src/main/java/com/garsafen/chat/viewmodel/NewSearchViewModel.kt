/*
 * Keeps search history as a JSON list of strings in MMKV under "key_search_history" and mirrors
 * every read or write into historyLiveData for observers. addHistory reads the stored list through
 * getHistoryList, puts the new query first, drops repeats, trims the size, then posts and saves
 * it. delHistory blanks the stored value and posts an empty list. Category search requests pass
 * straight through to the model.
 */
package com.garsafen.chat.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.garsafen.base.utils.GsonUtil
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.logE
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.model.NewSearchModel
import unnamed.CollectionUtils

class NewSearchViewModel : BaseViewModel<NewSearchModel>() {

    val historyLiveData = MutableLiveData<List<String>>()

    @SuppressLint("NotifyDataSetChanged")
    fun addHistory(question: String) {
        if (question.isNotEmpty()) {
            // 添加
            val list = getHistoryList().apply {
                // Because the new query goes in front and distinct keeps first occurrences, a
                // repeated query moves to the top: ["b","a"] plus "a" gives ["a","b","a"], then
                // ["a","b"].
                add(0, question)
            }

            // 筛重
            val result = list.distinct()

            // 筛数
            val resultList = arrayListOf<String>().apply {
                addAll(result)
                // Size is checked once, so at most one trim runs per call.
                if (size > 10)CollectionUtils.removeLast(this)
            }

            // 刷入后台
            historyLiveData.postValue(resultList)
            // 存本地
            if (resultList.size > 0) MMKVUtil.setInformation(
                "key_search_history",
                GsonUtil.toJson(resultList)
            )
        }

    }

    fun delHistory() {
        MMKVUtil.setInformation("key_search_history", "")
        historyLiveData.postValue(arrayListOf())
    }

    /**
     * Also posts its result to historyLiveData, so addHistory first posts the old list and then
     * the new one. A blank stored value or JSON that fails to parse yields an empty list.
     */
    fun getHistoryList(): MutableList<String> {
        val jsonInfo = MMKVUtil.getInformation("key_search_history", "")
        try {
            if (jsonInfo.isNullOrEmpty()) {
                val list = arrayListOf<String>()

                historyLiveData.postValue(list)

                return list
            }
            val typeOf =
                object : TypeToken<ArrayList<String>>() {}.type

            val historyList = GsonUtil.jsonToObject(jsonInfo.toString(), typeOf) as ArrayList<String>

            historyLiveData.postValue(historyList)

            return historyList
        } catch (e: Exception) {
            e.logE()
            val list = arrayListOf<String>()

            historyLiveData.postValue(list)

            return list
        }
    }

    fun getCategorySearchAgg(keyword: String?) = mModel.getCategorySearchAgg(keyword)

    override fun createModel() = NewSearchModel()


}
