/*
 * One listener class serves every button of the result page, chosen by action. Each click first
 * passes the anti-shake check, reads the article text once from etContent, and then branches. The
 * make-video and save branches start requests whose LiveData answers are observed with the
 * activity as owner. Both leave the current state only through activity methods such as
 * goMakeVideoList and exitEditMode.
 */
package com.garsafen.chat.ui.video

import android.view.View
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.utils.getStringMD5
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.dialog.MakeVideoCreatorDialog
import com.garsafen.chat.extend.copyContentToClipBoard
import com.garsafen.chat.model.CreatorDetailModel

/**
 * The buttons of the text-then-video result page: 0 copies the article, 1 opens my videos, 2
 * makes a video of the article (after the make-video dialog), 3 enters or leaves editing, 4
 * saves the edited article.
 */
class ClickActionListener(
    private val activity: CreatorDetailResultMakeVideoActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (checkAntiShake(v.id)) return
        val binding = activity.mDataBinding
        // Read before the branch, so the make-video dialog's callback uses the text as it was at
        // the tap, not any later edit.
        val article = binding.etContent.text.toString()
        when (action) {
            0 -> {
                copyContentToClipBoard(activity, article)
                ToastUtils.showShort("复制成功")
            }
            1 -> activity.goMakeVideoList()
            2 -> {
                if (activity.isGenerating) return
                // isBlank rejects text made only of spaces, while the save branch uses isEmpty and
                // accepts it: "  " cannot make a video but can be saved.
                if (article.isBlank()) {
                    ToastUtils.showShort("文章无内容，无法生成视频")
                    return
                }
                MakeVideoCreatorDialog.show(activity, activity.creationId) { dialog, dubbing, bgm, style, width, height, subtitles ->
                    dialog.disMissDialog()
                    // Permission is checked only after the dialog closes, so the options are
                    // picked before it is known.
                    if (!GlobalConfig.getInstance.hasMakeVideoPermission()) {
                        activity.noMakeVideoPermission()
                        return@show
                    }
                    val jsonObject = JsonUtils.getCommonParamJSONObject()
                    jsonObject.put("id", activity.creationId)
                    jsonObject.put("content", article)
                    jsonObject.put("dubbing", dubbing)
                    jsonObject.put("bgm", bgm)
                    jsonObject.put("style", style)
                    jsonObject.put("width", width)
                    jsonObject.put("height", height)
                    jsonObject.put("subtitles", subtitles)
                    CreatorDetailModel().creatorMakeVideo(jsonObject.toString()).observe(activity) { code ->
                        if (code == 0) activity.goMakeVideoList()
                    }
                }
            }
            3 -> {
                // Compared with true because the binding value is nullable; null counts as not
                // editing.
                if (binding.isEditStatus == true) {
                    activity.exitEditMode()
                } else {
                    binding.tvEdit.text = "取消"
                    binding.isEditStatus = true
                    binding.etContent.isFocusable = true
                    binding.etContent.isFocusableInTouchMode = true
                    binding.etContent.requestFocus()
                }
            }
            else -> {
                if (article.isEmpty()) {
                    ToastUtils.showShort("您的文章无内容，请输入内容后保存修改。")
                    return
                }
                // The hash is of the previous text held in words, not of the new article. words
                // changes only after a successful save, so the next save hashes this one.
                activity.mViewModel.updateArticle(activity.creationId, article, activity.words.getStringMD5())
                    .observe(activity) { id ->
                        if (id != null && id > 0) {
                            ToastUtils.showShort("保存成功")
                            activity.words = article
                            // length counts UTF-16 units: "你好abc" shows 共5字.
                            binding.wordsTv.text = "共${article.length}字"
                            activity.exitEditMode()
                        }
                    }
            }
        }
    }
}
