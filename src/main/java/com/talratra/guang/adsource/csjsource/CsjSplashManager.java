/*
 * Process-wide singleton that holds click-eye state. CsjSplashAdSource.doShow writes the view, its
 * screen position, the decor size and the target box size, and ClickEyeListener sets readyToShow.
 * showClickEyeView then animates the view down to a box near a bottom corner of the container and
 * reparents it into a FrameLayout there. clear drops only the view and ad references; the sizes
 * and readyToShow stay as they are.
 */
package com.talratra.guang.adsource.csjsource;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.talratra.guang.adcore.core.YGSdk;

/**
 * 穿山甲开屏管理。
 *
 */
public class CsjSplashManager {

	/** 单例引用。 */
	public static volatile CsjSplashManager instance;
	/** 点睛效果默认宽度。 */
	public int clickEyeWidth;
	/** 点睛效果默认高度。 */
	public int clickEyeHeight;
	/** 点睛缓存中的View。 */
	public View clickEyeView;
	/** 容器的宽高。 */
	public int containerWidth;
	public int containerHeight;
	/** 穿山甲开屏广告对象。 */
	public java.lang.ref.SoftReference<CSJSplashAd> splashAdRef;
	/** clickEyeView在显示前所处的X/Y坐标。 */
	public int[] screenLocation = new int[2];
	/** 是否准备好了可以显示Eye View。 */
	public boolean readyToShow = false;
	/** 距离左侧边距 */
	public int marginLeft;
	/** 距离底部边距 */
	public int marginBottom;
	/** 点睛效果对齐模式，0为左对齐，否则右对齐 */
	public int rightAlignMode;
	/** 点睛动画时长 */
	public int animDuration;


	/** 初始化边距、对齐方式与动画时长。 */
	public CsjSplashManager() {
		// Defaults are a 16 dp side margin, a 100 dp bottom margin, right alignment and a 300 ms
		// animation.
		Application app = YGSdk.getApplication();
		marginLeft = ViewUtils2.dpToPx(app, 16.0F);
		marginBottom = ViewUtils2.dpToPx(app, 100.0F);
		rightAlignMode = 1;
		animDuration = 300;
	}

	/**
	 * @return 单例引用
	 */
	public static CsjSplashManager getInstance() {
		if (instance == null) {
			synchronized (CsjSplashManager.class) {
				if (instance == null) {
					instance = new CsjSplashManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 清除开屏点睛相关引用。
	 */
	public void clear() {
		splashAdRef = null;
		clickEyeView = null;
	}


	/**
	 * 显示点睛。
	 *
	 * @param splashView 点睛视图。
	 * @param container  父容器布局。
	 * @return 点睛视图出入动画后，最终位置绑定在container中的view
	 */
	public ViewGroup showClickEyeView(View splashView, final ViewGroup container, final ClickEyeCallback callback) {
		// Returns null and starts no animation when either view is missing, so the callback is
		// never invoked in that case.
		if (splashView == null || container == null) {
			return null;
		}

		// clickEyeView默认在屏幕中显示的坐标
		final int[] screenLocation = new int[2];
		splashView.getLocationOnScreen(screenLocation);

		final Context context = container.getContext();

		// clickEyeView的宽高
		final int viewWidth = splashView.getWidth();
		final int viewHeight = splashView.getHeight();

		// 容器的宽高
		int cWidth = container.getWidth();
		// A container that has not been laid out reports 0, so the decor size saved by doShow is
		// used instead.
		cWidth = cWidth == 0 ? containerWidth : cWidth;
		int cHeight = container.getHeight();
		cHeight = cHeight == 0 ? containerHeight : cHeight;

		// 点睛的缩放大小
		final float bScaleX = (float) clickEyeWidth / (float) viewWidth;
		final float bScaleY = (float) clickEyeHeight / (float) viewHeight;

		final float x, y;
		// In right-aligned mode, marginLeft serves as the right margin. Example: a 1080x2340
		// container, a 44 px margin, a 300 px bottom margin and a 324x576 box give x = 712 and y =
		// 1464.
		if (rightAlignMode == 0) {
			// 左对齐
			x = marginLeft;
		} else {
			// 右对齐
			x = cWidth - marginLeft - clickEyeWidth;
		}
		y = cHeight - marginBottom - clickEyeHeight;

		ViewUtils2.removeFromParent(splashView);
		// The view is re-added to the container at its original size, so the animation starts from
		// full size in the container's coordinates.
		container.addView(splashView, new FrameLayout.LayoutParams(viewWidth, viewHeight));
		final FrameLayout clickEyeView = new FrameLayout(context);

		//clickEyeView锚点位置设置为左上方，方便进行位置和大小缩放
		splashView.setPivotX(0f);
		splashView.setPivotY(0f);

		// 动画显示
		splashView.animate()
				.scaleX(bScaleX)
				.scaleY(bScaleY)
				.x(x)
				.y(y)
				.setInterpolator(new OvershootInterpolator(0))
				.setDuration(animDuration)
				.setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
						if (callback != null) {
							callback.onAnimationStart2(animDuration);
						}
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						// 大小还原
						ViewUtils2.removeFromParent(splashView);
						splashView.setScaleX(1);
						splashView.setScaleY(1);
						splashView.setX(0);
						splashView.setY(0);

						//为后续浮窗显示正确，计算相对容器的位置
						int[] containerLocation = new int[2];
						container.getLocationOnScreen(containerLocation);
						float endWindowX = (x - containerLocation[0]) + screenLocation[0];
						float endWindowY = (y - containerLocation[1]) + screenLocation[1];

						clickEyeView.addView(splashView, -1, -1);
						container.addView(clickEyeView, new FrameLayout.LayoutParams(clickEyeWidth, clickEyeHeight));
						clickEyeView.setTranslationX(endWindowX);
						clickEyeView.setTranslationY(endWindowY);

						if (callback != null) {
							callback.onAnimationEnd2();
						}

					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				})
		;

		// The returned frame gets its child and is added to the container only when the animation
		// ends.
		return clickEyeView;
	}

	/**
	 * 点睛移动动画的回调接口。
	 * 动画时长{@link CsjSplashManager#animDuration}
	 */
	public interface ClickEyeCallback {

		/** 点睛移动效果：移动结束。 */
		void onAnimationEnd2();

		/** 点睛移动效果：开始移动。 */
		void onAnimationStart2(int animDuration);

	}

}
