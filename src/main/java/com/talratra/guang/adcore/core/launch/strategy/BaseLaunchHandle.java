/*
 * Chain-of-responsibility base for deeplink launch handlers. A subclass decides in doLaunchSelf
 * whether it handles the deeplink. doLaunch passes any rejected deeplink to the next linked
 * handler, so the chain order set through setNextLaunchHandle decides which handler gets first
 * claim.
 */
package com.talratra.guang.adcore.core.launch.strategy;

import android.content.Context;

public abstract class BaseLaunchHandle implements LaunchHandle {

    public LaunchHandle nextLaunchHandle;

    @Override
    public boolean doLaunch(Context context, String deeplink) {
        // The first handler to return true ends the walk, and later handlers never see the
        // deeplink.
        boolean result = doLaunchSelf(context, deeplink);
        if (result) {
            return true;
        }
        if (nextLaunchHandle != null) {
            return nextLaunchHandle.doLaunch(context, deeplink);
        }
        // Reached at the end of the chain when no handler accepted the deeplink.
        return false;
    }

    public abstract boolean doLaunchSelf(Context context, String deeplink);

    @Override
    public void setNextLaunchHandle(LaunchHandle nextLaunchHandle) {
        this.nextLaunchHandle = nextLaunchHandle;
    }

    @Override
    public LaunchHandle getNextLaunchHandle() {
        return nextLaunchHandle;
    }
}
