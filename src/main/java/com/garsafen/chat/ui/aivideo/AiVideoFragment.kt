/*
 * Hosts the video-making screen: a tab strip with a single child page, a header that reacts to the
 * app bar scrolling, a scrolling announcement line, and optional settings, complaint, subscribe
 * and QR-scan entry points. All setup happens once in onFragmentFirstVisible. onResume only
 * re-checks whether the subscribe button should show. The scan flow runs through a permission
 * result (code 101) to openQrScan. The scanner's result returns in onActivityResult and leads to a
 * confirm dialog that calls mViewModel.qrCodeLogin. networkStatusMonitor fills the announcement
 * line from GlobalConfig, fetching the config again when it has no list.
 */
package com.garsafen.chat.ui.aivideo

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garsafen.base.BaseLazyFragment
import com.garsafen.base.analysis.TrackUtil
import com.garsafen.base.utils.dp2px
import com.garsafen.base.utils.isNullOrEmpty
import com.garsafen.base.utils.logD
import com.garsafen.base.utils.logE
import com.garsafen.chat.R
import com.garsafen.chat.SettingActivity
import com.garsafen.chat.adapter.ChatMainTabPageAdapter
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.FragmentAiVideoBinding
import com.garsafen.chat.dialog.CommonHintDialog
import com.garsafen.chat.login.UserInfoManage
import com.garsafen.chat.manager.HUA_WEI_SHANG_JIA
import com.garsafen.chat.ui.QrCodeFullScanActivity
import com.garsafen.chat.ui.creator.CreatorViewModel
import unnamed.AppBarOffsetListener
import unnamed.AppClickListener

