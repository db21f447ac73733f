/* Stand-in for the Kuaishou ad SDK (see KsAdSDK): one ad request. */
package com.kwad.sdk.api;

public final class KsScene {

    final long posId;
    final int adNum;
    final int width;

    KsScene(long posId, int adNum, int width) {
        this.posId = posId;
        this.adNum = adNum;
        this.width = width;
    }

    public static final class Builder {
        private final long posId;
        private int adNum = 1;
        private int width;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public KsScene build() {
            return new KsScene(posId, adNum, width);
        }
    }
}
