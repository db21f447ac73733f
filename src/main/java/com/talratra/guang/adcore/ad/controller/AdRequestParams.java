/*
 * Holds the inputs for one ad-config request, filled through Builder, which copies each field into
 * a new instance on build. fetchPbRuleList reads position, positionType, sessionId, stgType,
 * cachePrice, maxBidEcpmMap and realTimeBidType from it. The ALGO constants are values for
 * realTimeBidType, with static helpers to label and test them.
 */
package com.talratra.guang.adcore.ad.controller;

import com.talratra.guang.adcore.ad.listener.IPositionConfigListener;

import java.util.Map;

public class AdRequestParams {
    /**
     * Values for realTimeBidType; only ALGO_REAL_TIME_BID (1) makes isRealTimeBid return true.
     */
    public static final int ALGO_NONE = 3;
    public static final int ALGO_NOT_BID = 2;
    public static final int ALGO_REAL_TIME_BID = 1;
    public static final int ALGO_UNKNOWN = 0;
    public String position;
    public int positionType;
    public IPositionConfigListener positionConfigListener;
    public Map<String, Double> maxBidEcpmMap;
    public String preStgId;
    public String sessionId;
    public int stgType;
    public Double cachePrice;

    public int realTimeBidType;
    public boolean bidSupport;

    public AdRequestParams() {
    }

    /**
     * Returns a fixed label for each of the four ALGO values 0 to 3 and an empty string for any
     * other value, e.g. 5 gives "".
     */
    public static String describeAlgorithm(int t) {
        if (t == 0) {
            return "\u672A\u77E5";
        }
        if (t == 1) {
            return "\u5B9E\u65F6Bid\u7B97\u6CD5";
        }
        if (t == 2) {
            return "\u7B97\u6CD5\u975EBid";
        }
        if (t == 3) {
            return "\u4E0D\u8D70\u7B97\u6CD5";
        }
        return "";
    }

    /**
     * Compares against the literal 1, the value of ALGO_REAL_TIME_BID.
     */
    public static boolean isRealTimeBid(int i) {
        return i == 1;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Fields start at Java defaults except bidSupport, which is set to false explicitly; anything
     * not set stays null or 0 in the built params.
     */
    public static final class Builder {
        public boolean bidSupport = false;
        public String position;
        public int positionType;
        public IPositionConfigListener positionConfigListener;
        public Map<String, Double> maxBidEcpmMap;
        public String preStgId;
        public String sessionId;
        public int stgType;
        public Double cachePrice;
        public int realTimeBidType;

        public Builder setPosition(String position) {
            this.position = position;
            return this;
        }

        public Builder setPreStgId(String preStgId) {
            this.preStgId = preStgId;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setPositionType(int positionType) {
            this.positionType = positionType;
            return this;
        }

        public Builder setRealTimeBidType(int realTimeBidType) {
            this.realTimeBidType = realTimeBidType;
            return this;
        }

        public Builder setStgType(int stgType) {
            this.stgType = stgType;
            return this;
        }

        public Builder setCachePrice(Double cachePrice) {
            this.cachePrice = cachePrice;
            return this;
        }

        public Builder setPositionConfigListener(IPositionConfigListener listener) {
            this.positionConfigListener = listener;
            return this;
        }

        public Builder setMaxBidEcpmMap(Map<String, Double> maxBidEcpmMap) {
            this.maxBidEcpmMap = maxBidEcpmMap;
            return this;
        }

        public Builder setBidSupport(boolean bidSupport) {
            this.bidSupport = bidSupport;
            return this;
        }

        /**
         * Assigns each of the ten fields into a fresh instance; the map and listener are assigned
         * by reference, so later changes to the map are seen through the built params.
         */
        public AdRequestParams build() {
            AdRequestParams param = new AdRequestParams();
            param.positionConfigListener = this.positionConfigListener;
            param.cachePrice = this.cachePrice;
            param.maxBidEcpmMap = this.maxBidEcpmMap;
            param.stgType = this.stgType;
            param.sessionId = this.sessionId;
            param.preStgId = this.preStgId;
            param.position = this.position;
            param.realTimeBidType = this.realTimeBidType;
            param.bidSupport = this.bidSupport;
            param.positionType = this.positionType;
            return param;
        }
    }
}
