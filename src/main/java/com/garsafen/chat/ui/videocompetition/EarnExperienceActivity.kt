/*
 * Displays a fixed rich-text page. initView parses an inline HTML block with Html.fromHtml and
 * puts the styled result into tvContent. The companion start opens the screen through
 * ActivityLauncher and does nothing for a null context.
 */
package com.garsafen.chat.ui.videocompetition

import android.content.Context
import android.text.Html
import com.garsafen.base.BaseActivity
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityVideoCompetitionEarnExperienceBinding
import unnamed.ActivityLauncher

class EarnExperienceActivity : BaseActivity<ActivityVideoCompetitionEarnExperienceBinding, BaseViewModel<*>>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_video_competition_earn_experience
    }

    override fun initView() {
        // trimIndent removes the common leading whitespace before parsing. The paragraph, bold,
        // italic and span tags become styled spans in the TextView, not plain markup.
        mDataBinding.tvContent.text = Html.fromHtml("""
            <p>当使用 tinymce 编辑器的时候，如果配置文件接收器为空，当选择图片的时候，会自动转成 base64 格式存储</p><p><img src="http://cdn.example/media-bucket/square_text/cnimo9vfn4ghd53hrk80.jpg" alt="" width="1280" height="960"></p><p><strong>当使用 tinymce 编辑器的时候，如果配置文件接收器为空，当选择图片的时候，会自动转成 base64 格式存储</strong></p><p><em>当使用 tinymce 编辑器的时候，如果配置文件接收器为空，当选择图片的时候，会自动转成 base64 格式存储</em></p><p style="text-align: center;">当使用 tinymce 编辑器的时候，如果配置文件接收器为空，当选择图片的时候，会自动转成 base64 格式存储</p><p style="text-align: right;"><span style="font-size: 18pt;">当使用 tinymce 编辑器的时候，如果配置文件接收器为空，当选择图片的时候，会自动转成 base64 格式存储</span></p>
        """.trimIndent())
    }

    companion object {
        fun start(context: Context?) {
            // A null context opens nothing.
            if (context != null) {
                ActivityLauncher.launchActivity(context, EarnExperienceActivity::class.java)
            }
        }
    }
}
