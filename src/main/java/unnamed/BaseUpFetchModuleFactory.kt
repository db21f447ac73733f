/*
 * Supplies an UpFetchModule extension that returns a new BaseUpFetchModule bound to the given
 * adapter on each call.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseUpFetchModule
import com.chad.library.adapter.base.module.UpFetchModule

object BaseUpFetchModuleFactory {
    fun UpFetchModule.createUpFetchModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseUpFetchModule {
        return BaseUpFetchModule(baseQuickAdapter)
    }
}
