/*
 * Routes LiveData values into a MakeVideoPaintDialog, and caseIndex decides how each value is
 * read. Indexes 0 and 1 treat the value as a Boolean: when it is true, index 0 closes the dialog
 * and index 1 calls showRetainOrDismiss(). Any other index treats the value as one page of
 * AiPaintWorksBean results. The first page replaces the adapter list and later pages are appended;
 * pageInfo advances only after a non-empty page. Load-more ends with no more data when the result
 * is null, the list is empty, or the page comes back short.
 */
package com.garsafen.chat.dialog

import androidx.lifecycle.Observer
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.bean.AiPaintWorksBean

class MakeVideoPaintObserver(private val dialog: MakeVideoPaintDialog, private val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (caseIndex) {
            0 -> dialog.apply {
                try {
                    // A null or non-Boolean value throws on this cast, and the catch only logs it.
                    if (t as Boolean) {
                        disMissDialog()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> dialog.apply {
                if (t as Boolean) {
                    showRetainOrDismiss()
                }
            }

            else -> dialog.apply {
                val result = t as AiPaintWorksBean?
                isLoading = false
                emptyView.dismissLoading()
                // The refresh indicator is finished only when pendingFlag is set, but every path
                // below still finishes the load-more state.
                if (pendingFlag) {
                    mDataBinding?.swipeRefreshLayout?.finishRefresh()
                }
                if (result == null) {
                    if (!subCategory.isNullOrEmpty()) {
                        emptyView.setNoDataHint("您还未生成绘画，可在绘画-作品广场生成同款图")
                    }
                    if (pageInfo.isFirstPage()) {
                        myWorksAdapter.setList(mutableListOf())
                    }
                    mDataBinding?.swipeRefreshLayout?.finishLoadMoreWithNoMoreData()
                    return@apply
                }

                val data = result.worksList
                if (!data.isNullOrEmpty()) {
                    // The size check uses the page size as fetched, before worksFilter removes items.
                    val fetchedSize = data.size
                    data.removeAll(worksFilter)
                    if (pageInfo.isFirstPage()) {
                        try {
                            // If worksFilter removed every item, data is empty and this throws.
                            // The exception is logged, and the empty list is still set.
                            data[0].selected = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        myWorksAdapter.setList(data)
                    } else {
                        myWorksAdapter.addData(data)
                    }

                    // Example: if PAGE_SIZE is 20 and 20 works are fetched with 3 filtered out, 17
                    // are shown, yet loading more stays enabled because 20 is not below 20.
                    if (fetchedSize < pageInfo.PAGE_SIZE) {
                        mDataBinding?.swipeRefreshLayout?.finishLoadMoreWithNoMoreData()
                    } else {
                        mDataBinding?.swipeRefreshLayout?.finishLoadMore(true)
                    }
                    pageInfo.nextPage()
                    return@apply
                }

                if (pageInfo.isFirstPage()) {
                    myWorksAdapter.setList(mutableListOf())
                    if (!subCategory.isNullOrEmpty()) {
                        emptyView.setNoDataHint("您还未生成绘画，可在绘画-作品广场生成同款图")
                    }
                }
                mDataBinding?.swipeRefreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
    }
}
