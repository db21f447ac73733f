/*
 * Runs the first-launch guide as a seven-page pager of plain layout pages and two video pages,
 * with one next button whose label becomes the final call to action on the last page. The page
 * listener keeps mCurrentPagePosition and the label in step. finishGuide tracks the finish event,
 * opens the subscribe or home screen and closes the guide.
 */
package com.garsafen.chat.ui.guide

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.MainActivity
import com.garsafen.chat.R
import com.garsafen.chat.bean.SubscribeEntryEnum
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivityGuideBinding
import com.garsafen.chat.ui.subscribe.ChatSubscribeActivity
import unnamed.ClickDispatchListener

/**
 * 首次安装同意协议后的引导页：功能介绍和两个示例视频，最后一页之后进入首页（或会员页）
 */
class GuideActivity : BaseActivity<ActivityGuideBinding, BaseViewModel<*>>() {

    var mCurrentPagePosition = 0
    private val fragments = arrayListOf<Fragment>()
    val pageCount: Int
        get() = fragments.size

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_guide
    }

    override fun initView() {
        fragments.add(Fragment(R.layout.guide_frament_one))
        fragments.add(GuideVideoFragment())
        fragments.add(GuideVideoMJStoryFragment())
        fragments.add(Fragment(R.layout.guide_frament_two))
        fragments.add(Fragment(R.layout.guide_frament_three))
        fragments.add(Fragment(R.layout.guide_frament_four))
        fragments.add(Fragment(R.layout.guide_frament_five))
        // 只有当前页 resume，示例视频翻到时才开始播放
        mDataBinding.viewPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position]
        }
        // Every page is kept once created, so swiping back does not rebuild it. With the
        // resume-only-current behaviour, the video pages off screen stay paused.
        mDataBinding.viewPager.offscreenPageLimit = fragments.size
        mDataBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mCurrentPagePosition = position
                updateNextButton()
            }
        })
        mDataBinding.tvBtnNext.setOnClickListener(ClickDispatchListener(fragments, this))
        // onPageSelected does not fire for the first page, so the label is set once here.
        updateNextButton()
    }

    private fun updateNextButton() {
        // With seven pages, position 6 shows 立即体验 and positions 0 to 5 show 下一步.
        mDataBinding.tvBtnNext.text = if (mCurrentPagePosition == pageCount - 1) "立即体验" else "下一步"
    }

    /**
     * 引导看完：非会员且配置了引导后去会员页的进会员页（退出后回首页），其余进首页
     */
    fun finishGuide() {
        TrackUtil.onEvent(this, "qianyan_guide", "guide_finish")
        if (GlobalConfig.getInstance.checkIsVip().not() && GlobalConfig.getInstance.guideSkipSubscribe()) {
            ChatSubscribeActivity.startActivity(this, SubscribeEntryEnum.GUIDE)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        // This runs on both branches, so pressing back on the next screen never returns to the
        // guide.
        finish()
    }
}
