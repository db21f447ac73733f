package unnamed

import android.view.View
import android.view.ViewGroup
import com.talratra.guang.adcore.ad.data.result.NativeAd
import com.talratra.guang.adcore.core.IAdListener
import com.talratra.guang.adcore.utils.common.ViewUtils
import com.talratra.guang.pack.view.style.BaseFeedRender
import com.talratra.guang.pack.view.style.BaseNativeAdRender

/**
 * The SDK side of ClickDispatchListener: [kind] selects what a click on the view does with
 * [target] and [payload].
 */
class SdkClickDispatchListener private constructor(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (kind) {

            18 -> {
                val render: BaseNativeAdRender = target as BaseFeedRender
                val ad = payload as NativeAd<*>
                val parent = render.mAdContainer.parent as ViewGroup?
                if (parent != null) {
                    try {
                        // Vendor SDK wrappers around the ad container are removed as well
                        val name = parent.javaClass.name
                        if ("com.heytap.msp.mobad.api.params.NativeAdvanceContainer" == name
                            || "com.vivo.mobilead.unified.base.view.VivoNativeAdContainer" == name
                            || "com.meishu.sdk.core.view.TouchAdContainer" == name
                            || "com.qq.e.ads.nativ.widget.NativeAdContainer" == name
                        ) {
                            ViewUtils.removeParent(parent)
                        }
                    } catch (e: Exception) {
                    }
                }
                try {
                    ViewUtils.removeParent(render.mAdContainer)
                } catch (e: Exception) {
                }
                val adListener: IAdListener? = ad.mAdListener
                adListener?.onAdClosed()
            }
        }
    }

    constructor(render: BaseFeedRender, ad: NativeAd<*>) : this(18, render, ad) {
    }
}
