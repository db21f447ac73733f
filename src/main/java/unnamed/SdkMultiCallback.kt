package unnamed

import android.content.Context
import android.view.ViewGroup
import com.talratra.guang.adcore.ad.data.result.NativeAd
import com.talratra.guang.adcore.ad.loader.AdLoadState
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.adcore.ad.loader.ICallback
import com.talratra.guang.adcore.ad.loader.LifeCycleLoader
import com.talratra.guang.adcore.ad.loader.MultiChannelLoader
import com.talratra.guang.adsource.gdtsource.GDTBannerAdLoader
import com.talratra.guang.adsource.gdtsource.GdtNativeExpressLoader
import com.talratra.guang.pack.view.ObservableRemoveView
import com.talratra.guang.pack.view.style.BaseFeedRender
import com.talratra.guang.pack.view.style.INativeAdRender
import com.talratra.guang.pack.view.style.INativeAdRenderFactory

/**
 * The SDK side of MultiCallback: shared implementation of the ad callback interfaces; [kind]
 * selects which [target] is used and how.
 */
class SdkMultiCallback private constructor (@JvmField val kind: Int, @JvmField val target: Any) :
    INativeAdRenderFactory, ObservableRemoveView.OnRemoveListener, ICallback<@JvmSuppressWildcards List<AdLoadState>?> {

    constructor (render: BaseFeedRender) : this(4, render)

    /**
     * Kind 14 wraps another remove listener so that its failures are swallowed in onRemove.
     */
    constructor (listener: ObservableRemoveView.OnRemoveListener) : this(14, listener)

    constructor (loader: AdLoader) : this(15, loader)

    constructor (loader: LifeCycleLoader) : this(16, loader)

    /**
     * Kind 17 is used only by onResult(loaders).
     */
    constructor (loader: MultiChannelLoader) : this(17, loader)

    constructor (loader: GDTBannerAdLoader) : this(18, loader)

    constructor (loader: GdtNativeExpressLoader) : this(19, loader)

    /**
     * All arguments are ignored; every ad style gets the same render instance.
     */
    override fun getNativeAdRender(adStyle: Int, context: Context?, parent: ViewGroup?, nativeAd: NativeAd<*>?): INativeAdRender {
        val render = this.target as BaseFeedRender
        return render
    }

    override fun onRemove() {
        // Kinds 14, 15, 16 and 18 are handled explicitly. Every other kind is cast to
        // GdtNativeExpressLoader, so kind 17 must not reach here.
        when (this.kind) {
            14 -> {
                val listener = this.target as ObservableRemoveView.OnRemoveListener?
                if (listener != null) {
                    try {
                        listener.onRemove()
                    } catch (e: Exception) {
                    }
                }
            }

            15 -> {
                (this.target as AdLoader)
                    .nativeAdData
                    .unRegisterView()
            }

            16 -> {
                (this.target as LifeCycleLoader)
                    .removeObserver()
            }

            18 -> {
                (this.target as GDTBannerAdLoader)
                    .destroy()
            }

            else -> {
                val expressView = (this.target as GdtNativeExpressLoader)
                    .expressView
                // The express view may be absent, and then nothing is destroyed.
                expressView?.destroy()
            }
        }
    }

    /**
     * Both the loader's cache and the waterfall controller get the same list before the chain
     * starts, so the chain starts with the new loaders. A null list is passed through unchanged.
     */
    override fun onResult(loaders: List<AdLoadState>?) {
        val loader = this.target as MultiChannelLoader
        val adLoaders = loaders
        loader.cachedLoaders = adLoaders
        (loader.channelState as WaterfallAdController).adLoaders = adLoaders
        loader.startChain()
    }
}
