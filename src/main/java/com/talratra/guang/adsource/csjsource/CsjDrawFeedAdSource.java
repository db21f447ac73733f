/*
 * Loads one draw feed video ad through the CSJ SDK and wraps it as native ad data. When the holder
 * params supply a container, it renders the ad through a VideoDrawStyle. loadAfterInitNormalOrS2S
 * fills drawFeedAd and nativeAdData, then reports onAdLoaded. doShow renders that stored ad, so it
 * depends on a successful load. Load errors and empty results both move on through loadNext and
 * record the reason with loadFailStat.
 */
package com.talratra.guang.adsource.csjsource;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.pack.view.style.INativeAdRender;
import com.talratra.guang.pack.view.style.VideoDrawStyle;

import java.util.List;

public class CsjDrawFeedAdSource extends CsjBaseLoader {

	/** 穿山甲原生广告对象。 */
	public TTDrawFeedAd drawFeedAd;

	/**
	 * @param context      context
	 * @param parentSource 父广告源
	 * @param config       配置
	 * @param listener     回调监听
	 */
	public CsjDrawFeedAdSource(Context context, AdSource parentSource, PositionConfigBean.PositionConfigItem config,
	                           IAdListener listener, YGAdHolderParams params, String positionId) {
		super(context, parentSource, config, listener, params, positionId);
	}

	@Override
	public void doShow(Activity activity) {
		// A null activity skips only the download binding; rendering still runs.
		if (activity != null) {
			drawFeedAd.setActivityForDownloadApp(activity);
		}
		renderNativeView();
	}

	@Override
	public void destroy() {
		if (drawFeedAd != null) {
			drawFeedAd.destroy();
		}
		super.destroy();
	}

	@Override
	public INativeAdRender wrapperRender(INativeAdRender baseRender) {
		//Draw视频广告渲染
		INativeAdRender render = super.wrapperRender(baseRender);
		// A render that is already the draw style is kept as is, so wrapping twice does not build
		// a second one.
		if (render instanceof VideoDrawStyle) {
			return render;
		}
		// Without params or a banner container there is nothing to build the video style on, so
		// the parent's render is returned unchanged.
		ViewGroup container = params == null ? null : params.getBannerContainer();
		if (container == null) {
			return render;
		}
		render = new VideoDrawStyle(application, container);
		if (params.getDrawVideoBtnColors() != null) {
			((VideoDrawStyle) render).setBtnBackgroundColors(params.getDrawVideoBtnColors());
		}
		// A value of 0 counts as unset, so the style keeps its own text color.
		if (params.getDrawVideoBtnTextColor() != 0) {
			((VideoDrawStyle) render).setBtnTextColor(params.getDrawVideoBtnTextColor());
		}
		return render;
	}

	@Override
	public void loadAfterInitNormalOrS2S() {
		createTTAdNative().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
			@Override
			public void onError(int code, String message) {
				loadNext();
				loadFailStat(code + "-" + message);
				LogUtils.logi(AD_LOG_TAG, "CSJLoader onError");
			}

			@Override
			public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
				// A null or empty list is treated as a failure, the same way as onError.
				if (ads == null || ads.isEmpty()) {
					loadNext();
					loadFailStat("加载广告数据为null");
					return;
				}
				// Only the first ad is used; any other ads in the list are ignored.
				drawFeedAd = ads.get(0);
				saveRequestIds(drawFeedAd.getMediaExtraInfo());
				//可以选择是否在视频播放的过程中，禁止用户点击
				drawFeedAd.setCanInterruptVideoPlay(true);
				//构造渲染接入参数
				nativeAdData = new CsjNativeAdWrapper(drawFeedAd, adListener, CsjDrawFeedAdSource.this);
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}


	@Override
	public Object getAdvertisersInformation() {
		return searchAdvertiserInfo(drawFeedAd);
	}

	@Override
	public String getBiddingToken2() {
		return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
	}
}
