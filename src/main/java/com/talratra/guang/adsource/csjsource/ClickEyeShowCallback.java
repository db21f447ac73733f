/*
 * Animation-end callback that ClickEyeListener creates once the click-eye becomes ready. After the
 * shrink animation it shows the SDK click-eye view in the listener's container, then clears the
 * singleton manager's references.
 */
package com.talratra.guang.adsource.csjsource;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 点睛到达可显示状态的动画播放接口实现。
 *
 */
public class ClickEyeShowCallback implements CsjSplashManager.ClickEyeCallback {
	/** 点睛监听。 */
	public final CsjSplashAdSource.ClickEyeListener listener;
	/** 穿山甲开屏对象。 */
	public final CSJSplashAd splashAd;

	/**
	 * @param listener 点睛监听
	 * @param splashAd 穿山甲开屏对象
	 */
	public ClickEyeShowCallback(CsjSplashAdSource.ClickEyeListener listener, CSJSplashAd splashAd) {
		this.listener = listener;
		this.splashAd = splashAd;
	}

	@Override
	public void onAnimationStart2(int animDuration) {

	}

	@Override
	public void onAnimationEnd2() {
		splashAd.showSplashClickEyeView(listener.container);
		CsjSplashManager.getInstance().clear();
	}


}
