/*
 * Loads and shows a CSJ splash ad and, when the position config enables it, prepares the click-eye
 * effect, in which the splash shrinks into a small floating box. loadAfterInitNormalOrS2S requests
 * the ad with a timeout of 5000. On render success it stores splashAd, attaches the click, close
 * and show listeners, and reports onAdLoaded. doShow places the splash in the banner container.
 * For click-eye it also fills the CsjSplashManager singleton with the splash view, its screen
 * position, the decor size and the target box size. ClickEyeListener and the close callback both
 * read the singleton's readyToShow flag to decide who clears those references.
 */
package com.talratra.guang.adsource.csjsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.base.utils.log.LogUtils;

import java.lang.ref.SoftReference;

/**
 * 穿山甲开屏广告。
 *
 */
public class CsjSplashAdSource extends CsjBaseLoader {

	/** 穿山甲开屏对象。 */
	public CSJSplashAd splashAd;
	/** 是否使用点睛（加载阶段）。 */
	public final boolean useClickEye;
	/** 点睛监听。 */
	public ClickEyeListener clickEyeListener;
	/** 点睛管理器。 */
	public CsjSplashManager clickEyeManager;

	/**
	 * @param context      context
	 * @param parentSource 父广告源
	 * @param config       配置
	 * @param listener     回调监听
	 */
	public CsjSplashAdSource(Context context, AdSource parentSource, PositionConfigBean.PositionConfigItem config,
	                         IAdListener listener, YGAdHolderParams params, String positionId) {
		super(context, parentSource, config, listener, params, positionId);
		// Read once at construction, so the click-eye choice stays fixed for this source and
		// drives both createAdSlot and the setup in doShow.
		useClickEye = config.isUseIcon();
	}

	@Override
	public AdSourceType getAdSourceType() {
		return AdSourceType.SPLASH;
	}

