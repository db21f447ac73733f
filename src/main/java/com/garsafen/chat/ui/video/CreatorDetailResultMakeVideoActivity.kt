/*
 * Shows one generated text result and starts generation for it when the launch intent carries both
 * words and content. initView reads the intent extras into fields, fills the title bar and result
 * text, and wires the buttons. startGeneration resets the editor and the repeat button, then
 * observes the view model's result through a CreationResultObserver that holds the loading dialog
 * and this activity. The activity is passed into the click, repeat, scroll and result helpers, and
 * its public members are left open to them. The back key is taken over only while
 * hasMakeVideoDialogAndSatisfyRetain is true.
 */
package com.garsafen.chat.ui.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityDetailResultMakeVideoBinding
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.extend.hideKeyBoard
import com.garsafen.chat.manager.hasMakeVideoDialogAndSatisfyRetain
import com.garsafen.chat.manager.onKeyDownLiveData
import com.garsafen.chat.viewmodel.DetailResultViewModel
import unnamed.CreationResultObserver
import unnamed.RepeatClickListener
import unnamed.ScrollTouchListener

class CreatorDetailResultMakeVideoActivity :
    BaseActivity<ActivityDetailResultMakeVideoBinding, DetailResultViewModel>() {

    /**
     * Stays 0 when the intent has no id, because getIntExtra uses 0 as its default.
     */
    var creationId: Int = 0
    private var content: String? = null
    private var title: String? = null
    private var needsRefresh = false
    var words: String? = ""
    private var classify: String = ""
    /**
     * Uses the same "creations" default as start and initView, and is handed to
     * MadeVideoListActivity, which maps it to its first tab.
     */
    var category: String = "creations"
    /**
     * Holds the editor's text length after the previous change, so the watcher can measure how
     * much each single change added.
     */
    private var lastTextLength = 0

    override fun getLayoutId(): Int = R.layout.activity_detail_result_make_video

    companion object {
        const val PARAM_ID = "param_id"
        const val PARAM_CONTENT = "param_content"
        const val PARAM_ROLE = "param_role"
        const val PARAM_TITLE = "param_title"
        const val PARAM_WORDS = "param_words"
        const val PARAM_CLASSIFY = "param_classify"
        const val PARAM_CATEGORY = "param_category"

        /**
         * Returns without doing anything when context is null. The second tag name is stored under
         * a literal key rather than a companion constant, and classify may be null, which initView
         * turns into an empty string.
         */
        fun start(
            context: Context?,
            title: String?,
            words: String?,
            content: String,
            creationId: Int,
            role: String?,
            secondTagName: String? = null,
            classify: String? = null,
            category: String = "creations"
        ) {
            context ?: return
            val intent = Intent(context, CreatorDetailResultMakeVideoActivity::class.java)
                .putExtra(PARAM_TITLE, title)
                .putExtra(PARAM_WORDS, words)
                .putExtra(PARAM_CONTENT, content)
                .putExtra(PARAM_ID, creationId)
                .putExtra("param_second_tag_name", secondTagName)
                .putExtra(PARAM_ROLE, role)
                .putExtra(PARAM_CLASSIFY, classify)
                .putExtra(PARAM_CATEGORY, category)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // Missing classify and category extras fall back to "" and "creations", so neither field
        // is ever null.
        title = intent.getStringExtra(PARAM_TITLE)
        val words = intent.getStringExtra(PARAM_WORDS)
        content = intent.getStringExtra(PARAM_CONTENT)
        creationId = intent.getIntExtra(PARAM_ID, 0)
        val roleId = intent.getStringExtra(PARAM_ROLE)
        classify = intent.getStringExtra(PARAM_CLASSIFY) ?: ""
        category = intent.getStringExtra(PARAM_CATEGORY) ?: "creations"

        mDataBinding.titleBar.apply {
            setTitle(title)
            setTitleTextColor(R.color.theme_font_color)
            setTitleBarBackgroundColor("#00151822")
        }

        // 启动流程
        if (words != null && content != null) {
            // The !! is needed because content is a mutable property, so Kotlin cannot smart-cast
            // it after the null check. roleDes is always sent as an empty string from here.
            startGeneration(creationId, content!!, roleId, "")
        }

        mDataBinding.resultDes.text = content
        TrackUtil.onEvent(
            this,
            "qianyan_creator",
            "creator_twopage_result",
            if ((null as String?).isNullOrEmpty()) creationId else "",
        )
        // The repeat listener receives the local words read from the intent, not the words
        // property.
        mDataBinding.repeatBtn.setOnClickListener(
            RepeatClickListener(
                words,
                content,
                this,
                roleId
            )
        )
        initClickListener()
        // Runs last so the page opens with the editor read-only and the keyboard hidden.
        exitEditMode()
    }

    var lastClickTime: Long = 0
    var retryCount = 0
    /**
     * startGeneration sets this to true, and no code in this class sets it back to false.
     */
    var isGenerating = false
    private var wordCount = 0;

    /**
     * 开始生成内容。
     */
    @SuppressLint("SetTextI18n")
    fun startGeneration(
        creationId: Int,
        content: String,
        roleId: String?,
        roleDes: String
    ) {
        // This method never dismisses the dialog. It is handed to CreationResultObserver, which is
        // the only holder of it afterwards.
        val loadingDialog = DialogLoading.show(this)
        // The repeat button is disabled and relabelled before the request, so a second tap cannot
        // start a parallel generation from the button.
        mDataBinding.repeatBtn.isEnabled = false
        mDataBinding.wordsTv.text = ""
        mDataBinding.etContent.setText("")
        // Returns the editor to the top so new text does not appear scrolled to the old position.
        mDataBinding.etContent.scrollTo(0, 0)
        mDataBinding.repeatBtn.text = "生成中..."
        mDataBinding.ivFlowIndicator.visibility = View.VISIBLE
        isGenerating = true
        // The LiveData is observed with this activity as lifecycle owner, so results stop arriving
        // once the activity is destroyed.
        mViewModel.onCreationNovelData(
            creationId = creationId,
            content = content,
            roleId = roleId,
            roleDes = roleDes,
            classify = classify
        ).observe(
            this, CreationResultObserver(
                loadingDialog,
                this,
                creationId,
                content,
                roleId
            )
        )
    }

    fun exitEditMode() {
        mDataBinding.tvEdit.text = "编辑"
        mDataBinding.isEditStatus = false
        // Both focus flags are cleared, so a tap on the editor cannot bring up the keyboard while
        // it is not in edit mode.
        mDataBinding.etContent.isFocusable = false
        mDataBinding.etContent.isFocusableInTouchMode = false
        hideKeyBoard(this, mDataBinding.etContent)
    }

    fun goMakeVideoList() {
        MadeVideoListActivity.start(this, category)
    }

    fun noMakeVideoPermission() {
        MakeVideoOngoingActivity.start(this, title)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initClickListener() {
        // A single listener class serves every button, and the index tells it which one was
        // tapped: 0 copy, 1 my video, 2 make video, 3 edit, 4 submit.
        mDataBinding.tvCopy.setOnClickListener(ClickActionListener(this, 0))
        mDataBinding.tvMyVideo.setOnClickListener(ClickActionListener(this, 1))
        mDataBinding.clMakeVideo.setOnClickListener(ClickActionListener(this, 2))
        mDataBinding.tvEdit.setOnClickListener(ClickActionListener(this, 3))
        mDataBinding.etContent.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val currentTextLength = s?.length ?: 0
                // Only a large single change, such as a paste or setText, hides the keyboard. For
                // example, going from 10 to 40 characters gives 30 > 20, but typing one character
                // at a time never does. Clearing the text to 0 gives a negative difference.
                if (currentTextLength - lastTextLength > 20) {
                    hideKeyBoard(this@CreatorDetailResultMakeVideoActivity, mDataBinding.etContent)
                }
                // Updated after every change, deletions included, so the 20-character threshold
                // applies to each change rather than to total growth.
                lastTextLength = currentTextLength
            }
        })
        mDataBinding.nsScrollView.setOnTouchListener(ScrollTouchListener(this))
        mDataBinding.llSubmit.setOnClickListener(
            ClickActionListener(
                this,
                4
            )
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the flag is set, back is consumed and true is posted to onKeyDownLiveData instead
        // of closing the page. Every other key, and back without the flag, falls through to the
        // default handling.
        if (hasMakeVideoDialogAndSatisfyRetain && keyCode == KeyEvent.KEYCODE_BACK) {
            onKeyDownLiveData.postValue(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
