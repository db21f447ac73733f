/* Stand-in for the Kuaishou ad SDK (see KsAdSDK): what the app lets the SDK read. */
package com.kwad.sdk.api;

public abstract class KsCustomController {

    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canUseNetworkState() {
        return true;
    }

    public boolean canReadLocation() {
        return true;
    }

    public boolean canReadInstalledPackages() {
        return true;
    }

    public boolean canUseOaid() {
        return true;
    }

    public String getImei() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public String getOaid() {
        return null;
    }
}
