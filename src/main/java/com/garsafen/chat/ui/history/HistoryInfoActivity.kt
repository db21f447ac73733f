/*
 * Shows one history article, lets the user edit and save its text, and leads into the make-video
 * flow. The screen gets its data either as a serialized CreateHistoryBean in the intent, which
 * bindBean binds directly, or as an article id that is queried and observed through
 * DispatchingObserver. A save goes through DetailResultViewModel.editArticle, and its result
 * reaches onArticleEdited through HistoryObserver, which sets contentEdited. After that, the back
 * key returns result code 101 with the article id, so HistoryFragment reloads its list. Both back
 * and submit defer to the make-video dialog by posting to onKeyDownLiveData while
 * hasMakeVideoDialogAndSatisfyRetain holds.
 */
package com.garsafen.chat.ui.history

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.KeyEvent
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.R
import com.garsafen.chat.bean.CreateHistoryBean
import com.garsafen.chat.databinding.ActivityHistoryInfoBinding
import com.garsafen.chat.dialog.MakeVideoCreatorDialog
import com.garsafen.chat.extend.hideKeyBoard
import com.garsafen.chat.manager.hasMakeVideoDialogAndSatisfyRetain
import com.garsafen.chat.manager.onKeyDownLiveData
import com.garsafen.chat.ui.video.MakeVideoOngoingActivity
import com.garsafen.chat.viewmodel.DetailResultViewModel
import unnamed.DispatchingObserver

class HistoryInfoActivity : BaseActivity<ActivityHistoryInfoBinding, DetailResultViewModel>() {

    private var contentText: String? = null
    private var isLoaded: Boolean = false
    private var category: String? = null
    /**
     * Length of the loaded content, compared against the edited text to enable or disable
     * llSubmit.
     */
    private var contentLength: Int = 0
    private var articleId: Int = 0
    /**
     * Set only after a successful save, and decides whether back returns result code 101.
     */
    private var contentEdited: Boolean = false
    /**
     * Used when the bean has no title, and passed to the make-video screen.
     */
    private var title: String = "图文成片"

    companion object {
        /**
         * There are two ways to open the screen: with a full bean, shown without a request, or
         * with an article id, which initView loads. Both carry the category under key_category.
         */
        fun start(context: Context, module: String, bean: CreateHistoryBean): Intent {
            return Intent(context, HistoryInfoActivity::class.java)
                .putExtra("key_category", module)
                .putExtra("key_bean", bean)
        }

        fun start(context: Context, module: String, articleId: Int): Intent {
            return Intent(context, HistoryInfoActivity::class.java)
                .putExtra("key_category", module)
                .putExtra("key_id", articleId)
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
            setTitle("我的文章")
            titleView.typeface = Typeface.DEFAULT_BOLD
            setBackOnClick {
                finish()
            }
        }
        // Starts in read-only mode, in which the text field cannot take focus until the edit
        // button is tapped.
        resetEditState()
        mDataBinding.clMakeVideo.setOnClickListener {
            noMakeVideoPermission()
        }
        // The same button toggles modes. In read-only mode it enters edit mode and puts the cursor
        // at the end of the text. In edit mode it saves the current text, but skips the save when
        // category is null.
        mDataBinding.tvEdit.setOnClickListener {
            mDataBinding.run {
                if (isEditStatus == true) {
                    (mViewModel as DetailResultViewModel).editArticle(
                        articleId,
                        title,
                        etContent.text.toString(),
                        category ?: return@setOnClickListener
                    ).observe(this@HistoryInfoActivity, HistoryObserver(
                        null,
                        this@HistoryInfoActivity
                    ))
                } else {
                    tvEdit.text = "保存"
                    isEditStatus = true
                    etContent.isFocusable = true
                    etContent.isFocusableInTouchMode = true
                    etContent.requestFocus()
                    etContent.setSelection(etContent.text.length)
                }
            }

        }
        val content = mDataBinding.etContent
        // llSubmit is enabled only while the text length differs from contentLength. With 120
        // characters loaded, typing one more enables it and deleting that character disables it
        // again.
        content.doAfterTextChanged { text ->
            mDataBinding.llSubmit.isEnabled = (text?.length ?: 0) != contentLength
        }

        // Touching the scroll area hides the keyboard, and returning false still lets the scroll
        // view handle the touch.
        mDataBinding.scrollview.setOnTouchListener { _, _ ->
            hideKeyBoard(
                this, mDataBinding.etContent
            )
            false
        }
        mDataBinding.llSubmit.setOnClickListener {
            mDataBinding.submitBtn.performClick()
        }
        mDataBinding.emptyView.registerOnClickListener {
            mDataBinding.emptyView.showLoading()
            loadHistoryInfo()
        }

        // A missing key_id reads as 0. An id above 0 means the id overload of start was used and
        // the article is fetched. Otherwise the bean extra must be present, or the screen shows a
        // toast and closes.
        articleId = intent.getIntExtra("key_id", 0)
        category = intent.getStringExtra("key_category")
        if (articleId > 0) {
            loadHistoryInfo()
        } else {
            val bean = intent.getSerializableExtra("key_bean")
            bean ?: run {
                ToastUtils.showShort("数据出错啦！")
                finish()
                // Leaves initView so that bindBean is never reached without a bean.
                return
            }
            bindBean(bean as CreateHistoryBean)
        }
    }

