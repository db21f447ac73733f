/*
 * Builds up a streamed chat answer and pushes a fresh ChatContentBean holding the full text so far
 * after each chunk. onSuccess records the session id, onFlow appends chunks until the done marker,
 * and onFlowCompleted emits the final bean. onError stores the code and message that
 * onFlowCompleted falls back on when no text arrived, so it must run before completion to affect
 * it. setValue is used throughout, so these callbacks must arrive on the main thread.
 */
package com.garsafen.chat.model

import androidx.lifecycle.MutableLiveData
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.logD
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

class NovelDataCallback(private val data : MutableLiveData<ChatContentBean>): HttpCallBack<ChatContentBean>() {
    /**
     * This state is shared across all the callbacks of one stream.
     */
    var responseCode = 0
    var contentLen: String = ""
    var isContinue = true
    var sessionId: String = ""
    var errorMsg: String?  = ""
    override fun onSuccess(bean: ChatContentBean?) {
        if (bean != null) {
            bean.isStartLoading = true
            ChatContentBean.setGlobalSessionId(bean.sessionId)
            sessionId = bean.sessionId
        }
    }

    override fun onFlow(implicitId: Int, s: String?) {
        if (s == null){return}
        val chatBean = ChatContentBean()
        chatBean.sessionId = sessionId
        chatBean.isStartLoading = true
        // Chunk traces: "answer:Hi" splits into "" and "Hi" and appends Hi; "answer:[done]" ends
        // continuation; a chunk without the marker adds a line break instead of its text.
        if (!s.contains("answer:")){
            contentLen += '\n'
        }else{
            val split = s.split("answer:")
            if (split.size>=2){
                if (split[1]=="[done]"){
                    isContinue=false
                    chatBean.isStartLoading = false
                }else{
                    contentLen += split[1]
                }
            }
        }
        chatBean.isContinue = isContinue
        chatBean.chatType = 1
        chatBean.implicitId = implicitId
        chatBean.setAnswer(contentLen)
        data.value = chatBean
    }
    override fun onFlowCompleted(implicitId: Int) {
        val chatBean = ChatContentBean()
        chatBean.statusCode = responseCode
        chatBean.implicitId = implicitId
        chatBean.sessionId = sessionId
        chatBean.isStartLoading = false
        chatBean.isContinue = isContinue
        chatBean.chatType = 1
        if (contentLen.isNullOrEmpty()) {
            // With no text, code 499 yields an empty answer; any other code yields the stored
            // error message or a fixed fallback.
            chatBean.setAnswer(if (responseCode == 499) "" else if (errorMsg.isNullOrEmpty()) "数据出错" else errorMsg)
        }else{
            chatBean.setAnswer(contentLen)
        }
        chatBean.flowResponseComplete = true
        data.value = chatBean
        UserInfoManage.getUserInfo()
    }

    override fun onError(e: HttpResponseException) {
        logD(" onError: ${e.code}")
        val chatBean = ChatContentBean()
        responseCode = e.code
        chatBean.statusCode = e.code
        when (chatBean.statusCode) {
            1, 202, 201, 400, 203, 204, 402, 205 -> {
                chatBean.setAnswer(e.msg)
                errorMsg = e.msg
            }
            else -> {
                chatBean.setAnswer("网络异常！")
            }
        }
        if (chatBean.getAnswer().isNullOrEmpty()){
            chatBean.setAnswer("网络异常！")
        }
        isContinue = false
        chatBean.isStartLoading = false
        chatBean.isContinue = isContinue
        chatBean.flowResponseComplete = true
        // For 499 the state is updated but nothing is emitted, and onFlowCompleted then produces
        // the empty answer.
        if (e.code==499){
            return
        }
        data.value = chatBean
    }

}