	@Override
	public void doShow(Activity activity) {
		// Nothing happens unless a rendered ad, params and a banner container all exist; otherwise
		// the call returns silently.
		if (splashAd != null && params != null && params.getBannerContainer() != null) {
			splashAd.showSplashView(params.getBannerContainer());
			if (useClickEye) {
				LogUtils.logw(AD_LOG_TAG, "服务器配置：使用点睛样式");
				View splashView = splashAd.getSplashView();
				if (splashView != null) {
					clickEyeListener = new ClickEyeListener(activity, splashAd, params.getBannerContainer(),
							splashView, params.isShouldShowTTSplashAnim());
					splashAd.setSplashClickEyeListener(clickEyeListener);
					clickEyeManager = CsjSplashManager.getInstance();
					// The decor size is stored as a fallback for showClickEyeView, which uses it
					// when the container reports a width or height of 0.
					View decorView = activity.getWindow().getDecorView();
					clickEyeManager.splashAdRef = new SoftReference<>(splashAd);
					clickEyeManager.clickEyeView = splashView;
					splashView.getLocationOnScreen(clickEyeManager.screenLocation);
					clickEyeManager.containerWidth = decorView.getWidth();
					clickEyeManager.containerHeight = decorView.getHeight();
					Context app = YGSdk.getApplication();
					int min = Math.min(app.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
							app.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
					// 点睛尺寸：优先使用广告返回的尺寸，否则取屏幕短边的30%，高度按16:9计算
					SoftReference<CSJSplashAd> adRef = clickEyeManager.splashAdRef;
					// The SDK-reported dp size, converted to px, is used only while the ad is
					// still reachable through the soft reference and reports a size.
					if (adRef != null && adRef.get() != null
							&& clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
						clickEyeManager.clickEyeWidth = ViewUtils2.dpToPx(app,
								clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
						clickEyeManager.clickEyeHeight = ViewUtils2.dpToPx(app,
								clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
					} else {
						// Example: with a 1080 px short side, the width is round(324.0) = 324 and
						// the height is round(324*16/9.0) = 576 px.
						clickEyeManager.clickEyeWidth = Math.round(min * 0.3F);
						clickEyeManager.clickEyeHeight = Math.round(clickEyeManager.clickEyeWidth * 16 / 9.0F);
					}
				}
			} else {
				LogUtils.logi(AD_LOG_TAG, "服务器配置：不使用点睛样式");
			}
		}
	}

	@Override
	public void loadAfterInitNormalOrS2S() {
		// 创建开屏广告请求参数AdSlot
		AdSlot adSlot = createAdSlot();

		// 创建开屏广告加载监听器
		TTAdNative.CSJSplashAdListener splashListener = new TTAdNative.CSJSplashAdListener() {

			@Override
			public void onSplashLoadSuccess(CSJSplashAd ad) {
				//没有用到，广告渲染用的是 onSplashRenderSuccess
			}

			@Override
			public void onSplashRenderSuccess(CSJSplashAd ad) {
				LogUtils.logi(AD_LOG_TAG, "CSJLoader onSplashAdLoad");
				splashAd = ad;
				saveRequestIds(splashAd.getMediaExtraInfo());
				// 开屏广告设置下载监听
				if (splashAd.getInteractionType() == 4) {
					splashAd.setDownloadListener(new CsjDownloadListener());
				}

				splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
					//点击回调
					@Override
					public void onSplashAdClick(CSJSplashAd ad) {
						LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdClicked");
						if (adListener != null) {
							adListener.onAdClicked();
						}
					}

					//开屏广告关闭事件回调,主要包括（关闭|跳过 按钮关闭 | 倒计时结束关闭 | 点击跳转之后关闭）
					@Override
					public void onSplashAdClose(CSJSplashAd ad, int closeType) {
						LogUtils.logi(AD_LOG_TAG, "CSJLoader onSplashAdClose " + closeType);
						logClickEyeState();
						// Every close type ends in onAdClosed. Types 2 and 4 report onVideoFinish
						// first, and any unlisted type falls into the last branch.
						if (closeType == 1) { //跳过
							LogUtils.logi(AD_LOG_TAG, "CSJLoader onSplashAdClose 开屏广告点击跳过");
							if (adListener != null) {
								adListener.onAdClosed();
							}
						} else if (closeType == 2 || closeType == 4) { //倒计时结束
							LogUtils.logi(AD_LOG_TAG, "CSJLoader onSplashAdClose 开屏广告点击倒计时结束");
							if (adListener != null) {
								adListener.onVideoFinish();
								adListener.onAdClosed();
							}
						} else if (closeType == 3) { // 点击跳转
							LogUtils.logi(AD_LOG_TAG, "CSJLoader onSplashAdClose 点击跳转");
							if (adListener != null) {
								adListener.onAdClosed();
							}
						} else { // 其他情况
							if (adListener != null) {
								adListener.onAdClosed();
							}
						}
						// With click-eye on but never ready, the singleton's references are
						// cleared here. Otherwise clearing is left to ClickEyeShowCallback or
						// onSplashClickEyeClose.
						boolean isReadyToShowClickEye = CsjSplashManager.getInstance().readyToShow;
						if (useClickEye && !isReadyToShowClickEye) {
							//点睛未就绪时清除引用
							CsjSplashManager.getInstance().clear();
						}
					}

					@Override
					public void onSplashAdShow(CSJSplashAd ad) {
						LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdShow");
						if (adListener != null) {
							adListener.onAdShowed();
						}
					}
				});
				// Reported once the listeners are set, as the caller may show the ad from it.
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}

			@Override
			public void onSplashLoadFail(CSJAdError error) {
				// Load failures and render failures both move on to the next source and record the
				// reason as "code-message".
				loadNext();
				loadFailStat(error.getCode() + "-" + error.getMsg());
				LogUtils.logi(AD_LOG_TAG, "CSJLoader onError");
			}

			@Override
			public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
				loadNext();
				loadFailStat(error.getCode() + "-" + error.getMsg());
				LogUtils.logi(AD_LOG_TAG, "CSJLoader Timeout or render fail");
			}
		};
		int mTimeOut = 5000;
		createTTAdNative().loadSplashAd(adSlot, splashListener, mTimeOut);
	}