    /**
     * Copies the bean into the binding and the screen state: articleId comes from the bean, and
     * contentLength comes from the original content for the submit check. The make-video section
     * is shown only for classify video. Submit either wakes the retained make-video dialog or, for
     * status 1, opens the make-video progress screen.
     */
    fun bindBean(bean: CreateHistoryBean) {
        this.title = bean.title ?: "图文成片"
        mDataBinding.emptyView.dismissLoading()
        mDataBinding.emptyView.visibility = View.GONE
        articleId = bean.id
        mDataBinding.showMakeVideo = bean.classify == "video"
        mDataBinding.bean = bean
        this.contentText = bean.content
        this.contentLength = this.contentText?.length ?: 0
        mDataBinding.submitBtn.setOnClickListener {
            if (hasMakeVideoDialogAndSatisfyRetain) {
                onKeyDownLiveData.postValue(true)
            } else if (bean.status == 1) {
                noMakeVideoPermission()
            }
        }
    }

    /**
     * Fetches the article by articleId. It is also the empty view's retry action.
     */
    private fun loadHistoryInfo() {
        (mViewModel as DetailResultViewModel).querySingleHistoryInfo(articleId)
            .observe(this, DispatchingObserver(this))
    }

    private fun noMakeVideoPermission() {
        MakeVideoOngoingActivity.start(this, title)
    }

    /** Applies a successful article edit: keeps the saved text and leaves edit mode. */
    fun onArticleEdited(editedArticleId: Int) {
        contentEdited = true
        ToastUtils.showShort("编辑成功")
        contentText = mDataBinding.etContent.text.toString()
        // articleId takes the id from the edit result, and this is the id sent back as article_id
        // when back is pressed.
        articleId = editedArticleId
        resetEditState()
    }

    /**
     * Called through HistoryObserver kind 0. The dialog is always dismissed, and the progress
     * screen opens only for a positive video id, so null or 0 just closes the dialog.
     */
    fun onMakeVideoResult(dialog: MakeVideoCreatorDialog, videoId: Int?) {
        dialog.dismiss()
        if (videoId != null && videoId > 0) {
            MakeVideoOngoingActivity.start(this, title)
        }
    }

    /**
     * Back is always consumed. While a retained make-video dialog exists, the key is forwarded
     * through onKeyDownLiveData and the screen stays open. Otherwise the screen closes, returning
     * result code 101 with article_id only after a successful save.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasMakeVideoDialogAndSatisfyRetain) {
                onKeyDownLiveData.postValue(true)
            } else {
                if (contentEdited) {
                    val intent = Intent().apply {
                        putExtra("article_id", articleId)
                    }
                    setResult(101, intent)
                }
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returns the text field to read-only and hides the keyboard. Runs at start and after each
     * successful save.
     */
    private fun resetEditState() {
        mDataBinding.run {
            tvEdit.text = "编辑"
            isEditStatus = false
            etContent.isFocusable = false
            etContent.isFocusableInTouchMode = false
            hideKeyBoard(this@HistoryInfoActivity, etContent)
        }
    }
}
