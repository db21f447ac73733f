/*
 * Shows one kind of points statement in a list with pull-to-refresh and load-more. The type comes
 * from the arguments that getInstance sets. On first visibility the list, the empty view and the
 * load-more view are set up, and one listener object serves both refresh and load-more. Then
 * loadData requests the page held in pager.
 */
package com.garsafen.chat.ui.integral

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garsafen.base.BaseLazyFragment
import com.garsafen.chat.R
import com.garsafen.chat.bean.IntegralStatementBean
import com.garsafen.chat.bean.PageInfoBean
import com.garsafen.chat.databinding.FragmentIntegralStatementBinding
import com.garsafen.chat.ui.aipaint.AiPaintViewModel
import com.garsafen.chat.view.AdapterLoadMoreView
import com.garsafen.chat.view.EmptyView
import unnamed.DispatchingObserver
import unnamed.IntegralStatementListener

/**
 * 积分明细的一类：type 100 为获得，101 为消耗；下拉刷新，上拉加载更多
 */
class IntegralStatementFragment : BaseLazyFragment<FragmentIntegralStatementBinding, AiPaintViewModel>() {

    var type = 101
    /**
     * The paging state that loadData reads: the current page and the page size.
     */
    val pager = PageInfoBean()
    val adapter = StatementAdapter(ArrayList())
    val loadMoreView = AdapterLoadMoreView("")

    companion object {
        fun getInstance(type: Int): IntegralStatementFragment {
            return IntegralStatementFragment().apply {
                arguments = Bundle().apply { putInt("key_type", type) }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_integral_statement
    }

    override fun onFragmentFirstVisible() {
        // Without arguments, the type falls back to 101.
        type = arguments?.getInt("key_type") ?: 101
        val listener = IntegralStatementListener(this, 0)
        mDataBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.recycleView.adapter = adapter
        // The empty view skips its loading state and shows the no-records hint whenever the list
        // is empty.
        adapter.setEmptyView(EmptyView(requireContext()).apply {
            dismissLoading()
            setNoDataHint("暂无积分记录")
        })
        adapter.loadMoreModule.loadMoreView = loadMoreView
        adapter.loadMoreModule.setOnLoadMoreListener(listener)
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(listener)
        loadData()
    }

    fun loadData() {
        // Each call observes a new request for pager.page. loadData does not change pager, so
        // which page comes next is up to its callers.
        mViewModel.getIntegralStatement(type, pager.page, pager.PAGE_SIZE).observe(this, DispatchingObserver(this))
    }

    /**
     * 一行明细：名称、时间、积分（获得为 +，消耗为 -）
     */
    class StatementAdapter(dataList: MutableList<IntegralStatementBean>) :
        BaseQuickAdapter<IntegralStatementBean, BaseViewHolder>(R.layout.adapter_item_integral_statement, dataList),
        LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: IntegralStatementBean) {
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_time, item.createTime)
            // A spent entry of 20 shows -20 in the spent colour; a gained one shows +20 in the
            // gained colour.
            holder.setText(R.id.tv_integral, if (item.expend) "-${item.score}" else "+${item.score}")
            holder.setTextColor(
                R.id.tv_integral,
                context.resources.getColor(if (item.expend) R.color.font_integral_expend_color else R.color.font_integral_obtain_color)
            )
        }
    }
}
