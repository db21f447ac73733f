/*
 * Stand-in for ByteDance BDConvert (com.bytedance.ads.convert), the conversion reporting add-on of
 * AppLog, which no registry serves. It only records that it was initialised with an AppLog.
 */
package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.applog.AppLog;

public class BDConvert {

    private static final BDConvert INSTANCE = new BDConvert();

    private AppLog appLog;

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AppLog appLog) {
        this.appLog = appLog;
    }
}
