/*
 * Reads the locally stored ad show and click counts for a context.
 */
package com.talratra.guang.base.services;

import android.content.Context;

/**
 * SDK本地配置：广告展示、点击次数
 */
public interface ISdkConfigProvider {

    int getAdShowTimes(Context context);

    int getAdClickTimes(Context context);
}
