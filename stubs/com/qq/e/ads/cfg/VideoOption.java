/* Stand-in for the GDT ad SDK (see GDTAdSdk): video playback options. */
package com.qq.e.ads.cfg;

public final class VideoOption {

    final boolean autoPlayMuted;

    VideoOption(boolean autoPlayMuted) {
        this.autoPlayMuted = autoPlayMuted;
    }

    public static final class Builder {
        private boolean autoPlayMuted = true;

        /**
         * Ignored here; the real builder keeps this setting.
         */
        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            autoPlayMuted = muted;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(autoPlayMuted);
        }
    }
}
