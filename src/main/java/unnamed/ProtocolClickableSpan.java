/*
 * Makes privacy-policy text in PrivacyPolicyAgainDialog clickable: a tap records a detail-click
 * statistic with the dialog's page name and opens the policy page, and the link is drawn in a
 * fixed blue.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.base.services.ISupportProvider;
import com.talratra.guang.base.services.ModuleProvider;
import com.talratra.guang.pack.dialog.PrivacyPolicyAgainDialog;
import com.talratra.guang.privacyAgreement.PrivacyStatisticsUtil;

/**
 * 隐私政策链接：点击后上报统计并打开政策页面
 */
public class ProtocolClickableSpan extends ClickableSpan {

    public final PrivacyPolicyAgainDialog dialog;

    public ProtocolClickableSpan(PrivacyPolicyAgainDialog again) {
        dialog = again;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // 上报点击并跳转隐私政策页面
        PrivacyStatisticsUtil.uploadDetailClickStatistics(dialog.pageName, 2);
        // The page is opened through the ISupportProvider that ModuleProvider returns, using the
        // dialog's context.
        ModuleProvider.getProvider(ISupportProvider.class).launchPolicyPage(dialog.getContext());
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Calling super first keeps ClickableSpan's default underline; only the color is replaced.
        ds.setColor(Color.parseColor("#0090FF"));
    }

}
