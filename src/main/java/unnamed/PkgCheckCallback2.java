/*
 * Continues after BlackPkgManager's package check in one of two ways, fixed by which constructor
 * built the callback.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.deviceActivate.BlackPkgManager;
import com.talratra.guang.deviceActivate.DeviceActivateManagement;
import com.talratra.guang.deviceActivate.DeviceActivateManagement$ReattributionResponseListener;

import java.util.Set;

/**
 * After the package check, either the re-attribution result is handled, or the installed package
 * is added to the set the app-start request sends.
 */
public final class PkgCheckCallback2 implements BlackPkgManager.IPkgCheckCallback {
    public final Object target;

    /**
     * Built with a re-attribution listener, the callback re-runs attribution on that listener's
     * management with its stored deviceActivateBean.
     */
    public PkgCheckCallback2(DeviceActivateManagement$ReattributionResponseListener listener) {
        this.target = listener;
    }

    /**
     * Built with a set, the callback collects reported packages; the set keeps no duplicates, and
     * null or empty names are skipped.
     */
    public PkgCheckCallback2(Set<String> installedSet) {
        this.target = installedSet;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onCheckResult(String installPkg) {
        if (target instanceof DeviceActivateManagement$ReattributionResponseListener) {
            DeviceActivateManagement management = ((DeviceActivateManagement$ReattributionResponseListener) target).management;
            DeviceActivateManagement.handleReattribution(management, management.deviceActivateBean, null);
        } else if (!TextUtils.isEmpty(installPkg)) {
            ((Set<String>) target).add(installPkg);
        }
    }
}
