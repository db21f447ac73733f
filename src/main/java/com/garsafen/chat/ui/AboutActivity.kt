/*
 * Shows a fixed page: a title bar styled from resources and one text line built from the app name
 * and version.
 */
package com.garsafen.chat.ui

import com.gyf.immersionbar.ImmersionBar
import com.garsafen.base.BaseActivity
import com.garsafen.base.utils.getAppVersionName
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.databinding.ActivityAboutBinding

/**
 * 关于我们: the app's name and version.
 */
class AboutActivity : BaseActivity<ActivityAboutBinding, BaseViewModel<*>>() {

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        return R.layout.activity_about
    }

    override fun initView() {
        mDataBinding.titleBar.setTitle(getString(R.string.str_about_mine))
        mDataBinding.titleBar.setTitleBarBackgroundColor(R.color.setting_status_bar)
        mDataBinding.titleBar.setTitleTextColor(R.color.theme_font_color)
        // Joins the name and version with " V". For example, version name 2.3.1 shows as "<app
        // name> V2.3.1".
        mDataBinding.tvVersionName.text = "${getString(R.string.app_name)} V${getAppVersionName()}"
    }
}
