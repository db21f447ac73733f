/*
 * Tells the user the account is logged out, reading state from the "scene_adk_account"
 * preferences. When cancellation is allowed, a restore button calls AccountStatusController. On
 * success the logout flag is cleared and the intercepted callbacks are released with true. Exit
 * and back release them with false and then finish every activity.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.R;
import com.talratra.guang.adcore.ad.controller.AccountStatusController;
import com.talratra.guang.base.utils.sp.SharePrefenceUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;
import com.talratra.guang.deviceActivate.operation.AppOperationController;

import unnamed.ActivityStarter;
import unnamed.CancelErrorListener;

/**
 * 账号已注销的提示：注销可撤销时可以恢复账号，否则只能退出
 */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        // Posting through ThreadUtils lets start be called from any thread.
        ThreadUtils.runInUIThread(new ActivityStarter(context, 1));
    }

    /**
     * 提示出现前关掉应用已打开的页面（它们展示的是已注销账号的内容）
     */
    public static void prepare(Context context) {
        // This finishes every activity, so call it before start, not after; otherwise the tip
        // itself would be closed.
        ActivityUtils.finishAllActivities();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_sdk_activity_logout_tip);
        SharePrefenceUtils prefs = new SharePrefenceUtils(this, "scene_adk_account");
        // A missing flag counts as false, which hides the restore button and leaves exit as the
        // only choice.
        boolean canCancel = prefs.getBoolean("ACCOUNT_IS_CAN_CANCEL_LOGOUT", false);
        long cancelTime = prefs.getLong("ACCOUNT_CANCEL_TIME");
        TextView content = findViewById(R.id.yg_sdk_logout_content);
        // A positive stored time is formatted as local "yyyy-MM-dd HH:mm" inside the message; zero
        // or a negative value uses the generic text.
        content.setText(cancelTime > 0
                ? getString(R.string.yg_sdk_logout_tip_content_time, DateFormat.format("yyyy-MM-dd HH:mm", cancelTime))
                : getString(R.string.yg_sdk_logout_tip_content));
        View restore = findViewById(R.id.yg_sdk_logout_restore);
        restore.setVisibility(canCancel ? View.VISIBLE : View.GONE);
        restore.setOnClickListener(v -> restoreAccount());
        findViewById(R.id.yg_sdk_logout_exit).setOnClickListener(v -> exitApp());
    }

    /**
     * 恢复成功后清掉注销状态，并让拦截时挂起的回调恢复可用
     */
    public void restoreAccount() {
        // Only the success path clears state. Errors go to CancelErrorListener and leave this
        // screen open.
        AccountStatusController.getInstance(this).restoreAccount(response -> {
            AppOperationController controller = AppOperationController.getInstance();
            // Clears the logout state first, so later checks do not intercept again before the
            // pending callbacks are released.
            controller.saveAccountIsLogout(false, false, 0);
            controller.clearInterceptInterceptPrivacyCallback(true);
            Toast.makeText(this, R.string.yg_sdk_logout_restored, Toast.LENGTH_SHORT).show();
            finish();
        }, new CancelErrorListener(this));
    }

    @Override
    public void onBackPressed() {
        exitApp();
    }

    public void exitApp() {
        // The pending callbacks are released with false before the activities close, so they learn
        // of the refusal while the process is still running.
        AppOperationController.getInstance().clearInterceptInterceptPrivacyCallback(false);
        ActivityUtils.finishAllActivities();
    }
}
