/*
 * Stops on a null bean or an empty tab. Otherwise it writes the tab to MMKV and then posts the
 * whole bean to GlobalConfig's LiveData, so both stores stay unchanged when the tab is missing.
 */
package com.garsafen.chat.login

import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.logD
import com.garsafen.chat.bean.ReportMaterialBean
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

/**
 * The answer of a material report (common/tab/loc): the tab the material opens is kept for later
 * starts and handed to the main screen.
 */
class ReportMaterialCallback : HttpCallBack<ReportMaterialBean>() {
    override fun onSuccess(bean: ReportMaterialBean?) {
        if (bean == null || isNullOrEmpty(bean.tab)) return
        MMKVUtil.setInformation("key_mm_kv_tab", bean.tab)
        // postValue works from any thread; observers see only the latest bean if several land
        // before dispatch.
        GlobalConfig.getInstance.reportMaterialBeanLivData.postValue(bean)
    }

    override fun onError(e: HttpResponseException) {
        logD("report material failed: ${e.code} ${e.msg}")
    }
}
