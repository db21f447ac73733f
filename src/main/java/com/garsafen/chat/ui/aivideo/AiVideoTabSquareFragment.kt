/*
 * Hosts the square tab of the AI video section. On first visibility it embeds an
 * AiVideoChildFragment created with "square" and wires the subscribe button and the app bar offset
 * listener. When the network comes up, it fills the auto-scrolling broadcast view, either from the
 * list already held in GlobalConfig or from a request to UserInfoManage. On each resume it shows
 * or hides the subscribe button from the global config.
 */
package com.garsafen.chat.ui.aivideo

import android.view.View

import androidx.fragment.app.Fragment

import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.utils.dp2px
import com.garsafen.chat.R
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.FragmentAiVideoTabSquareBinding
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.chat.ui.creator.CreatorViewModel

import unnamed.AppBarOffsetListener
import unnamed.ClickDispatcher

class AiVideoTabSquareFragment : BaseLazyFragment<FragmentAiVideoTabSquareBinding, CreatorViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_ai_video_tab_square

    /**
     * Caches the broadcast lines. It is only assigned from the remote callback, and once it is
     * non-empty, later network changes skip loading.
     */
    var broadcastList: List<String> = ArrayList()

    override fun networkStatusMonitor(netWorkState: Boolean) {
        super.networkStatusMonitor(netWorkState)
        // Runs only when the network is available and nothing is cached yet.
        if (netWorkState && broadcastList.isEmpty()) {
            // This local shadows the field, so a list taken from GlobalConfig is displayed but not
            // cached, and each later network-up event applies it again.
            val broadcastList =
                GlobalConfig.getInstance.makeVideoConfig?.broadcastList
            if (broadcastList.isNullOrEmpty()) {
                // 获取广播配置
                UserInfoManage.getMakeVideoConfig { config ->
                    val list = config?.broadcastList
                    // An empty or null remote result leaves the view and the cache untouched, so
                    // the next network-up event retries.
                    if (!list.isNullOrEmpty()) {
                        this@AiVideoTabSquareFragment.broadcastList = list
                        mDataBinding.tvAutoScroll.setDataList(list)
                    }
                }
            } else {
                mDataBinding.tvAutoScroll.setDataList(broadcastList)
            }
        }
    }

    fun showNewbie() {
        mDataBinding.ivNewbieMs.visibility = View.VISIBLE
    }

    fun hideNewbie() {
        mDataBinding.ivNewbieMs.visibility = View.GONE
    }

    override fun onFragmentFirstVisible() {
        mDataBinding.vm = mViewModel
        val childFragment = AiVideoChildFragment.getInstance("square")
        // The commit is synchronous, so the child is attached before the listeners below are set
        // up. It is also allowed to go through after the state has been saved.
        childFragmentManager.beginTransaction()
            .add(R.id.fl_container, childFragment)
            .commitNowAllowingStateLoss()
        mDataBinding.btnSubscribe.setOnClickListener(ClickDispatcher(this))
        mDataBinding.appBarLayout.addOnOffsetChangedListener(
            AppBarOffsetListener(
                23.dp2px(), 15.dp2px(),
                this, 50.dp2px(), 0
            )
        )
    }

    companion object {
        fun getInstance(): Fragment {
            return AiVideoTabSquareFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // This is re-read on every resume, so a config change shows up when the user returns to
        // the tab.
        mDataBinding.btnSubscribe.visibility =
            if (GlobalConfig.getInstance.showSubscribeBtn()) View.VISIBLE else View.GONE
    }
}
