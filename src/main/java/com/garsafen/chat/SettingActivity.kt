/*
 * Shows the settings screen. It sets up the title bar, binds SettingViewModel to the layout and
 * labels the voice setting from the stored value. Clicks on backDoorView and the voice row go to
 * SettingClickListener with codes 0 and 1.
 */
package com.garsafen.chat

import android.content.Context
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.MMKVUtil
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.ActivitySettingBinding
import com.garsafen.chat.viewmodel.SettingViewModel
import unnamed.ActivityLauncher

class SettingActivity : BaseActivity<ActivitySettingBinding, SettingViewModel>() {
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        mDataBinding.titleBar.setTitle("设置")
        mDataBinding.titleBar.setTitleBarBackgroundColor(R.color.setting_status_bar)
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)
        mDataBinding.viewModel = mViewModel
        mDataBinding.backDoorView.setOnClickListener(SettingClickListener(this, 0))
        // An unset value reads as 0, so the label shows 男声 unless a nonzero value was saved.
        mDataBinding.tvVoiceActor.text =
            if (MMKVUtil.getInformation("key_voice_actor", 0) == 0) "男声" else "女声"
        mDataBinding.settingVoiceActor.setOnClickListener(
            SettingClickListener(
                this,
                1
            )
        )
        // needShow stays false when no config is loaded or the flag is null.
        var needShow = false
        val configBean = GlobalConfig.getInstance.configBean
        if (configBean == null) {
            needShow = false
        } else {
            needShow = configBean.huaWeiDisclaimer ?: false
        }
        if (needShow) {
            mDataBinding.settingFeedback.visibility = View.VISIBLE
            mDataBinding.lineFeedback.visibility = View.VISIBLE
        } else {
            mDataBinding.settingFeedback.visibility = View.VISIBLE
            mDataBinding.lineFeedback.visibility = View.VISIBLE
        }
    }

    /**
     * This is reset to zero each time the activity resumes, so counting starts over after leaving
     * and returning.
     */
    var clickCount = 0
    override fun onResume() {
        super.onResume()
        clickCount = 0

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    companion object {
        fun start(context: Context?) {
            context?.let { ActivityLauncher.launchActivity(it, SettingActivity::class.java) }
        }
    }
}
