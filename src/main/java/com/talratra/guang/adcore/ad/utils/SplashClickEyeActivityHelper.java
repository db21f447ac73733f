/*
 * Shows the splash ad's click-eye view over the current activity once the splash flow is done,
 * using state kept in the CsjSplashManager singleton: the readyToShow flag, a soft reference to
 * the ad, and the prepared clickEyeView. When the manager is not ready, its data is cleared and
 * nothing is shown. Otherwise the view is attached to the activity's content container and the
 * activity's transition animation is turned off. A ClickEyeCloseListener is then registered on the
 * ad. When the click-eye closes, the listener hides and detaches that view and clears the manager.
 */
package com.talratra.guang.adcore.ad.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.talratra.guang.adsource.csjsource.ClickEyeAttachCallback;
import com.talratra.guang.adsource.csjsource.CsjSplashManager;
import com.talratra.guang.adsource.csjsource.ViewUtils2;

import java.lang.ref.SoftReference;

public class SplashClickEyeActivityHelper {


    public final Activity activity;

    public SplashClickEyeActivityHelper(Activity activity) {
        this.activity = activity;
    }


    /**
     * 显示csj开屏可点睛
     */
    public void checkAndInitSplashClickEye() {
        //获取单例
        CsjSplashManager csjSplashManager = CsjSplashManager.getInstance();
        // Clearing here keeps a stale ad or view from being shown by a later call.
        if (!csjSplashManager.readyToShow) {
            //不能显示清空数据
            csjSplashManager.clear();
            return;
        }
        CsjSplashManager manager = CsjSplashManager.getInstance();
        SoftReference<CSJSplashAd> splashAdRef = manager.splashAdRef;
        // The soft reference may already have been cleared by the garbage collector, and a null ad
        // means nothing is attached.
        CSJSplashAd splashAd = splashAdRef != null ? splashAdRef.get() : null;
        ViewGroup clickEyeView = null;
        if (splashAd != null) {
            //获取view
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            ClickEyeAttachCallback clickEyeAttachCallback = new ClickEyeAttachCallback(SplashClickEyeActivityHelper.this, splashAd, manager);
            if (contentView != null) {
                View portraitView = manager.clickEyeView;
                if (portraitView != null) {
                    // A null result from showClickEyeView means nothing was attached, so the
                    // method returns without touching the animation or the listener.
                    clickEyeView = manager.showClickEyeView(portraitView, contentView, clickEyeAttachCallback);
                }
            }
        }
        if (clickEyeView == null) {
            return;
        }
        //设置不需要动画
        activity.overridePendingTransition(0, 0);
        // The ad is read from the soft reference a second time, so if it was cleared after the
        // first read, no close listener is registered.
        SoftReference<CSJSplashAd> listenedAdRef = csjSplashManager.splashAdRef;
        CSJSplashAd listenedAd = listenedAdRef != null ? listenedAdRef.get() : null;
        ClickEyeCloseListener splashClickEyeListener = new ClickEyeCloseListener(clickEyeView, listenedAd);
        if (listenedAd != null) {
            //设置监听
            listenedAd.setSplashClickEyeListener(splashClickEyeListener);
        }
    }


    /**
     * 用于在点睛视图关闭时，隐藏view
     */
    public static class ClickEyeCloseListener implements CSJSplashAd.SplashClickEyeListener {


        /**
         * Set to null after the first close, so a repeated close event skips the view work and
         * only clears the manager again.
         */
        public SoftReference<View> viewRef;

        public ClickEyeCloseListener(View view, CSJSplashAd splashAd) {
            viewRef = new SoftReference<>(view);
            new SoftReference<>(splashAd);
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {

        }

        @Override
        public void onSplashClickEyeClick() {

        }

        @Override
        public void onSplashClickEyeClose() {
            // Each access goes through viewRef.get() again, and this check only covers the first
            // read.
            if (viewRef != null && viewRef.get() != null) {
                //设置不可见
                viewRef.get().setVisibility(View.GONE);
                //从父布局中移除自己
                ViewUtils2.removeSelf(viewRef.get());
                // Dropping the reference lets a second onSplashClickEyeClose call pass over the
                // hide and remove steps.
                viewRef = null;
            }
            //清空数据
            CsjSplashManager.getInstance().clear();
        }
    }
}
