/*
 * Form page for one creation template. initView reads the CategoryBean extra and builds a 4-span
 * grid over mCreatorList, which the adapter shares. It then loads the form through
 * getCategoryDetail, whose result MultiTypeObserver turns into mCreatorList, mOptionalItems and
 * mSampleList. The create button checks the required groups, builds the request text from the rows
 * and optional items, and either submits a batch (members only) or opens the video or text result
 * page. fillSample rewrites the same rows from the sample and redraws the list. mSelectSecondTag,
 * when set, replaces categoryId as the id in every request and retry.
 */
package com.garsafen.chat.ui.creator

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.const_.JsonUtils
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.base.utils.logE
import com.garsafen.chat.DispatchingCallback
import com.garsafen.chat.R
import com.garsafen.chat.adapter.CreatorDetailAdapter
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.bean.CreatorDetailBean
import com.garsafen.chat.bean.DetailBean
import com.garsafen.chat.bean.DetailBean.ItemsBean
import com.garsafen.chat.bean.DetailBean.SampleBean.SelectedListBean
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivityCreatorDetailBinding
import com.garsafen.chat.dialog.CreateInfoDialog
import com.garsafen.chat.dialog.DialogLoading
import com.garsafen.chat.ui.history.HistoryActivity
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import com.garsafen.chat.ui.video.CreatorDetailResultMakeVideoActivity
import com.garsafen.chat.view.EmptyView
import com.garsafen.chat.viewmodel.CreatorDetailViewModel
import unnamed.MultiTypeObserver

/**
 * 创作详情页面：按模板填写表单，生成文章（会员可批量生成）
 */
class CreatorDetailActivity : BaseActivity<ActivityCreatorDetailBinding, CreatorDetailViewModel>() {

    /**
     * Stays 0 when the "creations" extra is not a CategoryBean.
     */
    private var categoryId = 0
    private var categoryTitle: String? = ""
    private var role: String? = null
    var mClassify: String? = ""
    var mTagsInitialized = false
    var mEnterNumHint: String? = null
    /**
     * One sample choice per group; its position in this list is the group index fillSample matches
     * on.
     */
    var mSampleList: MutableList<SelectedListBean> = ArrayList()
    var mCreatorList: MutableList<CreatorDetailBean> = ArrayList()
    /**
     * Items with a tag list and a selected index; buildContent appends them after the rows.
     */
    var mOptionalItems: MutableList<ItemsBean> = ArrayList()
    var mSelectSecondTag: DetailBean.CreatorSecondsTag? = null
    lateinit var mEmptyView: EmptyView

    /**
     * The form rows as the tag clicks see them; the same list as mCreatorList.
     */
    val detailList: MutableList<CreatorDetailBean>
        get() = mCreatorList

