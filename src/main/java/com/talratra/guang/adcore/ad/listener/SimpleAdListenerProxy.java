/*
 * Fans every ad callback out to a primary listener and to an extra list of listeners through one
 * dispatch routine. The primary is called first. Each non-null list entry that is not the same
 * object as the primary is called after it, so a listener registered in both places runs once.
 * Callbacks that exist only on IAdListener2 reach only listeners that implement it. The ErrorInfo
 * show-failure variant falls back to the plain onAdShowFailed for the other listeners.
 */
package com.talratra.guang.adcore.ad.listener;

import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.IAdListener2;
import com.talratra.guang.adcore.core.bean.AdExtraRewardInfo;
import com.talratra.guang.adcore.core.bean.ErrorInfo;

import java.util.List;

/**
 * 把回调转给接入方的监听器与额外登记的监听器（如预加载、缓存池）
 */
public class SimpleAdListenerProxy implements IAdListener2 {

    public IAdListener adListener;
    /**
     * The constructor stores the caller's list itself, so entries the owner adds later are
     * included in the next dispatch.
     */
    public final List<IAdListener> adListeners;

    public SimpleAdListenerProxy(IAdListener adListener, List<IAdListener> adListeners) {
        this.adListener = adListener;
        this.adListeners = adListeners;
    }

    /**
     * The duplicate check in dispatch compares against whichever primary is set at dispatch time.
     */
    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * One callback applied to one listener; dispatch invokes it once per receiver.
     */
    public interface Call {
        void on(IAdListener listener);
    }

    public void dispatch(Call call) {
        if (adListener != null) {
            call.on(adListener);
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                // This is an identity check, not equals, so two distinct but equal listener
                // objects are both called.
                if (listener != null && listener != adListener) {
                    call.on(listener);
                }
            }
        }
    }

    @Override
    public void onAdLoaded() {
        dispatch(IAdListener::onAdLoaded);
    }

    @Override
    public void onAdFailed(String msg) {
        dispatch(listener -> listener.onAdFailed(msg));
    }

    @Override
    public void onAdClicked() {
        dispatch(IAdListener::onAdClicked);
    }

    @Override
    public void onAdShowed() {
        dispatch(IAdListener::onAdShowed);
    }

    @Override
    public void onAdShowFailed() {
        dispatch(IAdListener::onAdShowFailed);
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        dispatch(listener -> {
            // Listeners that only implement IAdListener still learn of the failure through the
            // no-argument form.
            if (listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdShowFailed(errorInfo);
            } else {
                listener.onAdShowFailed();
            }
        });
    }

    @Override
    public void onAdClosed() {
        dispatch(IAdListener::onAdClosed);
    }

    @Override
    public void onRewardFinish() {
        dispatch(IAdListener::onRewardFinish);
    }

    @Override
    public void onSkippedVideo() {
        dispatch(IAdListener::onSkippedVideo);
    }

    @Override
    public void onVideoFinish() {
        dispatch(IAdListener::onVideoFinish);
    }

    @Override
    public void onStimulateSuccess() {
        dispatch(IAdListener::onStimulateSuccess);
    }

    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
        // Unlike the show-failure variant, there is no fallback here: plain IAdListener receivers
        // get nothing.
        dispatch(listener -> {
            if (listener instanceof IAdListener2) {
                ((IAdListener2) listener).onStimulateFail(errorInfo);
            }
        });
    }

    @Override
    public void onAdExtraReward(AdExtraRewardInfo rewardInfo) {
        dispatch(listener -> {
            if (listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdExtraReward(rewardInfo);
            }
        });
    }
}
