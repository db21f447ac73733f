/*
 * Starts a search from the search field's key events; returning false leaves every key event
 * unconsumed for other handling.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import com.garsafen.chat.ui.SearchActivity

class SearchActivityKeyListener(private val activity: SearchActivity) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // 回车键（66）抬起时（action 为 1）执行搜索
        if (keyCode == 66 && 1 == event.action) {
            activity.performSearch()
        }
        return false
    }
}
