/*
 * Forwards clicks to an EmptyView's optional clickCallback, running the same steps whatever mode
 * is.
 */
package unnamed

import android.view.View
import com.garsafen.chat.view.EmptyView

class EmptyViewClickListener(private val emptyView: EmptyView,private val mode: Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode) {
            0->{
                emptyView.apply {
                    // With no callback set, the click is ignored and the view stays visible;
                    // otherwise hide runs after the callback returns.
                    clickCallback?.let {
                        it.invoke()
                        hide()
                    }
                }
            }
            else->{
                emptyView.apply {
                    clickCallback?.let {
                        it.invoke()
                        hide()
                    }
                }
            }
        }
    }
}
