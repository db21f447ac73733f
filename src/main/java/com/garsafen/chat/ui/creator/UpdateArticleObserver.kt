/*
 * Observes the Int that the save request posts. It first closes the loading dialog; on success it
 * copies the edit box text into the activity's secondTag and word count and leaves edit mode.
 */
package com.garsafen.chat.ui.creator

import androidx.lifecycle.Observer
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.dialog.DialogLoading

/**
 * The save of an edited article on the result page. A positive id means it was saved: the edited
 * text becomes the article's text and the page leaves edit mode. A failed save keeps the edit.
 */
class UpdateArticleObserver(
    private val loadDialog: DialogLoading?,
    private val activity: CreatorDetailResultActivity
) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        // A failed dismissal is printed and ignored, so the result is still handled.
        try {
            loadDialog?.disMissDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Null, zero or a negative value counts as a failure: nothing changes and edit mode stays
        // on.
        if (value != null && value > 0) {
            ToastUtils.showShort("保存成功")
            val content = activity.mDataBinding.etContent.text.toString()
            activity.secondTag = content
            // The count is the string length, so a 120-character text shows 共120字.
            activity.mDataBinding.wordsTv.text = "共${content.length}字"
            activity.isEditStatus = false
            activity.exitEditMode()
        }
    }
}
