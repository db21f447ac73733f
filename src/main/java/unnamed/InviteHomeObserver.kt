/*
 * Applies LiveData values to an InviteHomeActivity. The constructor tag picks the value type: tag
 * 0 takes the home bean, and any other tag takes a list of barrage strings.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.garsafen.chat.bean.InviteHomeBean
import com.garsafen.chat.databinding.ActivityInviteHomeBinding
import com.garsafen.chat.ui.invite.InviteHomeActivity

class InviteHomeObserver : Observer<Any?> {

    val activity: InviteHomeActivity

    val localTag: Int

    constructor(activity: InviteHomeActivity, localTag: Int) {
        this.activity = activity
        this.localTag = localTag
    }

    override fun onChanged(it: Any?) {
        when (localTag) {
            0 -> {
                it as InviteHomeBean?
                if (it == null) {
                    activity.mEmptyView.dismissLoading()
                    activity.mEmptyView.setNoDataHint("网络异常，点击重试")
                } else {
                    // The bean is stored and bound before fillRewardConfig runs, and the empty
                    // placeholder is swapped for the content group.
                    activity.inviteBean = it
                    // 刷新数据
                    (activity.mDataBinding as ActivityInviteHomeBinding).flEmpty.visibility = View.GONE
                    (activity.mDataBinding as ActivityInviteHomeBinding).gpIds.visibility = View.VISIBLE
                    activity.mDataBinding.setBean(it)
                    activity.fillRewardConfig(it)
                }
            }
            else -> {
                it as List<String>?
                if (!it.isNullOrEmpty()) {
                    activity.startBarrageAni(it)
                }
            }
        }
    }

}
