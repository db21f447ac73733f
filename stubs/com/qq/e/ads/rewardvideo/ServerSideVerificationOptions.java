/* Stand-in for the GDT ad SDK (see GDTAdSdk): what the reward callback to the app's server carries. */
package com.qq.e.ads.rewardvideo;

public final class ServerSideVerificationOptions {

    final String userId;
    final String customData;

    ServerSideVerificationOptions(String userId, String customData) {
        this.userId = userId;
        this.customData = customData;
    }

    public static final class Builder {
        private String userId;
        private String customData;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(userId, customData);
        }
    }
}
