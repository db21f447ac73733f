/* Stand-in for the Kuaishou ad SDK (see KsAdSDK): video playback options. */
package com.kwad.sdk.api;

public final class KsVideoPlayConfig {

    boolean landscape;
    boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }

    public static final class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean landscape) {
            config.landscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
