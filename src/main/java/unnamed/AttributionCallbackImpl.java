/*
 * Records the attribution verdict it receives on the shared PrejudgeNatureBean. It then posts a
 * task to the UI thread that passes that bean and the same verdict to
 * DeviceActivateManagement.applyPrejudgeResult.
 */
package unnamed;

import com.talratra.guang.base.utils.thread.ThreadUtils;
import com.talratra.guang.deviceActivate.DeviceActivateManagement;
import com.talratra.guang.deviceActivate.PrejudgeNatureBean;
import com.talratra.guang.deviceActivate.callback.CustomAttributionController;

public class AttributionCallbackImpl implements CustomAttributionController.CustomAttributionCallback {
    public final PrejudgeNatureBean bean;
    public final DeviceActivateManagement management;

    public AttributionCallbackImpl(DeviceActivateManagement management, PrejudgeNatureBean bean) {
        this.management = management;
        this.bean = bean;
    }

    @Override
    public void callbackResult(boolean logicNature) {
        // The field is written on the calling thread before the task is posted, so the bean
        // already carries the verdict when applyPrejudgeResult runs.
        bean.isLogicNature = logicNature;
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                management.applyPrejudgeResult(bean, logicNature);
            }
        });
    }
}