    /**
     * How many articles one tap makes; more than one is a batch creation, for members only.
     */
    private var batchNum = 1

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_creator_detail
    }

    override fun initView() {
        // Created before the adapter, which shows it when the list is empty.
        mEmptyView = EmptyView(this)
        val bean = intent.getSerializableExtra("creations")
        if (bean is CategoryBean) {
            categoryId = bean.id
            categoryTitle = bean.title
            role = bean.role
            mClassify = bean.classify
        }
        mDataBinding.titleBar.run {
            // A blank title keeps the title bar's default text.
            if (!categoryTitle.isNullOrBlank()) {
                setTitle(categoryTitle)
            }
            setTitleTextColor(R.color.black)
            setTitleBarBackgroundColor("#00151822")
            titleView.typeface = Typeface.DEFAULT_BOLD
            setBackOnClick { finish() }
        }
        val gridLayoutManager = GridLayoutManager(this, 4)
        // spanSizeLookup is a property initialized at construction, so it already exists when
        // initView runs.
        gridLayoutManager.spanSizeLookup = spanSizeLookup
        mDataBinding.rv.layoutManager = gridLayoutManager
        // The adapter holds this same list object, so edits to mCreatorList show after a notify.
        val adapter = CreatorDetailAdapter(mCreatorList)
        adapter.setEmptyView(mEmptyView)
        mDataBinding.rv.adapter = adapter
        adapter.setOnItemClickListener(DispatchingCallback(adapter, this))
        mEmptyView.registerOnClickListener {
            mEmptyView.showLoading()
            // The retry reloads the chosen second-level tag if there is one, otherwise the
            // template.
            getCategoryDetail(mSelectSecondTag?.id ?: categoryId)
        }
        mDataBinding.sampleTitle.setOnClickListener { fillSample() }
        mDataBinding.ivMinusProductNum.setOnClickListener { setBatchNum(batchNum - 1) }
        mDataBinding.ivAddProductNum.setOnClickListener { setBatchNum(batchNum + 1) }
        mDataBinding.tvCreateBtn.setOnClickListener {
            // create runs only when checkAntiShake on the button id returns false.
            if (!it.id.checkAntiShake()) {
                create()
            }
        }
        getCategoryDetail(categoryId)
    }

    /**
     * Loads the form of the template, or of one of its second-level tags.
     */
    fun getCategoryDetail(id: Int) {
        // Every call registers a new observer on the LiveData that the view model returns.
        mViewModel.getCategoryDetail(id).observe(this, MultiTypeObserver(this))
    }

    /**
     * Shows the create bar once the form holds something to fill in.
     */
    fun updateCreateState() {
        val hasForm = mCreatorList.isNotEmpty() || mOptionalItems.isNotEmpty()
        mDataBinding.llCreateBtn.visibility = if (hasForm) View.VISIBLE else View.GONE
        // With both lists empty the bar is hidden and the empty view offers a retry.
        if (!hasForm) {
            mEmptyView.setTips("数据未获取到哦，点此重新获取", true)
        }
    }

    /**
     * Between 1 and 5; the batch is offered to every user, the check comes on create.
     */
    private fun setBatchNum(num: Int) {
        // For example, 0 becomes 1 and 6 becomes 5.
        batchNum = num.coerceIn(1, MAX_BATCH_NUM)
        mDataBinding.tvProductNum.text = batchNum.toString()
    }

    /**
     * The titles of the required groups without a choice, joined by 、; empty when all are chosen.
     * A header row names its group and a chosen tag or filled input of the group takes it off.
     */
    fun missingRequiredGroups(): String {
        // Only required rows are looked at, so a group counts only if its header row is required
        // too. Example: required headers A and B, where only B has a selected non-custom tag, give
        // "A". remove drops the first equal title, so two groups with the same title share one
        // entry.
        val missing = ArrayList<String>()
        var groupTitle = ""
        for (item in mCreatorList) {
            if (!item.required) {
                continue
            }
            if (item.creationsType == 1) {
                groupTitle = item.title + ""
                missing.add(groupTitle)
            } else if (item.creationsType in 2..5 && item.isSelect && !item.canCustom) {
                missing.remove(groupTitle)
            }
        }
        return missing.joinToString("、")
    }

    /**
     * The request text: each chosen row as "group：choice；", the custom inputs under their group,
     * then the optional items with their selected tag.
     */
    fun buildContent(): String {
        // Example: header 主题 followed by the selected tag 科技 gives "主题：科技；". Optional item 长度 with
        // tags [短, 长] and selected 1 adds "长度：长；". An unselected header still adds its "title：".
        val content = StringBuilder()
        var groupTitle = ""
        for (item in mCreatorList) {
            if (item.creationsType == 1) {
                groupTitle = "${item.title}："
                content.append(groupTitle)
            } else if (item.creationsType == 4) {
                // Type 4 rows are added when selected, whether or not they allow custom input.
                if (item.isSelect) {
                    content.append(item.title).append("；")
                }
            } else if (item.isSelect && !item.canCustom) {
                content.append(item.title).append("；")
            }
        }
        for (item in mOptionalItems) {
            // A selected index past the tags is logged and the item left out.
            try {
                // Null tags skip the item through continue.
                val tag = item.tags?.get(item.selected) ?: continue
                content.append(item.title).append("：").append(tag).append("；")
            } catch (e: Exception) {
                logE(e)
            }
        }
        return content.toString()
    }

    /**
     * The number entered in the number row (is_enter_num), "" when the form has none.
     */
    private fun enteredWords(): String {
        // The first selected type-5 row wins; later ones are ignored.
        return mCreatorList.firstOrNull { it.creationsType == 5 && it.isSelect }?.title ?: ""
    }

    private fun create() {
        val missing = missingRequiredGroups()
        // Missing groups stop creation with a dialog that names them.
        if (missing.isNotEmpty()) {
            CreateInfoDialog.show(this, "您还未输入 $missing 信息哦，请输入后点击生成")
            return
        }
        // Without a classify, nothing happens and no message is shown.
        if (mClassify.isNullOrEmpty()) {
            return
        }
        TrackUtil.onEvent(this, "qianyan_creator", "creator_twopage_consult", categoryId)
        val content = buildContent()
        // A batch takes priority over the video route, so more than one article always goes to
        // createBatch.
        if (batchNum > 1) {
            createBatch(content)
            return
        }
        if (mClassify == "video") {
            // The video and text result pages get the same arguments; only the activity differs.
            CreatorDetailResultMakeVideoActivity.start(this, categoryTitle, enteredWords(), content,
                mSelectSecondTag?.id ?: categoryId, role, mSelectSecondTag?.name, mClassify)
            return
        }
        CreatorDetailResultActivity.start(
            this,
            categoryTitle,
            enteredWords(),
            content,
            mSelectSecondTag?.id ?: categoryId,
            role,
            mSelectSecondTag?.name,
            mClassify
        )
    }

    /**
     * 批量生成：members only; anyone else is taken to the subscription page. The articles are made
     * on the server and show up in my articles.
     */
    private fun createBatch(content: String) {
        // Non-members are sent to subscribe, and batchNum keeps its value.
        if (!GlobalConfig.getInstance.checkIsVip()) {
            ChatSubscribeActivity.startActivity(this, SubscribeEntryEnum.CREATION)
            return
        }
        val dialog = DialogLoading.show(this, "提交中...")
        val jsonObject = JsonUtils.getCommonParamJSONObject()
        jsonObject.put("id", mSelectSecondTag?.id ?: categoryId)
        jsonObject.put("content", content)
        jsonObject.put("role", role ?: "")
        jsonObject.put("classify", mClassify)
        jsonObject.put("num", batchNum)
        // A null message only closes the dialog. A message is shown and then the history page
        // opens.
        mViewModel.mModel.createBatchContent(jsonObject.toString()).observe(this) { msg ->
            dialog?.disMissDialog()
            if (msg != null) {
                ToastUtils.showShort(msg)
                HistoryActivity.start(this)
            }
        }
    }

    /**
     * 选择样例：clears the chosen tags and custom inputs, then marks the sample's choice of each
     * group and sets the optional items to it.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun fillSample() {
        // Walks from the end so that removing a row never shifts a row that has not been visited
        // yet. Tags (itemType 2) are cleared, and custom inputs (itemType 4) are removed.
        for (index in mCreatorList.size - 1 downTo 0) {
            if (mCreatorList[index].itemType == 2) {
                mCreatorList[index].isSelect = false
            }
            if (mCreatorList[index].itemType == 4) {
                mCreatorList.removeAt(index)
            }
        }
        // Group g matches rows with groupIndex g and itemIndex equal to the sample's index, among
        // types 2, 3 and 5. A non-empty sample text replaces the row title.
        for ((group, sample) in mSampleList.withIndex()) {
            for (row in mCreatorList) {
                if (row.groupIndex == group && row.itemIndex == sample.index
                    && (row.itemType == 2 || row.itemType == 3 || row.itemType == 5)
                ) {
                    row.isSelect = true
                    if (!sample.text.isNullOrEmpty()) {
                        row.title = sample.text
                        row.sampleText = sample.text
                    }
                }
            }
            for (item in mOptionalItems) {
                if (group == item.index) {
                    // An optional item whose index equals the group gets the sample's index as its
                    // selected tag.
                    item.selected = sample.index
                }
            }
        }
        // The whole list is redrawn, because rows have been both removed and changed.
        mDataBinding.rv.adapter?.notifyDataSetChanged()
    }

    /**
     * 4 spans: headers, inputs and the closing row fill a row, tags take one span each.
     */
    private val spanSizeLookup: SpanSizeLookup = object : SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // A header (creationsType 1) or an input takes all 4 spans, and a tag (type 2) takes
            // 1, so tags sit four to a row. Positions past the list get 1.
            if (mCreatorList.size > position && mCreatorList[position].creationsType != 2) {
                return 4
            }
            return 1
        }
    }

    companion object {
        private const val MAX_BATCH_NUM = 5
    }
}
