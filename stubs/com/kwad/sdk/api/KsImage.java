/* Stand-in for the Kuaishou ad SDK (see KsAdSDK): an image of a self-rendered ad. */
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();
}
