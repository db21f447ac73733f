/* Stand-in for the GDT ad SDK (see GDTAdSdk): its version. */
package com.qq.e.comm.managers.status;

public final class SDKStatus {

    private SDKStatus() {
    }

    public static int getPluginVersion() {
        // Always 0 here.
        return 0;
    }
}
