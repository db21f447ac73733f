/*
 * Runnable that opens one of two notice screens from the stored context. Mode 0 starts the
 * app-unusable notice. Any other mode prepares the logout tip, runs the before-logout hint from
 * the SDK params, then starts the logout tip.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.logout.IBeforeLogoutHint;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

public final class ActivityStarter implements Runnable {
    public final int mode;
    public final Context context;

    @Override public final void run() {
        switch (this.mode) {
            case 0: {

                Context context = this.context;
                Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
                intent.addFlags(0x10000000);
                context.startActivity(intent);
                return;
            }
            default: {
                Context context = this.context;
                LogoutTipActivity.prepare(context);

                // Any exception while creating or running the hint is logged and swallowed, so the
                // logout tip screen still starts afterwards.
                try {
                    IBeforeLogoutHint hint = YGSdk.getParams().getBeforeLogoutHint().newInstance();
                    hint.run();
                } catch(Exception e) {
                    e.printStackTrace();
                    LogUtils.logw(null, e.getMessage());
                }

                Intent intent = new Intent(context, LogoutTipActivity.class);
                intent.addFlags(0x10000000);
                context.startActivity(intent);
            }
        }
    }

    public ActivityStarter(Context context, int mode) {
        super();
        this.mode = mode;
        this.context = context;
    }
}
