/*
 * Scales top padding in a fragment's container and search bar with how far an AppBarLayout has
 * collapsed. It works for one of three fragment types, fixed by the constructor used. Each
 * callback turns the offset into the collapsed fraction, abs(verticalOffset) over the app bar's
 * measured height, and multiplies configured pixel amounts by it. In the two video fragments both
 * paddings grow from zero as the bar collapses. In the creator fragment the container padding
 * grows, while the search-bar padding shrinks from baseOffset.
 */
package unnamed

import com.google.android.material.appbar.AppBarLayout
import com.garsafen.chat.databinding.FragmentAiVideoBinding
import com.garsafen.chat.databinding.FragmentAiVideoTabSquareBinding
import com.garsafen.chat.databinding.FragmentCreatorBinding
import com.garsafen.chat.ui.aivideo.AiVideoFragment
import com.garsafen.chat.ui.aivideo.AiVideoTabSquareFragment
import com.garsafen.chat.ui.creator.CreatorFragment
import kotlin.math.abs

class AppBarOffsetListener : AppBarLayout.OnOffsetChangedListener {

    /**
     * Set only by the three constructors, so its runtime type always matches exactly one branch of
     * onOffsetChanged.
     */
    val target: Any

    val collapseOffsetA: Int

    /**
     * Top padding, in pixels, that clContainer reaches when the bar is fully collapsed, that is
     * when the offset magnitude equals the measured height.
     */
    val collapseOffsetB: Int

    /**
     * For the video fragments, this is the search-bar padding at full collapse. For the creator
     * fragment, it is the most that is subtracted from baseOffset.
     */
    val searchOffset: Int

    /**
     * Creator-fragment search-bar padding while the bar is fully expanded; the video-fragment
     * branches do not read it.
     */
    val baseOffset: Int

    constructor(collapseOffsetA: Int, collapseOffsetB: Int, aiVideoFragment: AiVideoFragment, searchOffset: Int, baseOffset: Int) {
        this.collapseOffsetA = collapseOffsetA
        this.collapseOffsetB = collapseOffsetB
        this.target = aiVideoFragment
        this.searchOffset = searchOffset
        this.baseOffset = baseOffset
    }

    constructor(collapseOffsetA: Int, collapseOffsetB: Int, aiVideoTabSquareFragment: AiVideoTabSquareFragment, searchOffset: Int, baseOffset: Int) {
        this.collapseOffsetA = collapseOffsetA
        this.collapseOffsetB = collapseOffsetB
        this.target = aiVideoTabSquareFragment
        this.searchOffset = searchOffset
        this.baseOffset = baseOffset
    }

    constructor(collapseOffsetA: Int, collapseOffsetB: Int, creatorFragment: CreatorFragment, searchOffset: Int, baseOffset: Int) {
        this.collapseOffsetA = collapseOffsetA
        this.collapseOffsetB = collapseOffsetB
        this.target = creatorFragment
        this.searchOffset = searchOffset
        this.baseOffset = baseOffset
    }

    /**
     * verticalOffset is 0 when expanded and negative as the bar collapses, so abs gives the
     * distance collapsed. Multiplying before the integer division keeps precision: with
     * collapseOffsetB 120, offset -150 and height 300, the padding is 120*150/300 = 60. A measured
     * height of 0 makes these divisions throw ArithmeticException.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when(target) {
            is AiVideoFragment -> {
                val collapseOffsetOne = target as AiVideoFragment
                val paddingTop = collapseOffsetA * abs(verticalOffset) / appBarLayout.measuredHeight
                val paddingTopClContainer = collapseOffsetB * abs(verticalOffset) / appBarLayout.measuredHeight
                (collapseOffsetOne.mDataBinding as FragmentAiVideoBinding).clContainer.setPadding(
                    0,
                    paddingTopClContainer,
                    0,
                    0
                )
                // Rises linearly from 0 to searchOffset as the bar goes from expanded to
                // collapsed.
                val paddingTopOneSearch = searchOffset * abs(verticalOffset) / appBarLayout.measuredHeight
                (collapseOffsetOne.mDataBinding as FragmentAiVideoBinding).flSearch.setPadding(0, paddingTopOneSearch, 0, 0)
            }
            is AiVideoTabSquareFragment -> {
                val collapseOffsetTwo = target as AiVideoTabSquareFragment
                val paddingTopTwo = collapseOffsetA * abs(verticalOffset) / appBarLayout.measuredHeight
                val paddingTopClContainerTwo = collapseOffsetB * abs(verticalOffset) / appBarLayout.measuredHeight
                (collapseOffsetTwo.mDataBinding as FragmentAiVideoTabSquareBinding).clContainer.setPadding(
                    0,
                    paddingTopClContainerTwo,
                    0,
                    0
                )
                val paddingTopSearch = searchOffset * abs(verticalOffset) / appBarLayout.measuredHeight
                (collapseOffsetTwo.mDataBinding as FragmentAiVideoTabSquareBinding).flSearch.setPadding(0, paddingTopSearch, 0, 0)
            }
            is CreatorFragment -> {
                val collapseOffsetThree = target as CreatorFragment
                val paddingTopThree = collapseOffsetA * abs(verticalOffset) / appBarLayout.measuredHeight
                val paddingTopClContainerThree = collapseOffsetB * abs(verticalOffset) / appBarLayout.measuredHeight
                (collapseOffsetThree.mDataBinding as FragmentCreatorBinding).clContainer.setPadding(
                    0,
                    paddingTopClContainerThree,
                    0,
                    0
                )
                // The subtraction makes this run the opposite way: with baseOffset 100,
                // searchOffset 40, offset -150 and height 300, the padding is 100 - 40*150/300 =
                // 80, and it reaches 60 at full collapse.
                val paddingTopThreeSearch = baseOffset - searchOffset * abs(verticalOffset) / appBarLayout.measuredHeight
                (collapseOffsetThree.mDataBinding as FragmentCreatorBinding).flSearch.setPadding(0, paddingTopThreeSearch, 0, 0)
            }
        }
    }

}
