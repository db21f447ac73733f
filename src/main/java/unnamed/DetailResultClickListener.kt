/*
 * Handles clicks on the article result screen, where clickType 0 toggles edit mode and any other
 * value saves the edited text. Edit state is kept in three places that are changed together: the
 * tvEdit label, mDataBinding.isEditStatus and activity.isEditStatus. Both branches read
 * activity.secondTag, which holds the unedited content.
 */
package unnamed

import android.view.View
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.utils.getStringMD5
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.extend.showKeyboard
import com.garsafen.chat.ui.creator.CreatorDetailResultActivity
import com.garsafen.chat.ui.creator.UpdateArticleObserver

class DetailResultClickListener(
    val activity: CreatorDetailResultActivity,
    val clickType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // Taps within 300 ms on the same view are dropped.
                if (view.id.checkAntiShake(300)) return
                if (activity.isGenerating) {
                    ToastUtils.showShort("内容生成中...")
                    return
                }

                // With no stored content, edit mode cannot start.
                if (activity.secondTag.isNullOrEmpty()) {
                    ToastUtils.showShort("暂无内容，不可编辑")
                } else {
                    // The label decides the direction: "编辑" enters editing, any other text exits.
                    if ("编辑" == activity.mDataBinding.tvEdit.text) {
                        activity.mDataBinding.etContent.isFocusableInTouchMode = true
                        activity.mDataBinding.etContent.isFocusable = true
                        activity.mDataBinding.etContent.requestFocus()
                        try {
                            // Moves the cursor to the end of the text; a failure is only printed
                            // and editing still starts.
                            activity.mDataBinding.etContent.setSelection(activity.mDataBinding.etContent.text.length)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        activity.mDataBinding.tvEdit.text = "取消"
                        activity.mDataBinding.isEditStatus = true
                        showKeyboard(activity, activity.mDataBinding.etContent)
                        activity.isEditStatus = true
                    } else {
                        // Cancelling puts back secondTag, so unsaved edits are thrown away.
                        activity.exitEditMode()
                        activity.mDataBinding.etContent.setText(activity.secondTag)
                        activity.isEditStatus = false
                    }
                }
            }

            else -> {
                // Uses checkAntiShake's default interval, unlike the 300 ms above.
                if (view.id.checkAntiShake()) return
                val content = activity.mDataBinding.etContent.text.toString()
                if (content.isNullOrEmpty()) {
                    ToastUtils.showShort("您的文章无内容，请输入内容后保存修改。")
                    return
                }

                val loadDialog = DialogLoading.show(activity, "提交中...")
                // Sends the edited content with the MD5 of secondTag, the text before editing; the
                // observer is given the loading dialog shown above.
                activity.mViewModel
                    .updateArticle(activity.pageType, content, activity.secondTag.getStringMD5()).observe(activity,
                        UpdateArticleObserver(loadDialog,activity)
                    )

            }
        }
    }
}
