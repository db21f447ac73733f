/*
 * Applies a chosen aspect ratio to one of two paint fragments. Each public constructor fixes the
 * type tag to its fragment class, so the cast in onClick holds. The click copies the ratio's width
 * and height, stores the index as the selection, and passes ratioList to updateRatioList.
 */
package unnamed

import android.view.View
import com.garsafen.chat.bean.RatioBean
import com.garsafen.chat.ui.aipaint.AiPaintMJFragment
import com.garsafen.chat.ui.aipaint.AiPaintSDFragment

/**
 * The fragment is held as Any, so only the type tag tells onClick which class to cast it to.
 */
class RatioSelectClickListener private constructor(
    private val type: Int,
    private val fragment: Any,
    private val ratioBean: RatioBean,
    private val index: Int,
    private val ratioList: List<RatioBean>
) : View.OnClickListener {
    constructor(fragment: AiPaintMJFragment, ratioBean: RatioBean, index: Int, ratioList: List<RatioBean>) : this(
        0,
        fragment,
        ratioBean,
        index,
        ratioList
    )

    constructor(fragment: AiPaintSDFragment, ratioBean: RatioBean, index: Int, ratioList: List<RatioBean>) : this(
        1,
        fragment,
        ratioBean,
        index,
        ratioList
    )

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (fragment as AiPaintMJFragment).run {
                    width = ratioBean.width
                    height = ratioBean.height
                    selectedIndex = index
                    updateRatioList(ratioList)
                }
            }

            else -> {
                (fragment as AiPaintSDFragment).run {
                    width = ratioBean.width
                    height = ratioBean.height
                    selectedIndex = index
                    updateRatioList(ratioList)
                }
            }
        }
    }
}
