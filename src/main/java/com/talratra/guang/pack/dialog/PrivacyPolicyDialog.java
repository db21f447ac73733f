/*
 * A dialog that shows a fixed confirmation text and, on confirm, dismisses itself and runs a
 * PrivacyDialogCallback built around this dialog.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.PrivacyDialogCallback;

/**
 * 隐私政策确认：同意后执行 callback
 */
public class PrivacyPolicyDialog extends Dialog {

    public Runnable callback;

    public PrivacyPolicyDialog(Activity activity, Runnable callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the same layout as the other privacy dialogs and replaces only the content text.
        setContentView(R.layout.yg_sdk_dialog_privacy_change);
        ((TextView) findViewById(R.id.yg_sdk_dialog_content)).setText(R.string.yg_sdk_privacy_confirm);
        PrivacyDialogCallback agree = new PrivacyDialogCallback(this);
        findViewById(R.id.yg_sdk_dialog_confirm).setOnClickListener(v -> {
            // Dismissing first means the dialog is already gone when the agree action runs.
            dismiss();
            agree.run();
        });
    }
}
