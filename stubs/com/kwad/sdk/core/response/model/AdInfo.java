/* Stand-in for the Kuaishou ad SDK (see com.kwad.sdk.api.KsAdSDK): what an ad says of its advertiser. */
package com.kwad.sdk.core.response.model;

public class AdInfo {
}
