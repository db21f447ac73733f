/*
 * Link span used by the dialog: it is drawn in a fixed color and, when clicked, records a
 * statistic and opens the policy page through the support provider.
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

public class PolicyClickableSpan extends ClickableSpan {

    public final PrivacyPolicyAgainDialog dialog;

    public PolicyClickableSpan(PrivacyPolicyAgainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // The color is set after super so it overrides the default link color.
        ds.setColor(Color.parseColor("#17CD7C"));
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The statistic comes first, with the dialog's type and the fixed value 2, before the page
        // opens.
        PrivacyStatisticsUtil.uploadDetailClickStatistics(dialog.dialogType, 2);
        ISupportProvider supportProvider = ModuleProvider.getProvider(ISupportProvider.class);
        supportProvider.launchPolicyPage(dialog.getContext());
    }
}
