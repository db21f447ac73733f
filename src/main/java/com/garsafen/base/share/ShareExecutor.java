/*
 * Abstract contract for one sharing platform: share receives a platform code, the item and the
 * hosting activity. The host forwards its own onActivityResult and onNewIntent calls here.
 */
package com.garsafen.base.share;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * Shares to one platform.
 */
public abstract class ShareExecutor {

    public abstract void share(int platform, ShareItem shareItem, FragmentActivity activity);

    public abstract void registerShareListener(MkShareListener listener);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void release(Activity activity);
}
