/*
 * Shows one saved video script for reading and editing, and starts video making from it. initView
 * reads the module and the serialized article from the intent, and closes at once if the article
 * is missing. onEditClick toggles between view and edit and saves through the view model. Back,
 * from the key or the title bar, either goes to a retained make-video dialog or closes the screen,
 * reporting any saved edit to the caller.
 */
package com.garsafen.chat.ui.history

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.KeyEvent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.R
import com.garsafen.chat.bean.CreateHistoryBean
import com.garsafen.chat.databinding.ActivityHistoryInfoBinding
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.extend.hideKeyBoard
import com.garsafen.chat.manager.hasMakeVideoDialogAndSatisfyRetain
import com.garsafen.chat.manager.onKeyDownLiveData
import com.garsafen.chat.ui.video.MakeVideoOngoingActivity
import com.garsafen.chat.viewmodel.DetailResultViewModel

/**
 * 视频文案：one video script of my articles, to read, edit and save, and to make the video from.
 */
class VideoHistoryInfoActivity : BaseActivity<ActivityHistoryInfoBinding, DetailResultViewModel>() {

    private var category: String = "video"
    private var articleId: Int = 0
    private var title: String = "视频文案"
    /**
     * Set after any successful save; it decides whether closing reports result 101.
     */
    private var contentEdited: Boolean = false

    companion object {
        /**
         * Only builds the Intent, which the caller launches. The caller must launch it for a
         * result to see the 101 reply. The extras are the ones initView reads back.
         */
        fun start(context: Context, module: String, bean: CreateHistoryBean): Intent {
            return Intent(context, VideoHistoryInfoActivity::class.java)
                .putExtra("key_category", module)
                .putExtra("key_bean", bean)
        }
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_history_info
    }

    override fun initView() {
        mDataBinding.titleBar.run {
            setTitleBarBackgroundColor("#00151822")
            setTitleTextColor(R.color.theme_font_color)
            setTitle("我的视频文案")
            titleView.typeface = Typeface.DEFAULT_BOLD
            // The title bar's back button goes through onKeyDown with a null event, so both back
            // paths share the retain and result logic.
            setBackOnClick { onKeyDown(KeyEvent.KEYCODE_BACK, null) }
        }
        category = intent.getStringExtra("key_category") ?: "video"
        // With no article, the screen shows a toast and closes before any view is bound.
        val bean = intent.getSerializableExtra("key_bean") as CreateHistoryBean?
        if (bean == null) {
            ToastUtils.showShort("数据出错啦！")
            finish()
            return
        }
        articleId = bean.id
        title = bean.title ?: "视频文案"
        mDataBinding.emptyView.visibility = View.GONE
        mDataBinding.showMakeVideo = true
        mDataBinding.bean = bean
        // The screen starts read-only: the text box cannot take focus until 编辑 is tapped.
        leaveEditMode()
        mDataBinding.tvEdit.setOnClickListener { onEditClick() }
        mDataBinding.clMakeVideo.setOnClickListener { makeVideo() }
    }

    /**
     * The first tap opens the text for editing; the second saves it. An empty text is not saved.
     */
    private fun onEditClick() {
        // Any value other than true, including an unset one, counts as view mode.
        if (mDataBinding.isEditStatus != true) {
            mDataBinding.tvEdit.text = "保存"
            mDataBinding.isEditStatus = true
            mDataBinding.etContent.isFocusable = true
            mDataBinding.etContent.isFocusableInTouchMode = true
            mDataBinding.etContent.requestFocus()
            // Puts the cursor after the last character.
            mDataBinding.etContent.setSelection(mDataBinding.etContent.text.length)
            return
        }
        val content = mDataBinding.etContent.text.toString()
        if (isNullOrEmpty(content)) {
            ToastUtils.showShort("您的文章无内容，请输入内容后保存修改。")
            return
        }
        val dialog = DialogLoading.show(this, "提交中...")
        // A positive id means the save went through. It replaces articleId, so later saves and the
        // reported result use the id the server returned. Any other reply only closes the loading
        // dialog and leaves edit mode open with the text intact.
        mViewModel.editArticle(articleId, title, content, category).observe(this) { savedId ->
            dialog?.disMissDialog()
            if (savedId != null && savedId > 0) {
                contentEdited = true
                articleId = savedId
                ToastUtils.showShort("编辑成功")
                leaveEditMode()
            }
        }
    }

    /**
     * While a make-video dialog is being retained the tap goes to it; otherwise the making screen
     * opens, which asks for membership when the user has no make-video permission.
     */
    private fun makeVideo() {
        if (hasMakeVideoDialogAndSatisfyRetain) {
            onKeyDownLiveData.postValue(true)
        } else {
            MakeVideoOngoingActivity.start(this, title)
        }
    }

    private fun leaveEditMode() {
        mDataBinding.tvEdit.text = "编辑"
        mDataBinding.isEditStatus = false
        mDataBinding.etContent.isFocusable = false
        mDataBinding.etContent.isFocusableInTouchMode = false
        hideKeyBoard(mDataBinding.etContent)
    }

    /**
     * After a saved edit the list is told (result 101) to load again.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key is always consumed. While a make-video dialog is retained, the press is
            // posted to onKeyDownLiveData and the screen stays open.
            if (hasMakeVideoDialogAndSatisfyRetain) {
                onKeyDownLiveData.postValue(true)
            } else {
                if (contentEdited) {
                    setResult(101, Intent().putExtra("article_id", articleId))
                }
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
