/* Stand-in for the CSJ ad SDK (see TTAdSdk): one ad request. */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {

    String codeId;
    int adCount;

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        /**
         * Like the other setters that assign nothing, this drops its argument, so only the code id
         * and ad count reach the slot; the real builder keeps every setting.
         */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setNativeAdType(int type) {
            return this;
        }

        public Builder supportIconStyle() {
            return this;
        }

        public Builder supportRenderControl() {
            return this;
        }

        public Builder withBid(String bid) {
            return this;
        }

        public Builder setPrimeRit(String primeRit) {
            return this;
        }

        public Builder setAdloadSeq(int seq) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
