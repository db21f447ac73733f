/*
 * Completes the click-eye hand-off when the shrink animation run by
 * CsjSplashManager.showClickEyeView ends. It asks the splash ad to show its click-eye view in the
 * activity's content root, then drops the manager's stored ad and view references.
 */
package com.talratra.guang.adsource.csjsource;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.talratra.guang.adcore.ad.utils.SplashClickEyeActivityHelper;

/**
 * 点睛附加到顶层View的动画播放接口实现。
 *
 */
public class ClickEyeAttachCallback implements CsjSplashManager.ClickEyeCallback {

	/** 活动辅助类。 */
	public final SplashClickEyeActivityHelper activityHelper;
	/** 穿山甲开屏广告对象。 */
	public final CSJSplashAd splashAd;
	/** 点睛管理器。 */
	public final CsjSplashManager manager;

	/**
	 * @param activityHelper 活动辅助类
	 * @param splashAd       穿山甲开屏广告对象
	 * @param manager        开屏管理器
	 */
	public ClickEyeAttachCallback(SplashClickEyeActivityHelper activityHelper,
	                              CSJSplashAd splashAd, CsjSplashManager manager) {
		// The helper is used only when the animation ends, to reach the content root through its
		// activity.
		this.activityHelper = activityHelper;
		this.splashAd = splashAd;
		this.manager = manager;
	}

	@Override
	public void onAnimationStart2(int animDuration) {

	}

	@Override
	public void onAnimationEnd2() {
		// 显示开屏点睛
		splashAd.showSplashClickEyeView(
				(ViewGroup) activityHelper.activity.findViewById(android.R.id.content));
		// 清除引用
		manager.clear();
	}


}