class AiVideoFragment : BaseLazyFragment<FragmentAiVideoBinding, CreatorViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_ai_video
    private var broadcastList: List<String> = ArrayList()
    private val tabFragments: ArrayList<Fragment> = ArrayList()
    var isMaiXueByPassDialogShowing = false

    override fun onFragmentFirstVisible() {
        mDataBinding.vm = mViewModel
        // Tabs are built only while the tab layout is still empty, so a repeated call does not add
        // a second child page to tabFragments.
        if (mDataBinding.tabLayout.tabCount <= 0) {
            val tabNames = arrayListOf(
                "视频制作",
            )
            tabFragments.add(AiVideoChildFragment.getInstance("creator"))
            // The adapter gets childFragmentManager, so the single "creator" page is owned by this
            // fragment rather than by the activity.
            mDataBinding.viewPager.adapter =
                ChatMainTabPageAdapter(childFragmentManager, 1, tabFragments)
            mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager, true)
            mDataBinding.viewPager.offscreenPageLimit = 0
            // Every tab-state change is routed to tabSelect, which restyles the tab's own view.
            mDataBinding.tabLayout.setOnTabChangeListener { tabView, name, selected ->
                tabSelect(tabView, name, selected)
            }
            mDataBinding.tabLayout.setDataList(tabNames, R.layout.tab_ai_paint_top)
        }

        // 华为商店隐藏特定入口
        if (HUA_WEI_SHANG_JIA){
            // The settings and complaint entries are shown, each logging an event before acting,
            // only when HUA_WEI_SHANG_JIA is true; otherwise both are GONE.
            mDataBinding.tvSet.visibility = View.VISIBLE
            mDataBinding.tvComplain.visibility = View.VISIBLE
            mDataBinding.tvSet.setOnClickListener{
                TrackUtil.onEvent(context, "qianyan_video", "video_set_click")
                startActivity(Intent(requireContext(), SettingActivity::class.java))
            }
            mDataBinding.tvComplain.setOnClickListener { v ->
                TrackUtil.onEvent(v.context, "qianyan_video", "video_complain_click")
                AppClickListener.aiVideoComplainClick.onClick(v)
            }
        }else{
            mDataBinding.tvSet.visibility = View.GONE
            mDataBinding.tvComplain.visibility = View.GONE
        }
        // This listener uses AiVideoActionClickListener with argument 2, while the scan icon below
        // uses argument 0.
        mDataBinding.btnSubscribe.setOnClickListener { view: View ->
            TrackUtil.onEvent(context, "qianyan_video", "video_subscribe_click")
            // 开通会员
            AiVideoActionClickListener(this, 2).onClick(view)
        }

        // 头部动画
        val tabOffsetA = dp2px(23)
        // The three offsets are converted with dp2px and passed with this fragment to
        // AppBarOffsetListener, which gets the app bar's offset changes.
        val tabOffsetB = dp2px(15)
        val tabOffsetC = dp2px(50)
        mDataBinding.appBarLayout.addOnOffsetChangedListener(
            AppBarOffsetListener(
                tabOffsetA,
                tabOffsetB,
                this,
                tabOffsetC,
                0
            )
        )

        // 扫码入口
        if (GlobalConfig.getInstance.configBean?.showQrSweepEntrance != false) {
            // The scan icon hides only when the config explicitly says false: a null configBean or
            // a null flag gives null, which is != false, so it stays visible.
            mDataBinding.ivQrCodeSweep.visibility = View.VISIBLE
        } else {
            mDataBinding.ivQrCodeSweep.visibility = View.GONE
        }
        mDataBinding.ivQrCodeSweep.setOnClickListener {
            AiVideoActionClickListener(this, 0).onClick(it)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty grantResults makes grantResults[0] throw; the catch logs it and nothing opens.
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            when (requestCode) {
                // Only request code 101 is acted on, and only when the first permission in the
                // result was granted.
                101 ->
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openQrScan()
                    }
                else -> {}
            }
        } catch (e: Exception) {
            logE(e)
        }
    }

    fun openQrScan() {
        TrackUtil.onEvent(context, "qianyan_scan", "scan_entry_click")
        // The scanner is started for a result so that its text comes back to onActivityResult
        // under REQUEST_CODE_SCAN.
        startActivityForResult(Intent(requireContext(), QrCodeFullScanActivity::class.java), REQUEST_CODE_SCAN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logD("onActivity: $requestCode  $resultCode")
        // resultCode is not checked; any return carrying data for the scan request leads to the
        // dialog.
        if (requestCode == REQUEST_CODE_SCAN && data != null) {
            val res = data.getStringExtra("result")
            // The scanned text res may be null; it is shown in the dialog and passed unchanged to
            // qrCodeLogin when the user confirms.
            CommonHintDialog.show(activity, "温馨提示", "是否立即登录？", res, "取消", "确定") {
                mViewModel.qrCodeLogin(res)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a change in GlobalConfig shows up when the user comes back
        // to this screen.
        mDataBinding.btnSubscribe.visibility =
            if (GlobalConfig.getInstance.showSubscribeBtn()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun networkStatusMonitor(isAvailable: Boolean) {
        super.networkStatusMonitor(isAvailable)
        // Acts only when the network is back and broadcastList is empty.
        if (isAvailable && broadcastList.isEmpty()) {
            (GlobalConfig.getInstance.makeVideoConfig?.broadcastList)?.also {
                // A cached, non-empty list is used directly, and the return skips the network
                // request; a null or empty list falls through to the request.
                if (it.isNotEmpty()) {
                    mDataBinding.tvAutoScroll.setDataList(it)
                    return
                }
            }

            // 配置中没有播报列表时重新请求
            UserInfoManage.getMakeVideoConfig(function = {
                GlobalConfig.getInstance.makeVideoConfig?.broadcastList?.let {
                    // This runs in the request's callback. If the refreshed config still has no
                    // list, the scrolling text is left as it was.
                    mDataBinding.tvAutoScroll.setDataList(it)
                }
            })
        }
    }

    // 设置 tab 的选中与未选中样式
    fun tabSelect(tabView: View, name: String?, selected: Boolean = false) {
        val tvName = tabView.findViewById<TextView>(R.id.tv_name)
        // A null or empty name keeps the text already on the tab view.
        if (!isNullOrEmpty(name)) {
            tvName.text = name
        }
        val ivIndicator = tabView.findViewById<ImageView>(R.id.iv_indicator)
        // The indicator is hidden first, then made visible again only for the selected tab.
        ivIndicator.visibility = View.INVISIBLE
        if (selected) {
            ivIndicator.visibility = View.VISIBLE
            tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvName.textSize = 22f
            tvName.setTextColor(resources.getColor(R.color.theme_font_color))
            // This bold typeface replaces the NORMAL one set two lines earlier, so a selected tab
            // ends up bold at 22sp in the theme colour.
            tvName.setTypeface(Typeface.DEFAULT_BOLD)

            // Each selection logs the tab's current text as the event value.
            TrackUtil.onEvent(context,"qianyan_video","video_top_sort", tvName.text)
        } else {
            tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            ivIndicator.visibility = View.GONE
            tvName.textSize = 15f
            tvName.setTextColor(Color.parseColor("#616B89"))
            // An unselected tab ends up at 15sp with a fixed grey colour and the default typeface,
            // its indicator GONE.
            tvName.typeface = Typeface.DEFAULT
        }
    }

    companion object {
        /**
         * Tags the scanner launch so onActivityResult can tell its result apart.
         */
        private const val REQUEST_CODE_SCAN = 1001

        fun getInstance(): Fragment {
            return AiVideoFragment()
        }
    }
}
