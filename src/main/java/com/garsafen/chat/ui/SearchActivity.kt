/*
 * Runs a search page with four lists: hot searches from the global config, search history, and the
 * creation and assistant results from NewSearchViewModel. History and search results come back
 * through SearchResultObserver, built with this activity and a type: 0 for history, 1 for a
 * search. The public flags, adapter accessors and the two update methods are open to such code.
 * updateResultView switches the page between two states, either the hot list with history or the
 * results. updateHistoryView keeps history hidden whenever results are showing. Typing, the clear
 * button and taps on history all come back to search(), which needs non-empty text in the box.
 */
package com.garsafen.chat.ui

import android.content.Intent
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.ToastUtils
import com.garsafen.base.utils.checkAntiShake
import com.garsafen.chat.DispatchingCallback
import com.garsafen.chat.R
import com.garsafen.chat.adapter.HotListAdapter
import com.garsafen.chat.bean.CategoryBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivitySearchBinding
import com.garsafen.chat.dialog.ClearHistoryDialog
import com.garsafen.chat.extend.hideKeyBoard
import com.garsafen.chat.ui.creator.CreatorDetailActivity
import com.garsafen.chat.viewmodel.NewSearchViewModel
import unnamed.ChildClickDispatcher
import unnamed.SearchActivityKeyListener
import unnamed.SearchResultObserver

/**
 * 搜索：热门搜索、搜索历史，结果分为创作模板与助手（自定义角色、数字人）
 */
class SearchActivity : BaseActivity<ActivitySearchBinding, NewSearchViewModel>() {

    /**
     * All three start true, so every section counts as empty before data arrives. updateResultView
     * and updateHistoryView read them, and no code in this class sets them.
     */
    var isHistoryEmpty = true
    var isCreationEmpty = true
    var isAssistantEmpty = true

    /**
     * The assistant rows as shown: a title row (roleType 2) before each group.
     */
    val assistantList = ArrayList<CategoryBean>()

    /**
     * Filled once in initView from the config already held by GlobalConfig; no request is made for
     * it here.
     */
    private val hotAdapter = HotListAdapter()