	/**
	 * @return adSlot
	 */
	public final AdSlot createAdSlot() {
		// With click-eye on, the slot is built here, and its accepted image size follows this
		// order. It uses the banner container's size when the container has been laid out. If the
		// container has no size yet (width or height 0), it uses the app screen size. If there is
		// no container at all, it keeps 1080x1920. Without click-eye, the shared buildAdSlot is
		// used.
		if (useClickEye) {
			AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId).setImageAcceptedSize(1080, 1920);
			ViewGroup bannerContainer = params.getBannerContainer();
			if (bannerContainer != null) {
				int width = bannerContainer.getWidth();
				int height = bannerContainer.getHeight();
				if (width > 0 && height > 0) {
					builder.setImageAcceptedSize(width, height);
				} else {
					builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
				}
			}
			if (!TextUtils.isEmpty(bidId)) {
				builder.withBid(bidId);
			}
			applyExtraParams(builder);
			return builder.build();
		} else {
			return buildAdSlot();
		}
	}

	@Override
	public String getBiddingToken2() {
		// Goes through createAdSlot, so the token request carries the click-eye sizing when that
		// is enabled.
		return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 3);
	}

	@Override
	public Object getReflectedObject() {
		return splashAd;
	}

	@Override
	public Object getAdvertisersInformation() {
		return searchAdvertiserInfo(splashAd);
	}

	/**
	 * 开屏点睛监听。
	 */
	public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

		/** 宿主Activity。 */
		public SoftReference<Activity> activityRef;
		/** 穿山甲开屏广告对象。 */
		public CSJSplashAd splashAd;
		/** 点睛容器。 */
		public ViewGroup container;
		/** 开屏广告素材view。 */
		public View splashView;
		/** 是否应该播放点睛动画 */
		public boolean shouldShowAnim = false;

		/**
		 * @param activity     宿主Activity
		 * @param splashAd     穿山甲开屏广告对象
		 * @param container    点睛容器
		 * @param splashView   开屏广告素材view
		 * @param shouldShowAnim 是否展示动画
		 */
		public ClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup container,
		                        View splashView, boolean shouldShowAnim) {
			// The activity is held through a SoftReference; onSplashClickEyeReadyToShow skips the
			// animation if it has been collected.
			this.activityRef = new SoftReference<Activity>(activity);
			this.splashAd = splashAd;
			this.container = container;
			this.splashView = splashView;
			this.shouldShowAnim = shouldShowAnim;
		}

		@Override
		public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
			LogUtils.logd("ygsdk_AD_LOAD", "onSplashClickEyeCanShow ");
			// 标记点睛可展示，并播放缩放到点睛位置的动画
			CsjSplashManager manager = CsjSplashManager.getInstance();
			// The flag is set even when the animation is skipped, so the splash close callback
			// then leaves the stored references alone.
			manager.readyToShow = true;
			// The shrink animation runs only when the activity, the ad, the container and the
			// shouldShowAnim flag from the holder params are all present.
			if (activityRef.get() != null && this.splashAd != null && container != null && shouldShowAnim) {
				manager.showClickEyeView(splashView, container, new ClickEyeShowCallback(this, ad));
			}
		}

		@Override
		public void onSplashClickEyeClick() {
			//点睛点击时回调
			LogUtils.logd("ygsdk_AD_LOAD", "onSplashClickEyeClick 点睛点击");
		}

		@Override
		public void onSplashClickEyeClose() {
			//点睛消失时回调
			LogUtils.logd("ygsdk_AD_LOAD", "onSplashClickEyeClose");
			// The shared references are cleared whether or not the click-eye had become ready.
			CsjSplashManager manager = CsjSplashManager.getInstance();
			boolean isReadyToShowClickEye = manager.readyToShow;
			manager.clear();
		}
	}

	/**
	 * Logs whether this splash supported click-eye, judged by readyToShow at close time, and in
	 * debug builds shows a toast when it did not. With click-eye off it only logs the config. With
	 * click-eye on but no manager set, it logs nothing.
	 */
	private void logClickEyeState() {
		if (useClickEye && clickEyeManager != null) {
			boolean isReadyToShowClickEye = clickEyeManager.readyToShow;
			String msg = "本次CSJ开屏素材是否支持点睛：" + isReadyToShowClickEye;
			LogUtils.logw(null, msg);
			if (YGSdk.isDebug() && !isReadyToShowClickEye) {
				Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			}
		} else if (!useClickEye) {
			LogUtils.logd(null, "本次CSJ开屏配置为：不使用点睛样式");
		}
	}
}
