/*
 * Lets a posted task call the fragment's dynamicNewbiePosition later, on whichever thread runs it.
 */
package unnamed

import com.garsafen.chat.ui.aivideo.AiVideoSquareFragment

/**
 * Places the newbie finger on the square once its first page is laid out.
 */
class NewbieGuideRunnable(private val fragment: AiVideoSquareFragment) : Runnable {
    override fun run() {
        fragment.dynamicNewbiePosition()
    }
}
