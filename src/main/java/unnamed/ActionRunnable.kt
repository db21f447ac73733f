/*
 * Performs one deferred action chosen by an integer kind. Kinds 0 through 5 show message as a
 * toast, and any other kind uses message as a lookup key into a bundled privacy config asset. In
 * the lookup path, the first category whose key equals message is formatted into a sentence and
 * saved under a fixed key in a named MMKV store.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ResourceUtils
import com.garsafen.base.utils.ContextHolder
import com.garsafen.base.utils.ToastUtils
import com.garsafen.chat.utils.AiPaintToastUtils
import com.garsafen.chat.utils.CustomToastUtils
import com.talratra.guang.base.utils.MMKVUtils
import com.talratra.guang.pack.bean.PrivacyCategoryBean

/**
 * Runs a toast for [message] or, for other kinds, stores the privacy category matching [message].
 */
class ActionRunnable(@JvmField val message: String, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // Kinds come in pairs: 0 and 1 use the base toast helper, 2 and 3 the AI paint helper, and
        // 4 and 5 the custom helper. Every toast passes 1 as its third argument.
        when (this.kind) {
            0 -> {
                ToastUtils.showToast(ContextHolder.getApplication(), this.message, 1)
            }
            1 -> {
                ToastUtils.showToast(ContextHolder.getApplication(), this.message, 1)
            }
            2 -> {
                AiPaintToastUtils.showToast(ContextHolder.getApplication(), this.message, 1)
            }
            3 -> {
                AiPaintToastUtils.showToast(ContextHolder.getApplication(), this.message, 1)
            }
            4 -> {
                CustomToastUtils.showToast(ContextHolder.getApplication(), this.message, 1)
            }
            5 -> {
                CustomToastUtils.showToast(ContextHolder.getApplication(), this.message, 1)
            }
            else -> {
                val json = ResourceUtils.readAssets2String("privacyconfig.json")
                // A missing asset skips the lookup silently; parse and lookup errors are caught
                // below and only printed.
                if (json != null) {
                    try {
                        val categories = JSON.parseArray(json, PrivacyCategoryBean::class.java)
                        for (category in categories) {
                            if ((category != null) && (this.message == category.key)) {
                                val config: String = String.format(
                                    "根据《常见类型移动互联网应用程序必要个人信息范围规定》，本APP属于“%s”类型，%s",
                                    category.category, category.description
                                )
                                MMKVUtils.mmkvWithID("scenesdkother").encode("PRIVACY_CATEGORY_CONFIG", config)
                                // Only the first matching category is stored, so later entries
                                // with the same key are ignored.
                                break
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
