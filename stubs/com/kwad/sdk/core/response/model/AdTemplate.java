/* Stand-in for the Kuaishou ad SDK (see com.kwad.sdk.api.KsAdSDK): the data behind an ad. */
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
