/*
 * Keeps two lists that the adapters share by reference: tabList for the question types and
 * uploadList for the picture grid. Each is changed in place and then followed by
 * notifyDataSetChanged. The types come from the MMKV cache or a fetch, and showTabs picks the
 * first one; takeSuccess adds picked pictures. commitFeedback builds the JSON body from the picked
 * type, the text, the order number when its field is shown, and the given picture addresses, and
 * FeedbackSubmitCallback handles the answer.
 */
package com.garsafen.chat.ui.feedback

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityFeedbackBinding
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.chat.ui.WrapTakePhotoActivity
import com.garsafen.network.WZHttp
import com.garsafen.network.cache.model.CacheMode
import com.garsafen.network.request.PostRequest
import org.devio.takephoto.model.TResult
import org.json.JSONArray
import unnamed.ChildClickDispatcher
import unnamed.ClickDispatcher
import unnamed.FeedbackItemClickListener

/**
 * 意见反馈: the user picks a question type, writes the feedback, may give an order number and
 * attach pictures. The pictures are uploaded first; their addresses go with the feedback.
 */
class FeedBackActivity : WrapTakePhotoActivity<ActivityFeedbackBinding, BaseViewModel<*>>() {

    companion object {
        /** At most this many pictures; the add cell goes away once they are picked. */
        const val MAX_IMAGE_COUNT = 3

        fun start(context: Context?) {
            context?.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }

    /**
     * The same list object the tab adapter shows; showTabs refills it rather than replacing it.
     */
    val tabList = arrayListOf<FeedbackTabBean>()
    val tabAdapter by lazy { FeedbackTabAdapter(tabList) }

    /** The grid's rows: picked pictures first, then the add cell while there is room. */
    val uploadList = arrayListOf<FeedbackUploadBean>()
    val adapter by lazy { FeedbackUploadAdapter(uploadList) }

    /** The rows whose pictures the submit uploads (the add cell has no path and is left out). */
    val feedbackImages: List<FeedbackUploadBean>
        get() = uploadList

    /**
     * The category sent with the feedback; it stays empty when no types were loaded.
     */
    var selectedCategory: String = ""

    fun imageAdapter(): FeedbackUploadAdapter = adapter

    override fun getLayoutId(): Int {
        // getLayoutId also sets dark status bar text, so this runs whenever the layout id is asked
        // for.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_feedback
    }

    override fun initView() {
        mDataBinding.titleBar.setTitle(getString(R.string.str_feedback))
        mDataBinding.titleBar.setTitleBarBackgroundColor(R.color.setting_status_bar)
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)
        // The order field starts hidden until a type that asks for it is picked.
        mDataBinding.showOrderLayout = false

        mDataBinding.recycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mDataBinding.recycleView.adapter = tabAdapter
        // The same listener class serves both lists, given 0 here and 1 for the grid.
        tabAdapter.setOnItemClickListener(FeedbackItemClickListener(this, 0))

        // Three columns, so the pictures and the add cell fit in one row.
        mDataBinding.recycleViewUpload.layoutManager = GridLayoutManager(this, MAX_IMAGE_COUNT)
        mDataBinding.recycleViewUpload.adapter = adapter
        adapter.setOnItemClickListener(FeedbackItemClickListener(this, 1))
        adapter.setOnItemChildClickListener(ChildClickDispatcher(this))
        // The grid starts with only the add cell, uploadType 0.
        uploadList.add(FeedbackUploadBean().apply { uploadType = 0 })
        adapter.notifyDataSetChanged()

        mDataBinding.tvBtn.setOnClickListener(ClickDispatcher(this))

        // The types fetched at start-up are used at once; without them they are fetched now.
        val config: FeedbackConfigBean? = MMKVUtil.getInformation("key_mm_feedback_config", null)
        // A missing config and a config with no types both lead to the fetch.
        if (config?.categories.isNullOrEmpty()) {
            UserInfoManage.getFeedbackConfig { showTabs(it) }
        } else {
            // config is non-null here, because a null config makes the check above true.
            showTabs(config!!)
        }
    }

    /**
     * Shows the question types with the first one picked.
     */
    private fun showTabs(config: FeedbackConfigBean) {
        tabList.clear()
        // A null category list leaves tabList empty.
        config.categories?.let { tabList.addAll(it) }
        if (tabList.isNotEmpty()) {
            // Any earlier selection is cleared, so only the first type is picked.
            tabList.forEach { it.isSelected = false }
            val first = tabList[0]
            first.isSelected = true
            // A null category name is sent as an empty string.
            selectedCategory = first.category ?: ""
            mDataBinding.showOrderLayout = first.isShowOrder
            mDataBinding.orderSelectHint = first.description
        }
        // This runs even with no types, so an old list is cleared from the screen.
        tabAdapter.notifyDataSetChanged()
    }

    /**
     * A picked picture goes before the add cell; the add cell becomes the picture when the last
     * place is taken.
     */
    override fun takeSuccess(result: TResult?) {
        super.takeSuccess(result)
        // Only the first image's original path is used; the compressed path is not.
        val path = result?.images?.firstOrNull()?.originalPath
        if (path.isNullOrBlank()) return
        val bean = FeedbackUploadBean().apply {
            imagePath = path
            uploadType = 1
        }
        // Trace: [add] gets a picture at index 0, giving [p1, add], then [p1, p2, add]; at size 3
        // the last cell is replaced, giving [p1, p2, p3], and the add cell is gone.
        if (uploadList.size >= MAX_IMAGE_COUNT) {
            uploadList[uploadList.size - 1] = bean
        } else {
            uploadList.add(uploadList.size - 1, bean)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 提交反馈, with the addresses of the uploaded pictures (null when none was attached).
     */
    fun commitFeedback(imgUrls: ArrayList<String>?, loading: DialogLoading?) {
        // The common request fields come first and the feedback's own keys are added to them.
        val jsonObject = JsonUtils.getCommonParamJSONObject().apply {
            put("category", selectedCategory)
            put("question", mDataBinding.etFeedbackContent.text.toString())
            // showOrderLayout is a nullable binding value, so only true adds order_no.
            if (mDataBinding.showOrderLayout == true) {
                put("order_no", mDataBinding.etOrder.text.toString())
            }
            val images = JSONArray()
            // Null addresses give an empty img_urls array, and the key is always present.
            imgUrls?.forEach { images.put(it) }
            put("img_urls", images)
        }
        (WZHttp.post("https://api.service.example/app/v1/feedback/submit")
            .upJson(jsonObject.toString())
            .cacheMode(CacheMode.NO_CACHE) as PostRequest)
            .execute(FeedbackSubmitCallback(this, loading))
    }
}
