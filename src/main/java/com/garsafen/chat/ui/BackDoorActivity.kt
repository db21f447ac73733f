/*
 * Debug information screen: initView fills the bound text views once with the current user id,
 * package name, channel code, build environment, version name, version code and the id returned by
 * YGSdk.getDeviceId, and attaches DragOrCopyLongClickListener to the user-id row; BaseActivity
 * supplies the binding as mDataBinding after reading the layout from getLayoutId.
 */
package com.garsafen.chat.ui

import com.garsafen.base.BaseActivity
import com.garsafen.base.BuildConfig
import com.garsafen.base.utils.getAppVersionCode
import com.garsafen.base.utils.getAppVersionName
import com.garsafen.base.viewmodel.BaseViewModel
import com.garsafen.chat.R
import com.garsafen.chat.config.GlobalConfig
import com.garsafen.chat.databinding.MineActivityBackDoorBinding
import com.talratra.guang.adcore.core.YGSdk
import unnamed.DragOrCopyLongClickListener

/**
 * 后门界面
 */
class BackDoorActivity : BaseActivity<MineActivityBackDoorBinding, BaseViewModel<*>>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_back_door
    }

    /**
     * The environment label follows the base module's BuildConfig.HTTP_DEBUG, so true shows the
     * test label and false the release label, and a null user bean shows an empty user id instead
     * of null.
     */
    override fun initView() {
        //标题栏
        mDataBinding.titleBar.setTitle("后门")
        //用户uid
        mDataBinding.tvUserIdValue.text = GlobalConfig.getInstance.userBean?.userId ?: ""
        //包名
        mDataBinding.tvPackValue.text = packageName
        //渠道code
        mDataBinding.tvChannelCodeValue.text = YGSdk.getCurChannel(this)
        //环境
        mDataBinding.tvSurroundingsValue.text = if (BuildConfig.HTTP_DEBUG) "测试" else "正式"
        //版本名
        mDataBinding.tvVersionValue.text = getAppVersionName()
        //androidId
        mDataBinding.tvAndroidId.text = YGSdk.getDeviceId(this)
        //版本号
        mDataBinding.tvVersionCodeValue.text = String.format("%s", getAppVersionCode())
        //用户uid长按事件
        mDataBinding.rlUserId.setOnLongClickListener(DragOrCopyLongClickListener(this))
    }
}
