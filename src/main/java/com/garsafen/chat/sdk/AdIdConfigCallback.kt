/*
 * Applies a fetched ad config: stores it in MMKV for the next start, applies it to AdIdManager,
 * and sets each scene's reward count in AdRewardManager. Failures only log.
 */
package com.garsafen.chat.sdk

import com.garsafen.base.const_.KeyMmkvKt
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.base.utils.logD
import com.garsafen.chat.bean.AdIdConfigBean
import com.garsafen.network.callback.HttpCallBack
import com.garsafen.network.exception.HttpResponseException

class AdIdConfigCallback : HttpCallBack<AdIdConfigBean?>() {

    /**
     * A null bean keeps the settings already held; a new one is also kept for the next start.
     */
    override fun onSuccess(bean: AdIdConfigBean?) {
        bean ?: return
        MMKVUtil.setInformation(KeyMmkvKt.MM_KV_AD_ID_CONFIG, bean)
        AdIdManager.setAdIdConfig(bean)
        // A config without rewards leaves the counts as they were.
        bean.rewards?.forEach { AdRewardManager.setRewardNum(it) }
    }

    override fun onError(e: HttpResponseException) {
        logD("${e.code}${e.message}")
    }
}
