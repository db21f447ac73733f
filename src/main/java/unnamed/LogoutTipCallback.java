/*
 * Listens for the account status and, when it reports logged out (z true), opens the logout tip
 * screen from the captured activity; a false status does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.adcore.ad.controller.AccountStatusController;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.pack.activity.LogoutTipActivity;

public final class LogoutTipCallback implements AccountStatusController.AccountLogoutCallback {
    public final int type;
    public final Activity activity;

    /**
     * The activity is kept for the callback's lifetime and used to start the tip screen.
     */
    public LogoutTipCallback(Activity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override // com.talratra.guang.adcore.ad.controller.AccountStatusController.AccountLogoutCallback
    public final void onLogoutStatus(boolean z) {
        // Both branches start the tip activity only when z is true, so type does not change the
        // result.
        switch (this.type) {
            case 0: {
                Activity activity = this.activity;
                if (z) {
                    LogoutTipActivity.start(activity);
                    return;
                }
                return;
            }
            default: {
                Activity activity = this.activity;
                Application application = YGSdk.application;
                if (z) {
                    LogoutTipActivity.start(activity);
                    return;
                }
                return;
            }
        }
    }
}
