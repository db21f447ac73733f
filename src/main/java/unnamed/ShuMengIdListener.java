/*
 * Handles the device ID delivered through the cn.shuzilm Listener callback. It decides whether the
 * ID is usable, and on a first failure it asks the shared SceneContext to retry. On success it
 * stores a changed ID and either pushes it to the user module or parks it until a user exists.
 * When not retrying, it logs the time elapsed since startTime, marks the ID as ready, notifies any
 * configured listener, and then runs and clears the queued tasks.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import cn.shuzilm.core.Listener;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.core.listeners.IShumengInitListener;
import com.talratra.guang.ModuleMonitor;
import com.talratra.guang.base.services.IUserProvider;
import com.talratra.guang.base.services.ModuleProvider;
import com.talratra.guang.base.utils.device.Machine;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.toast.ToastUtils;
import com.talratra.guang.debug.LogMts;
import com.talratra.guang.SceneContext;

public final class ShuMengIdListener implements Listener {
    public final SceneContext state;
    public final long startTime;

    @Override
    public final void handler(String id) {
        SceneContext sceneContext = this.state;
        // the id is valid only if it holds any character other than '0'
        boolean isSuccess = false;
        // For example, null, empty or "000" stays a failure, while " 01 " succeeds because the
        // trimmed text contains '1'.
        if (!TextUtils.isEmpty(id)) {
            char[] chars = id.trim().toCharArray();
            for (char c : chars) {
                if (c != '0') {
                    isSuccess = true;
                    break;
                }
            }
        }

        DebugLogger.log("获取数盟ID：", id, "ygsdk_USER");

        if (!isSuccess) {
            LogUtils.loge("ygsdk_USER",
                "获取数盟ID失败，请检查1、网络是否可用；2、"
                    + "打包是否压缩so；3、是否在数盟平台配置该应用；4、更换包名新开通后需卸载重装");
            if (YGSdk.isDebug() && Machine.isNetworkOK(sceneContext.context)) {
                ToastUtils.showSingleToast(sceneContext.context,
                    "获取数盟ID失败，请检查1、网络是否可用；2、打包是否压缩so；3、是否在数盟平台配置该应用；4、更换包名新开通后需卸载重装",
                    true);
            }

            // Only the first failure retries: retryCount becomes 1 and the method returns before
            // the completion steps. A second failure makes it 2 and falls through, so the queued
            // tasks still run.
            if (++sceneContext.retryCount <= 1) {
                sceneContext.retry();
                return;
            }
        } else {
            LogUtils.logi("ygsdk_USER", "获取数盟ID成功");
            if (!id.equals(YGSdk.getMdidInfo().getCdid())) {
                YGSdk.cdId(id);
                if (ModuleProvider.getProvider(IUserProvider.class)
                    .getUserInfo() == null) {
                    // When there is no user info yet, the ID is kept in pendingCdid instead of
                    // being sent through updateUserCdid.
                    sceneContext.pendingCdid = id;
                    LogUtils.logw("ygsdk_USER", "数盟ID 等待user");
                }else{
                    ModuleProvider.getProvider(IUserProvider.class)
                        .updateUserCdid(id,new ResponseDispatcher(sceneContext,id),
                            ErrorCodeListener.USER_ID_LOG);
                }

            } else {
                LogUtils.logw("ygsdk_USER",
                    "数盟ID 没有发生变化，不更新用户字段");
            }
        }

        // startTime must come from SystemClock.elapsedRealtime, since cost is the difference on
        // that clock in milliseconds.
        long cost = SystemClock.elapsedRealtime();

        cost -=startTime;

        LogUtils.logi("ygsdk_USER", "获取数盟ID耗时：" + cost + "ms");
        ModuleMonitor.monitorUserModule("数盟", YGSdk.getMdidInfo().getCdid(),
            cost);
        // The ready flag is set before the queued tasks run, so those tasks already see it as
        // true.
        sceneContext.shuMengReady.set(true);
        IShumengInitListener listener = YGSdk.getParams().getShumengInitListener();
        if(listener!=null){
            listener.onShumengResult(isSuccess,YGSdk.getMdidInfo().getCdid());
        }
        if (sceneContext.pendingTasks.size() > 0) {
            for (Runnable task : sceneContext.pendingTasks) {
                task.run();
            }

            sceneContext.pendingTasks.clear();
        }
        LogMts.shuMeng(isSuccess);

    }

    public ShuMengIdListener(SceneContext state, long time) {
        this.state = state;
        this.startTime = time;
    }
}
