/*
 * A Volley success listener that serves two unrelated callers, chosen by which constructor is
 * used. The four Object fields hold that constructor's arguments in order and are cast back in
 * onResponse, where the response object itself is ignored. Kind 0 finishes a package-list upload;
 * kind 1 finishes an account binding by saving the user id, reporting success to the callback and
 * tracking it.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.talratra.guang.base.beans.ali.AliLoginResult;
import com.talratra.guang.base.beans.ali.IAliCallback;
import com.talratra.guang.base.services.IUserProvider;
import com.talratra.guang.base.services.ModuleProvider;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.deviceActivate.BlackPkgBean;
import com.talratra.guang.deviceActivate.BlackPkgManager;
import com.talratra.guang.deviceActivate.controller.BlackPkgNetController;

public final class ResultListener implements Response.Listener {
    /**
     * 0 for the first constructor, 1 for the second; onResponse treats any non-zero value as the
     * second.
     */
    public final int kind;
    public final Object target;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void onResponse(Object object) {
        switch (kind) {
            case 0: {
                BlackPkgManager manager = (BlackPkgManager) target;
                Context context = (Context) second;
                BlackPkgBean bean = (BlackPkgBean) third;
                BlackPkgNetController netController = (BlackPkgNetController) fourth;
                LogUtils.logi("ygsdk_USER_PKG", "BP-\u4e0a\u4f20\u6210\u529f\uff1a" + manager.uploadedPkgInfo);
                // The uploaded info is read from the manager at response time, not from the
                // response.
                manager.onUploadSuccess(manager.uploadedPkgInfo, context, bean, netController);
                break;
            }
            default: {
                AliAuthTask task = (AliAuthTask) target;
                String aliUserId = (String) second;
                IAliCallback callback = (IAliCallback) third;
                String extraInfo = (String) fourth;
                // The id is saved to the account before the callback hears of success and before
                // tracking.
                ModuleProvider.getProvider(IUserProvider.class).saveAliInfoToAccount(aliUserId);
                AliLoginResult result = new AliLoginResult();
                result.setAliUserId(aliUserId);
                callback.onLoginSuccessful(result);
                LogUtils.logi("xm_AliLoginService", "\u670d\u52a1\u5668\u7ed1\u5b9a\u6210\u529f");
                task.reporter.trackBinding(true, "\u670d\u52a1\u5668\u7ed1\u5b9a\u6210\u529f", aliUserId, extraInfo);
            }
        }
    }

    public ResultListener(BlackPkgManager blackPkgManager, Context context, BlackPkgBean blackPkgBean, BlackPkgNetController blackPkgNetController) {
        kind = 0;
        target = blackPkgManager;
        second = context;
        third = blackPkgBean;
        fourth = blackPkgNetController;
    }

    public ResultListener(AliAuthTask aliAuthTask, String aliUserId, IAliCallback aliCallback, String extraInfo) {
        kind = 1;
        target = aliAuthTask;
        second = aliUserId;
        third = aliCallback;
        fourth = extraInfo;
    }
}
