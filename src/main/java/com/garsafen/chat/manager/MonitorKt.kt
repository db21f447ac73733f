@file:JvmName("MonitorKt")

package com.garsafen.chat.manager

import androidx.lifecycle.MutableLiveData
import com.talratra.guang.base.net.NetSeverUtils

/**
 * ai绘图完成消息监听
 */
val aiPaintCompleteMsgMonitor = MutableLiveData<Int>()

/**
 * 监听第一次使用应用
 */
var isFirstInstall: Boolean = false


/**
 * 监听第一次使用应用且引导页引导完成
 */
var firstInstallAndGuideCompleteLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

/**
 * 监听点击悬浮的热门
 */
var hotViewNewbieLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

/**
 * 点击了解锁的视频留存
 * */
var hasClickUnlockVideoRetain = false

/**
 * 点击了接着聊的视频留存
 * */
var hasClickChatRetain = false

/**
 * 点击了生成视频的视频留存
 * */
var hasClickMakeVideoRetain = false


/**
 * 满足了生成视频dialog条件
 * */
var hasMakeVideoDialogAndSatisfyRetain = false

/**
 * 在新手期点击了视频留存
 * */
var hasClickNewbieVideoRetain = false

/**
 * 按键按下监听事件（点击回退按钮）
 */
var onKeyDownLiveData: MutableLiveData<Boolean> = MutableLiveData()

/*
回调获取生成视频时的数据信息
 */
val makeVideoDialogLiveData = MutableLiveData<Boolean>()

/*
监听tab切换
 */
val tabChangeLiveData = MutableLiveData<Int>()

/*
监听web发送给native的styleId
 */
val styleIdLiveData = MutableLiveData<Int>()

/*
用于判断当前是否是华为商店上架
 */
var HUA_WEI_SHANG_JIA: Boolean = false

/*
华为投诉页面的跳转参数
 */
var HUA_WEI_COMPLAIN =
    "{\"type\":\"webview\",\"param\":{\"htmlUrl\":\"${NetSeverUtils.getHost2()}scenead-frontend/user/feedback\",\"withHead\":true,\"title\":投诉}}"

/*
  mainActivity生命周期的liveData
  */
var mainActivityLiveCycleLiveData: MutableLiveData<Boolean> = MutableLiveData()
