/*
 * Maps the JSON reply to a bid request through fastjson: an optional token, seat bids that each
 * hold bids with a price, a notice URL and a loss URL, and a no-bid reason.
 */
package com.talratra.guang.adsource.gdtsource;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    @JSONField(name = "nbr")
    public String noBidReason;

    public static class SeatBid {
        @JSONField(name = "bid")
        public List<Bid> bids;

        public static class Bid {
            /**
             * Kept as the string received, so callers parse it themselves.
             */
            @JSONField(name = "price")
            public String price;

            @JSONField(name = "nurl")
            public String noticeUrl;

            @JSONField(name = "lurl")
            public String lossUrl;
        }
    }
}
