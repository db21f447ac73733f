/*
 * Hosts the AI painting screen: a tabbed pager of painting child fragments, plus a points counter,
 * a my-works link and a subscribe button. The pager, tabs and listeners are built once in
 * onFragmentFirstVisible, which must run before tabSelect because tabSelect reads the fragments
 * list. Each onResume refreshes the completion count and, once fresh user info arrives, the points
 * text and subscribe button from GlobalConfig. Tab styling for the selected and unselected tabs
 * lives in tabSelect, which the tab change listener drives.
 */
package com.garsafen.chat.ui.aipaint

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.utils.dp2px
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.chat.R
import com.garsafen.chat.adapter.ChatMainTabPageAdapter
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.FragmentAiPaintBinding
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.chat.manager.aiPaintCompleteMsgMonitor
import com.garsafen.chat.ui.album.AiAlbumFragment

import unnamed.AiPaintClickListener
import unnamed.MultiTypeObserver

class AiPaintFragment : BaseLazyFragment<FragmentAiPaintBinding, AiPaintViewModel>() {

    var defaultTabLimit = 6
    /**
     * Index into fragments that tabSelect reads; it must stay below fragments.size.
     */
    var currentTabPosition = 0
    /**
     * Titles pair with fragments by position, so a title may be removed only when its fragment is
     * left out.
     */
    val tabTitles = arrayListOf("灵感广场", "MJ绘画", "SD绘画")
    val fragments = ArrayList<Fragment>()

    companion object {
        fun getInstance(): Fragment {
            return AiPaintFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ai_paint
    }

    fun updateSubscribeButton() {
        mDataBinding.btnSubscribe.visibility =
            if (GlobalConfig.getInstance.showSubscribeBtn()) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun updateIntegral() {
        // Shows 0 when there is no user bean or no count.
        mDataBinding.tvIntegral.text = "${GlobalConfig.getInstance.userBean?.aiPaintCount ?: 0}"
        mDataBinding.hasPayIntegralPermission = GlobalConfig.getInstance.checkHasPayIntegralPermission()
    }

    override fun onFragmentFirstVisible() {
        // The works square tab is always first and the SD tab always last. The MJ tab sits between
        // them only when the config allows it.
        fragments.add(AiPaintWorksSquareTabFragment.getInstance())
        if (GlobalConfig.getInstance.checkShowMJPaint()) {
            fragments.add(AiPaintMJFragment.getInstance())
        } else {
            // Removing by value keeps titles and fragments aligned: with MJ hidden, both lists
            // hold two entries, square then SD.
            tabTitles.remove("MJ绘画")
        }
        fragments.add(AiPaintSDFragment.getInstance())
        mDataBinding.viewPage.adapter =
            ChatMainTabPageAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments)

        mDataBinding.tabLayoutWrap.setupWithViewPager(mDataBinding.viewPage, true)
        mDataBinding.viewPage.offscreenPageLimit = 0

        mDataBinding.tabLayoutWrap.setOnTabChangeListener(AiPaintTabChangeListener(this))
        mDataBinding.tabLayoutWrap.setDataList(tabTitles.toList(), R.layout.tab_ai_paint_top)

        updateIntegral()

        // Each view passes its own code to the shared click listener: 1 for my works, 2 for
        // points, and 0 for subscribe.
        mDataBinding.tvMyWorks.setOnClickListener(AiPaintClickListener(this, 1))
        mDataBinding.tvIntegral.setOnClickListener(AiPaintClickListener(this, 2))
        aiPaintCompleteMsgMonitor.observe(this, MultiTypeObserver(this))
        mDataBinding.btnSubscribe.setOnClickListener(AiPaintClickListener(this, 0))
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mViewModel.getAiPaintCompleteNum()
        // Applies the cached config at once; the callback below repeats this after user info
        // reloads, and also updates the points text.
        updateSubscribeButton()
        UserInfoManage.getUserInfo {
            updateIntegral()
            updateSubscribeButton()
        }
    }

    fun tabSelect(tabView: View, s: String?, mMust: Boolean = false) {
        // The album page gets no top padding, a transparent pager and the album header. Every
        // other page gets 20dp top padding, the paint background and the paint header.
        if (fragments[currentTabPosition] is AiAlbumFragment) {
            mDataBinding.viewPage.setPadding(0, 0, 0, 0)
            mDataBinding.viewPage.setBackgroundColor(Color.TRANSPARENT)
            mDataBinding.ivBgTop.setImageResource(R.mipmap.bg_album_top)
        } else {
            mDataBinding.viewPage.setPadding(0, 20.dp2px(), 0, 0)
            mDataBinding.viewPage.setBackgroundResource(R.drawable.theme_ai_paint_bg)
            mDataBinding.ivBgTop.setImageResource(R.mipmap.bg_ai_paint_top)
        }
        val tvName = tabView.findViewById<TextView>(R.id.tv_name)
        val ivIndicator = tabView.findViewById<ImageView>(R.id.iv_indicator)
        // A null or empty title leaves the tab's current text unchanged.
        if (!s.isNullOrEmpty()) {
            tvName.text = s
        }
        ivIndicator.visibility = View.INVISIBLE
        // mMust marks the selected tab, which gets a visible indicator and 22sp bold
        // theme-coloured text. Any other tab has its indicator gone and 15sp regular grey text.
        if (mMust) {
            ivIndicator.visibility = View.VISIBLE
            tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvName.textSize = 22f
            tvName.setTextColor(resources.getColor(R.color.theme_font_color))
            tvName.typeface = Typeface.DEFAULT_BOLD
        } else {
            tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            ivIndicator.visibility = View.GONE
            tvName.textSize = 15f
            tvName.setTextColor(Color.parseColor("#616B89"))
            tvName.typeface = Typeface.DEFAULT
        }
    }
}
