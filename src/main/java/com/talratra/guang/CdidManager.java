package com.talratra.guang;

import android.content.Context;

/**
 * 数盟ID的上报记录
 */
public class CdidManager {

    public final Context context;

    public CdidManager(Context context) {
        this.context = context.getApplicationContext();
    }
}