    private val searchHistoryAdapter = object :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.history_record_item) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_title, item)
        }
    }

    private val creationListAdapter = object :
        BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.search_creator_item) {
        override fun convert(holder: BaseViewHolder, item: CategoryBean) {
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_desc, item.description)
        }
    }

    /**
     * The assistant list: custom roles (roleType 1) and digital humans (roleType 0) open a chat
     * from their chat button; title rows (roleType 2) name the groups.
     */
    val adapter = object : BaseMultiItemQuickAdapter<CategoryBean, BaseViewHolder>(assistantList) {
        // Item types match roleType values, and BaseMultiItemQuickAdapter picks each row's layout
        // from its item's type. Types 0 and 1 share one layout. Only chat_btn is registered for
        // child clicks.
        init {
            addItemType(0, R.layout.assistant_item_layout)
            addItemType(1, R.layout.assistant_item_layout)
            addItemType(2, R.layout.adapter_item_search_category_title_layout)
            addChildClickViewIds(R.id.chat_btn)
        }

        override fun convert(holder: BaseViewHolder, item: CategoryBean) {
            // Title rows fill only tv_title. Other rows put the same title and description fields
            // into tv_name and tv_desc.
            if (holder.itemViewType == 2) {
                holder.setText(R.id.tv_title, item.title)
            } else {
                holder.setText(R.id.tv_name, item.title)
                holder.setText(R.id.tv_desc, item.description)
            }
        }
    }

    /**
     * These three accessors expose the adapters held in private fields; the assistant adapter is
     * also public as adapter.
     */
    fun historyAdapter(): BaseQuickAdapter<String, BaseViewHolder> = searchHistoryAdapter

    fun creationAdapter(): BaseQuickAdapter<CategoryBean, BaseViewHolder> = creationListAdapter

    fun assistantAdapter(): BaseMultiItemQuickAdapter<CategoryBean, BaseViewHolder> = adapter

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_search
    }

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        mDataBinding.hotRv.layoutManager = LinearLayoutManager(this)
        mDataBinding.hotRv.adapter = hotAdapter
        // A null config or list leaves the hot list empty, which hides the hot section on the next
        // line.
        hotAdapter.setList(GlobalConfig.getInstance.configBean?.hotSearchList)
        hotAdapter.setOnItemClickListener(DispatchingCallback(hotAdapter, this))
        mDataBinding.hotView.visibility = if (hotAdapter.data.isEmpty()) View.GONE else View.VISIBLE

        mDataBinding.historyRv.layoutManager = LinearLayoutManager(this)
        mDataBinding.historyRv.adapter = searchHistoryAdapter
        // search() reads the words from the box, so the tapped entry must be put there first. The
        // setText also fires doAfterTextChanged, which for non-empty text only shows the clear
        // icon.
        searchHistoryAdapter.setOnItemClickListener { _, _, position ->
            mDataBinding.etSearch.setText(searchHistoryAdapter.getItem(position))
            TrackUtil.onEvent(this, "qianyan_search", "search_history")
            search()
        }
        mDataBinding.historyDeleteBtn.setOnClickListener {
            // delHistory is handed to the dialog as its callback rather than called here.
            ClearHistoryDialog.show(this) { mViewModel.delHistory() }
        }
        // Type 0 marks this observer as the history one; search results are observed with type 1.
        mViewModel.historyLiveData.observe(this, SearchResultObserver(this, 0))
        mViewModel.getHistoryList()

        mDataBinding.creatorRv.layoutManager = LinearLayoutManager(this)
        mDataBinding.creatorRv.adapter = creationListAdapter
        creationListAdapter.setOnItemClickListener { _, view, position ->
            if (checkAntiShake(view.id)) return@setOnItemClickListener
            val intent = Intent(this, CreatorDetailActivity::class.java)
            // The whole CategoryBean goes into the intent, which compiles only if it is
            // Serializable or Parcelable.
            intent.putExtra("creations", creationListAdapter.getItem(position))
            startActivity(intent)
        }
        mDataBinding.assistantRv.layoutManager = LinearLayoutManager(this)
        mDataBinding.assistantRv.adapter = adapter
        adapter.setOnItemChildClickListener(ChildClickDispatcher(this))

        mDataBinding.etSearch.setOnKeyListener(SearchActivityKeyListener(this))
        mDataBinding.etSearch.doAfterTextChanged {
            val empty = it.isNullOrEmpty()
            mDataBinding.ivCleanSearch.visibility = if (empty) View.GONE else View.VISIBLE
            // Clearing the words leaves the results for the hot list and the history.
            if (empty) {
                updateResultView(0)
            }
        }
        // Setting empty text goes through doAfterTextChanged, which hides this icon and returns
        // the page to the hot list and history.
        mDataBinding.ivCleanSearch.setOnClickListener { mDataBinding.etSearch.setText("") }
        mDataBinding.tvSearch.setOnClickListener { performSearch() }
        // Starts in the hot-list state, so the results area is hidden whatever the layout
        // declares.
        updateResultView(0)
    }

    /**
     * Enter on the keyboard and the search button; a second tap within the guard time is dropped.
     */
    fun performSearch() {
        if (checkAntiShake(mDataBinding.etSearch.id)) return
        search()
    }

    /**
     * Searches the words in the box and keeps them first in the history. Empty words only say so.
     */
    fun search() {
        // Trimmed, so a box holding only spaces counts as empty.
        val keyword = mDataBinding.etSearch.text.toString().trim()
        if (keyword.isEmpty()) {
            ToastUtils.showShort("请输入搜索内容")
            return
        }
        hideKeyBoard(mDataBinding.etSearch)
        TrackUtil.onEvent(this, "qianyan_search", "search_button", keyword)
        // History is updated before the request is sent.
        mViewModel.addHistory(keyword)
        // Each call observes a new LiveData from the view model, tied to this activity's
        // lifecycle.
        mViewModel.getCategorySearchAgg(keyword).observe(this, SearchResultObserver(this, 1))
    }

    fun updateHistoryView() {
        // History shows only when it has entries and no results are showing. For example, after a
        // search, a non-empty history stays hidden.
        val showResult = mDataBinding.resultLayout.visibility == View.VISIBLE
        mDataBinding.historyView.visibility = if (isHistoryEmpty || showResult) View.GONE else View.VISIBLE
    }

    /**
     * type 1 shows the results of the last search, type 0 the hot list and the history.
     */
    fun updateResultView(type: Int) {
        // Any type other than 1 is handled like 0.
        if (type == 1) {
            mDataBinding.resultLayout.visibility = View.VISIBLE
            mDataBinding.hotView.visibility = View.GONE
            // Each result group shows on its own. For example, creations found but no assistants
            // shows creatorView and keeps the empty view hidden.
            mDataBinding.creatorView.visibility = if (isCreationEmpty) View.GONE else View.VISIBLE
            mDataBinding.assistantView.visibility = if (isAssistantEmpty) View.GONE else View.VISIBLE
            mDataBinding.rlEmpty.visibility =
                if (isCreationEmpty && isAssistantEmpty) View.VISIBLE else View.GONE
        } else {
            mDataBinding.resultLayout.visibility = View.GONE
            // The hot section returns only if it has items, by the same test initView used.
            mDataBinding.hotView.visibility = if (hotAdapter.data.isEmpty()) View.GONE else View.VISIBLE
        }
        // Must run last, because it reads the resultLayout visibility that was just set.
        updateHistoryView()
    }
}
