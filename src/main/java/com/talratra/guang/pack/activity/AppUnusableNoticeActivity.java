/*
 * Shows a full-screen notice whose title and content come from the "APP_OPERATION_STATUS"
 * preferences. The only ways out are the exit button and back, and both finish every activity.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.R;
import com.talratra.guang.base.utils.sp.SharePrefenceUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import unnamed.ActivityStarter;

/**
 * 停服公告：显示服务端下发的标题与内容，只能退出应用
 */
public class AppUnusableNoticeActivity extends Activity {

    public static void start(Context context) {
        // Posting through ThreadUtils lets start be called from any thread.
        ThreadUtils.runInUIThread(new ActivityStarter(context, 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_sdk_activity_app_unusable_notice);
        SharePrefenceUtils prefs = new SharePrefenceUtils(this, "APP_OPERATION_STATUS");
        // An empty or missing stored title or content falls back to the built-in string resources.
        String title = prefs.getString("APP_STOP_OPERATION_TITLE");
        String content = prefs.getString("APP_STOP_OPERATION_CONTENT");
        ((TextView) findViewById(R.id.yg_sdk_notice_title)).setText(TextUtils.isEmpty(title) ? getString(R.string.yg_sdk_app_unusable_title) : title);
        ((TextView) findViewById(R.id.yg_sdk_notice_content)).setText(TextUtils.isEmpty(content) ? getString(R.string.yg_sdk_app_unusable_content) : content);
        findViewById(R.id.yg_sdk_notice_exit).setOnClickListener(v -> exitApp());
    }

    /**
     * Back does not just close this screen; like the exit button it finishes all activities, so
     * the user cannot return to the app behind it.
     */
    @Override
    public void onBackPressed() {
        exitApp();
    }

    public void exitApp() {
        ActivityUtils.finishAllActivities();
    }
}
