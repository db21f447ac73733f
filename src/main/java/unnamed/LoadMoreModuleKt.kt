/*
 * An extension that builds a plain BaseLoadMoreModule for the given adapter; the receiver itself
 * is not used.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule

fun LoadMoreModule.createLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
    return BaseLoadMoreModule(baseQuickAdapter)
}
