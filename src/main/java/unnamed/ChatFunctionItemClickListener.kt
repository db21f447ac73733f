/*
 * Handles item clicks for two lists inside ChatFunction, chosen by type. For type 0 in select
 * mode, a click toggles the clicked ChatContentBean's selection and refreshes that row. Outside
 * select mode it only closes an open keyboard and scrolls to the end. Any other type forwards the
 * clicked view and its SubjoinOptionBean to onSubjoinClick.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.bean.SubjoinOptionBean
import com.garsafen.chat.extend.hideKeyBoard
import com.garsafen.chat.extend.keyBoardIsShow
import com.garsafen.chat.view.ChatFunction

class ChatFunctionItemClickListener(
    private val chatFunction: ChatFunction,
    private val type: Int
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                chatFunction.run {
                    if (selectMode) {
                        val chatContentBean: ChatContentBean =
                            mDataList[position] as ChatContentBean
                        // selectStatus flips between 0 and 1, and any value other than 0, for
                        // example 2, becomes 0.
                        chatContentBean.selectStatus =
                            if (chatContentBean.selectStatus == 0) {
                                1
                            } else {
                                0
                            }
                        notifyItemChanged(position)
                    } else {
                        // When the keyboard is hidden, a click outside select mode does nothing.
                        if (activity.keyBoardIsShow()) {
                            activity?.hideKeyBoard(binding?.etMsg)
                            smoothScrollToEnd()
                        }
                    }
                }
            }

            else -> {
                chatFunction.onSubjoinClick.invoke(
                    view,
                    adapter.getItem(position) as SubjoinOptionBean
                )
            }
        }
    }
}
