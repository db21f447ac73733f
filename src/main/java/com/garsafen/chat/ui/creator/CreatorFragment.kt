/*
 * Shows the first-level creation page as a lazily loaded fragment and requests the "creations"
 * category data through the view model. That request runs on first visibility, on an empty-view
 * tap, and on a network reconnect while tabNames is still empty. The settings and complaint
 * buttons appear only when the HUA_WEI_SHANG_JIA flag is set. The subscribe button's visibility is
 * checked again on every resume. tabSelect styles one tab view as selected or unselected and logs
 * an event for the selected one.
 */
package com.garsafen.chat.ui.creator

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.dp2px
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.R
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.FragmentCreatorBinding
import com.garsafen.chat.manager.HUA_WEI_SHANG_JIA
import unnamed.AppBarOffsetListener
import unnamed.AppClickListener
import unnamed.CreatorFragmentClickListener
import unnamed.MultiTypeObserver

/**
 * 制作一级页面
 */
class CreatorFragment : BaseLazyFragment<FragmentCreatorBinding, CreatorViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_creator
    }

    var tabNames: MutableList<String> = mutableListOf()
    val tabFragments = mutableListOf<Fragment>()
    /**
     * Each call observes the returned data again, with this fragment as owner.
     */
    fun loadCategories() {
        mViewModel.onClassCategoryData("creations").observe(this, MultiTypeObserver(this))
    }

    override fun networkStatusMonitor(isConnected: Boolean) {
        super.networkStatusMonitor(isConnected)
        // An empty tabNames is treated as "not loaded yet", so a reconnect retries only then.
        if (isConnected && tabNames.isEmpty()) {
            loadCategories()
        }
    }

    override fun onFragmentFirstVisible() {
        // The binding gets the view model before anything else is set up on the first visible
        // pass.
        mDataBinding.vm = mViewModel
        loadCategories()
        mDataBinding.emptyView.registerOnClickListener { loadCategories() }
        if (HUA_WEI_SHANG_JIA) {
            mDataBinding.tvSet.visibility = View.VISIBLE
            mDataBinding.tvComplain.visibility = View.VISIBLE
            mDataBinding.tvSet.setOnClickListener(CreatorFragmentClickListener(this, 0))
            mDataBinding.tvComplain.setOnClickListener(AppClickListener.creatorComplainClick)
        } else {
            mDataBinding.tvSet.visibility = View.GONE
            mDataBinding.tvComplain.visibility = View.GONE
        }
        mDataBinding.btnSubscribe.setOnClickListener(CreatorFragmentClickListener(this, 1))
        // The four pixel values go to AppBarOffsetListener together with this fragment, and it is
        // attached to the app bar's offset changes.
        val maxFontSize = dp2px(23)
        val minFontSize = dp2px(25)
        val maxPadding = dp2px(11)
        val minPadding = dp2px(20)
        mDataBinding.appBarLayout.addOnOffsetChangedListener(
            AppBarOffsetListener(
                maxFontSize,
                minFontSize,
                this,
                maxPadding,
                minPadding
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Checked again on each resume, so a change to the config while the page was hidden shows
        // on return.
        mDataBinding.btnSubscribe.visibility =
            if (GlobalConfig.getInstance.showSubscribeBtn()) View.VISIBLE else View.GONE
    }

    /**
     * A null or empty title keeps the text the view already has, and that text is what gets
     * logged. When selected, the tab has 12/6 dp padding, bold 15sp white text on the ripple
     * background, and logs the event. When not, it has 6 dp padding, normal 14sp black text and a
     * background color of 0.
     */
    fun tabSelect(tabView: View, title: String?, selected: Boolean = false) {
        val tvName: TextView = tabView.findViewById(R.id.tv_name)
        if (!title.isNullOrEmpty()) {
            tvName.text = title
        }
        val ivIndicator: ImageView = tabView.findViewById(R.id.iv_indicator)
        ivIndicator.visibility = View.GONE
        if (selected) {
            ivIndicator.visibility = View.GONE
            tvName.setPadding(
                dp2px(12),
                dp2px(6),
                dp2px(12),
                dp2px(6)
            )
            tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvName.setBackgroundResource(R.drawable.theme_ripple_submit_bg)
            tvName.textSize = 15f
            tvName.setTextColor(resources.getColor(R.color.white))
            val tabName = tvName.text
            TrackUtil.onEvent(context, "qianyan_creator", "creator_top_sort", tabName)
            //点击数据埋点
        } else {
            tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvName.setBackgroundColor(0)
            ivIndicator.visibility = View.GONE
            tvName.textSize = 14f
            tvName.setTextColor(resources.getColor(R.color.black))
            tvName.setPadding(
                dp2px(6),
                dp2px(6),
                dp2px(6),
                dp2px(6)
            )
        }
    }

    companion object {
        /**
         * Returns a new fragment on every call.
         */
        fun getInstance(): Fragment {
            return CreatorFragment()
        }
    }
}
