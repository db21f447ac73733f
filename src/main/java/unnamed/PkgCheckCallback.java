/*
 * Resumes device activation once BlackPkgManager reports its package check, picking the follow-up
 * by the kind of object that created the callback.
 */
package unnamed;

import com.talratra.guang.deviceActivate.BlackPkgManager;
import com.talratra.guang.deviceActivate.DeviceActivateBean;
import com.talratra.guang.deviceActivate.DeviceActivateManagement;
import com.talratra.guang.deviceActivate.DeviceActivateManagement$FirstAttributionResponseListener;
import com.talratra.guang.deviceActivate.PrejudgeNatureBean;

/**
 * After the package check, the first attribution result (a DeviceActivateBean from the first
 * attribution listener) or the OAID prejudge result is applied.
 */
public final class PkgCheckCallback implements BlackPkgManager.IPkgCheckCallback {
    public final Object owner;
    public final PrejudgeNatureBean bean;

    public PkgCheckCallback(Object owner, PrejudgeNatureBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public final void onCheckResult(String installPkg) {
        // An owner of the first attribution listener type leads to login attribution on that
        // listener's management; any other owner, null included, confirms the prejudge on
        // DeviceActivateManagement.getInstance().
        if (owner instanceof DeviceActivateManagement$FirstAttributionResponseListener) {
            DeviceActivateManagement management = ((DeviceActivateManagement$FirstAttributionResponseListener) owner).management;
            // bean must then be a DeviceActivateBean, or the cast throws.
            DeviceActivateManagement.handleLoginAttribution(management, (DeviceActivateBean) bean, null);
        } else {
            DeviceActivateManagement.confirmPrejudge(DeviceActivateManagement.getInstance(), bean);
        }
    }
}
