/* Stand-in for the Kuaishou ad SDK (see com.kwad.sdk.api.KsAdSDK): playback options of a self-rendered video. */
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {

    boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }
}
