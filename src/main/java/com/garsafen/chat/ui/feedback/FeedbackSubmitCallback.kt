/*
 * An HttpCallBack whose body is ignored. It closes the loading dialog on both the success and the
 * error path.
 */
package com.garsafen.chat.ui.feedback

import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * The answer of feedback/submit: the loading dialog closes; on success the feedback screen closes
 * too.
 */
class FeedbackSubmitCallback(val activity: FeedBackActivity, val loading: DialogLoading?) : HttpCallBack<Any?>() {

    override fun onSuccess(bean: Any?) {
        loading?.disMissDialog()
        ToastUtils.showShort("提交成功，感谢您的反馈")
        activity.finish()
    }

    override fun onError(e: HttpResponseException) {
        loading?.disMissDialog()
        // The server's message is shown when there is one. The activity stays open, so the user
        // can send again.
        ToastUtils.showShort(e.msg ?: "提交失败，请稍候再试")
    }
}
