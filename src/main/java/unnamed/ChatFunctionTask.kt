/*
 * A Runnable that does one of three things to a ChatFunction, chosen by mode. Mode 0 rebuilds the
 * chat list from mDataList. Mode 1 scrolls the list to its first item, offset by the header
 * height. Any other mode calls notifyItemChanged.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.garsafen.base.utils.logE
import com.garsafen.chat.bean.ChatContentBean
import com.garsafen.chat.view.ChatFunction

class ChatFunctionTask(private val chatFunction: ChatFunction,private val mode:Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                try {
                    // Only entries that are neither loading nor deleted are copied, each into a
                    // new ChatContentBean with just these fields, so updateList receives fresh
                    // objects rather than the ones in mDataList.
                    val list = ArrayList<ChatContentBean>()
                    for (bean in chatFunction.mDataList) {
                        if (!bean.isLoading && !bean.isDel) {
                            val contentBean = ChatContentBean()
                            contentBean.answer = bean.answer
                            contentBean.chatType = bean.chatType
                            contentBean.implicitId = bean.implicitId
                            contentBean.imagePath = bean.imagePath
                            contentBean.headUrl = bean.headUrl
                            contentBean.isHomeChat = bean.isHomeChat
                            contentBean.showLookVideoView = bean.showLookVideoView
                            list.add(contentBean)
                        }
                    }
                    // Keeps at most the last 5000 beans. For example, with 5200 beans,
                    // subList(200, 5200) is copied into a new ArrayList before updateList.
                    if (list.size > 5000) {
                        val subList = list.subList(list.size - 5000, list.size)
                        chatFunction.updateList(ArrayList(subList))
                    } else {
                        chatFunction.updateList(list)
                    }
                } catch (e: Exception) {
                    logE(e)
                }
            }
            1 -> {
                // Without a header layout the offset is 0, so item 0 lands flush at the top.
                val headerHeight = chatFunction.mAdapter.headerLayout?.measuredHeight ?:0
                val layoutManager = chatFunction.mRecyclerView.layoutManager as LinearLayoutManager  //这就是滑动到  position=0  位置
                layoutManager.scrollToPositionWithOffset(0, headerHeight)  //然后将 头部控件的高度设置给偏移量。就可以实现不被遮挡，且在顶部了。
            }
            else -> {
                chatFunction.notifyItemChanged()
            }
        }
    }
}
