/*
 * Wraps the invite and withdrawal endpoints as LiveData. Every read goes through request, which
 * posts the common parameters to a path and emits the parsed body, or null on error. withdraw adds
 * money and open_id and emits an integer code instead. All of them share post, which joins the
 * path onto one base URL and turns caching off. Each call returns a new LiveData, so callers
 * observe the result of that one request only.
 */
package com.garsafen.chat.ui.invite

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.model.BaseModel
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.bean.InviteFriendBean
import com.garsafen.chat.bean.InviteHomeBean
import com.garsafen.chat.bean.InviteRecordBean
import com.garsafen.chat.bean.InviteWithdrawRecordBean
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException
import org.json.JSONObject

/**
 * 邀请好友、提现：首页数据、提现播报、邀请码、邀请记录、提现和提现记录；失败时发 null
 */
class InviteViewModel : BaseViewModel<BaseModel>() {

    fun getInviteHome(): MutableLiveData<InviteHomeBean?> = request("invite/main")

    /**
     * 最近的提现播报
     */
    fun getInviteBroadcast(): MutableLiveData<List<String>?> = request("invite/broadcast")

    fun getInviteFriend(): MutableLiveData<InviteFriendBean?> = request("invite/friend")

    fun getInviteFriendRecord(): MutableLiveData<List<InviteRecordBean>?> = request("invite/info")

    fun getInviteWithdrawRecord(): MutableLiveData<List<InviteWithdrawRecordBean>?> = request("invite/cashOut/info")

    /**
     * 提现到绑定的微信；0 成功，失败为错误码并提示原因
     */
    fun withdraw(money: Float, openId: String?): MutableLiveData<Int> {
        val data = MutableLiveData<Int>()
        val json = JsonUtils.getCommonParamJSONObject()
        json.put("money", money.toDouble())
        json.put("open_id", openId ?: "")
        post("invite/cashOut", json, object : HttpCallBack<Any>() {
            override fun onSuccess(bean: Any?) {
                data.postValue(0)
            }

            override fun onError(e: HttpResponseException) {
                ToastUtils.showShort(e.msg ?: "提现失败，请稍候再试")
                // A server code of 0 becomes -1 so that 0 stays the only success value. For
                // example, a failure with code 0 and no message toasts the default text and emits
                // -1.
                data.postValue(if (e.code == 0) -1 else e.code)
            }
        })
        return data
    }

    /**
     * Inline with a reified T, so each call site's anonymous callback carries the concrete type,
     * such as List<InviteRecordBean>, rather than a type variable.
     */
    private inline fun <reified T> request(path: String): MutableLiveData<T?> {
        val data = MutableLiveData<T?>()
        post(path, JsonUtils.getCommonParamJSONObject(), object : HttpCallBack<T>() {
            override fun onSuccess(bean: T?) {
                data.postValue(bean)
            }

            override fun onError(e: HttpResponseException) {
                data.postValue(null)
            }
        })
        return data
    }

    private fun post(path: String, json: JSONObject, callBack: HttpCallBack<*>) {
        WZHttp.post("https://api.service.example/app/v1/$path")
            .upJson(json.toString())
            .cacheMode(CacheMode.NO_CACHE)
            .execute(callBack)
    }
}
