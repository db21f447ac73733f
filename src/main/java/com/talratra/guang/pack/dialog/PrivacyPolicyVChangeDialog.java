/*
 * A dialog showing a server-supplied message, or a default text, about a changed privacy policy.
 * The confirm button gets a ViewClickListener that holds this dialog.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.ViewClickListener;

/**
 * 隐私政策有新版本时的提示
 */
public class PrivacyPolicyVChangeDialog extends Dialog {

    /**
     * May be null or empty; onCreate falls back to the default string.
     */
    public final String message;

    public PrivacyPolicyVChangeDialog(Activity activity, String message) {
        super(activity);
        this.message = message;
    }

    /**
     * 页面已经关闭时不弹
     */
    public static void show(Activity activity, String message) {
        // Showing a dialog on a finishing activity can fail because its window is going away, so
        // the call is dropped instead.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new PrivacyPolicyVChangeDialog(activity, message).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_sdk_dialog_privacy_change);
        TextView content = findViewById(R.id.yg_sdk_dialog_content);
        // An empty or null message shows the built-in changed-policy text.
        content.setText(TextUtils.isEmpty(message) ? getContext().getString(R.string.yg_sdk_privacy_changed) : message);
        findViewById(R.id.yg_sdk_dialog_confirm).setOnClickListener(new ViewClickListener(this));
    }
}
