/*
 * Ends an application submit: the loading dialog is dismissed first, even if dismissing throws.
 * Success then shows a toast and finishes the apply page. Failure shows the server's message, or a
 * default text when that is null or empty.
 */
package com.garsafen.chat.ui.videocompetition

import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.dialog.DialogLoading

/**
 * 报名提交的结果：关掉加载框，成功后提示并关闭报名页，失败提示原因
 */
class FeedbackCallback(
    private val loading: DialogLoading?,
    private val activity: VideoCompetitionApplyActivity
) : (Boolean, String?) -> Unit {

    override fun invoke(success: Boolean, msg: String?) {
        try {
            loading?.disMissDialog()
        } catch (e: Exception) {
        }
        if (success) {
            ToastUtils.showShort("报名成功，请耐心等待审核")
            activity.finish()
        } else {
            ToastUtils.showShort(if (msg.isNullOrEmpty()) "提交失败，请稍候再试" else msg)
        }
    }
}
