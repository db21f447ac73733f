/*
 * Shows one generated creation result and lets the user regenerate, copy and edit it. start packs
 * the title, words, content, id, role and classify into intent extras, and initView reads them
 * back. When both words and content are present, initView starts a generation at once.
 * generateContent resets the output views, shows a loading dialog and observes the view model's
 * result with CreationResultObserver. Clicks and touches go to listener classes that receive this
 * activity, and DetailResultClickListener uses mode 0 for edit and 1 for submit. initView ends
 * with exitEditMode, so the text field starts out non-editable.
 */
package com.garsafen.chat.ui.creator

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityDetailResultBinding
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.extend.hideKeyBoard
import com.garsafen.chat.viewmodel.DetailResultViewModel
import unnamed.ClickDispatchListener
import unnamed.CreationResultObserver
import unnamed.DetailResultClickListener
import unnamed.RepeatClickListener
import unnamed.ScrollTouchListener

class CreatorDetailResultActivity : BaseActivity<ActivityDetailResultBinding, DetailResultViewModel>() {
    var isGenerating = false //是否生成中
    var timestamp: Long = 0 //时间戳
    var pageType = 0
    var isEditStatus = false //是否是编辑状态
    var maxLength: Int = 0
    private var wordCount = 0
    var secondTag: String? = ""
    private var classify: String = ""
    var itemId: Int = 0

    companion object {
        const val PARAM_TITLE = "param_title"
        const val PARAM_WORDS = "param_words"
        const val PARAM_CONTENT = "param_content"
        const val PARAM_ID = "param_id"
        const val PARAM_ROLE = "param_role"
        const val PARAM_CLASSIFY = "param_classify"

        fun start(
            context: Context?,
            title: String?,
            words: String?,
            content: String,
            id: Int,
            role: String?,
            secondTagName: String? = null,  //二级分类名
            classify: String? = null
        ) {
            // With a null context, nothing is launched.
            context ?: return
            context.startActivity(
                Intent(context, CreatorDetailResultActivity::class.java)
                    .putExtra(PARAM_TITLE, title)
                    .putExtra(PARAM_WORDS, words)
                    .putExtra(PARAM_CONTENT, content)
                    .putExtra(PARAM_ID, id)
                    .putExtra("param_second_tag_name", secondTagName)
                    .putExtra(PARAM_ROLE, role)
                    .putExtra(PARAM_CLASSIFY, classify)
            )
        }
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        val title: String? = intent.getStringExtra(PARAM_TITLE)
        val words: String? = intent.getStringExtra(PARAM_WORDS)
        val content: String? = intent.getStringExtra(PARAM_CONTENT)
        // Without the extra, itemId is 0, and that 0 is passed on to generateContent and the
        // tracking event.
        itemId = intent.getIntExtra(PARAM_ID, 0)
        val role: String? = intent.getStringExtra(PARAM_ROLE)
        // A missing classify becomes "", which generateContent later forwards to the view model.
        classify = intent.getStringExtra(PARAM_CLASSIFY) ?: ""
        mDataBinding.titleBar.apply {
            setTitle(title)
            setTitleTextColor(R.color.theme_font_color)
            setTitleBarBackgroundColor("#00151822")
        }
        // Generation starts only when both extras are non-null, and the call passes the content
        // extra with an empty words argument.
        if (words != null && content != null) {
            generateContent(itemId, content, role, "")
        }
        mDataBinding.resultDes.text = content
        // The copy listener captures the launch content, with null turned into "", not the text
        // that a later generation produces.
        mDataBinding.tvCopy.setOnClickListener(ClickDispatchListener(this, content.orEmpty()))
        TrackUtil.onEvent(
            this,
            "qianyan_creator",
            "creator_twopage_result",
            if ((null as String?).isNullOrEmpty()) itemId else ""
        )
        // Regeneration reuses the original words, content and role from the intent.
        mDataBinding.repeatBtn.setOnClickListener(RepeatClickListener(words, content, this, role))
        // 0: edit, 1: submit
        mDataBinding.tvEdit.setOnClickListener(DetailResultClickListener(this, 0))
        // wordCount follows the current length of etContent, and a null Editable counts as 0.
        mDataBinding.etContent.doAfterTextChanged {
            wordCount = it?.length ?: 0
        }
        mDataBinding.nsScrollView.setOnTouchListener(ScrollTouchListener(this))
        mDataBinding.llSubmit.setOnClickListener(DetailResultClickListener(this, 1))
        // Called last so the text field starts non-focusable with the keyboard hidden, whatever
        // the layout's defaults are.
        exitEditMode()
    }

    @SuppressLint("SetTextI18n")
    fun generateContent(id: Int, content: String, role: String?, words: String?) {
        val dialog = DialogLoading.show(this)
        mDataBinding.repeatBtn.isEnabled = false
        mDataBinding.wordsTv.text = ""
        mDataBinding.etContent.setText("")
        // Scrolling back to the top makes the new output start from its first line.
        mDataBinding.etContent.scrollTo(0, 0)
        mDataBinding.repeatBtn.text = "生成中..."
        mDataBinding.ivFlowIndicator.visibility = View.VISIBLE
        isGenerating = true
        // The observer receives the loading dialog along with the same id, content and role used
        // for this request.
        mViewModel.onCreationNovelData(id, content, role, words, classify)
            .observe(this, CreationResultObserver(dialog, this, id, content, role))
    }

    /**
     * Sets the binding's isEditStatus variable, not this activity's isEditStatus field, and
     * removes focusability from etContent so it cannot be typed into.
     */
    fun exitEditMode(){
        mDataBinding.tvEdit.text = "编辑"
        mDataBinding.isEditStatus = false
        mDataBinding.etContent.isFocusable = false
        mDataBinding.etContent.isFocusableInTouchMode = false
        hideKeyBoard(this,mDataBinding.etContent)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_detail_result
    }
}
