/*
 * Hides the binding's subjoinRecycleView whenever the send-message field gains focus; losing focus
 * leaves its visibility unchanged.
 */
package unnamed

import android.view.View
import com.garsafen.chat.databinding.IncludeSendMsgEditBinding

class SendMsgFocusListener(binding: IncludeSendMsgEditBinding):View.OnFocusChangeListener {
    val binding= binding
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus){
            //隐藏subjoinRecycleView的内容
            binding.subjoinRecycleView.visibility = View.GONE
        }
    }
}
