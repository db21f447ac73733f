/*
 * A confirmation dialog whose text ends with two clickable links. The text is the prompt, a space,
 * the policy link, a space, then the summary link. Both spans receive this dialog, which carries
 * dialogType and pageName. The confirm button only dismisses.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.PolicyClickableSpan;
import unnamed.ProtocolClickableSpan;

/**
 * 拒绝隐私政策后的再次确认，说明里可以点开隐私政策；点击会按弹窗类型与页面上报
 */
public class PrivacyPolicyAgainDialog extends Dialog {

    /** 上报用的弹窗类型 */
    public final int dialogType;
    /** 上报用的页面名 */
    public final String pageName;

    public PrivacyPolicyAgainDialog(Activity activity, int dialogType, String pageName) {
        super(activity);
        this.dialogType = dialogType;
        this.pageName = pageName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_sdk_dialog_privacy_change);
        SpannableStringBuilder text = new SpannableStringBuilder(getContext().getString(R.string.yg_sdk_privacy_again));
        text.append(' ');
        // start is recorded before appending, so each span covers exactly the link text and not
        // the separating space.
        int start = text.length();
        text.append(getContext().getString(R.string.yg_sdk_privacy_policy_link));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the next space, out of the
        // span.
        text.setSpan(new PolicyClickableSpan(this), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(' ');
        start = text.length();
        text.append(getContext().getString(R.string.yg_sdk_privacy_summary_link));
        text.setSpan(new ProtocolClickableSpan(this), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView content = findViewById(R.id.yg_sdk_dialog_content);
        content.setText(text);
        // Without LinkMovementMethod, the ClickableSpans would draw but never receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // Confirm only closes the dialog; nothing is reported or called here.
        findViewById(R.id.yg_sdk_dialog_confirm).setOnClickListener(v -> dismiss());
    }
}
