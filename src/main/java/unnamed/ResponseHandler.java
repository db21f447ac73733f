/*
 * Single Volley response listener that dispatches on kind, and the constructor that built it fixes
 * that value. Kind 0 turns a JSON bid response into a GDTS2SBiddingBean.Resp for the request
 * listener, 1 finishes a phone SMS login by binding and storing the number, and 2 handles a
 * package-list response for BlackPkgManager. The three Object fields hold different types per
 * kind, and each branch casts them back to match its constructor. A new kind therefore needs a
 * constructor and a case that agree on slot order.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.talratra.guang.PhoneLoginPresenter;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adsource.gdtsource.BidRequest;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;
import com.talratra.guang.base.net.ICommonRequestListener;
import com.talratra.guang.base.services.ISmsVerifyProvider;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.base.utils.MMKVUtils;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.common.BlackPkgParser;
import com.talratra.guang.deviceActivate.BlackPkgBean;
import com.talratra.guang.deviceActivate.BlackPkgManager;
import com.talratra.guang.deviceActivate.controller.BlackPkgNetController;
import com.talratra.guang.deviceActivate.utils.AttributionCacheUtils;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseHandler implements Response.Listener {
    /**
     * 0, 1 or 2 as set by the constructors; 2 is reached through default.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object listener;

    @Override
    public final void onResponse(Object obj) {
        switch (kind) {
            case 0: {
                String requestTag = (String) secondArg;
                BidRequest bidRequest = (BidRequest) firstArg;
                ICommonRequestListener requestListener = (ICommonRequestListener) listener;
                JSONObject response = (JSONObject) obj;
                LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                LogUtils.logi("ygsdk_NET_REQUEST", "拿到结果：" + requestTag);
                LogUtils.logi("ygsdk_NET_REQUEST", "拿到结果：" + response.toString());
                LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                try {
                    // Each missing top-level field becomes an empty string rather than an error.
                    GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder().setId(response.optString("id", "")).setBidid(response.optString("bidid", "")).setCur(response.optString("cur", "")).setToken(response.optString("token", "")).setNbr(response.optString("nbr", ""));
                    JSONArray seatBids = response.optJSONArray("seatbid");
                    // A missing or empty seatbid array still yields a successful response with no
                    // seat bids.
                    if (seatBids != null && seatBids.length() > 0) {
                        for (int i = 0; i < seatBids.length(); i++) {
                            JSONObject seatBidJson = seatBids.optJSONObject(i);
                            // Null entries are skipped; a seat whose bid array is missing or empty
                            // is still added with only its seat name.
                            if (seatBidJson != null) {
                                GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder();
                                seatBidBuilder.setSeat(seatBidJson.optString("seat", ""));
                                JSONArray bids = seatBidJson.optJSONArray("bid");
                                if (bids != null && bids.length() > 0) {
                                    for (int j = 0; j < bids.length(); j++) {
                                        JSONObject bidJson = bids.optJSONObject(j);
                                        if (bidJson != null) {
                                            // Price is read as a string and parsed, defaulting to
                                            // "0"; a non-numeric price throws
                                            // NumberFormatException, which the catch below turns
                                            // into onFail. Missing h or w fall back to the request
                                            // device's height and width.
                                            seatBidBuilder.addBid(GDTS2SBiddingBean.Bid.newBuilder().setPrice(Double.parseDouble(bidJson.optString("price", "0"))).setLurl(bidJson.optString("lurl", "")).setNurl(bidJson.optString("nurl", "")).setId(bidJson.optString("id", "")).setImpid(bidJson.optString("impid", "")).setCid(bidJson.optString("cid", "")).setCrid(bidJson.optString("crid", "")).setBundle(bidJson.optString("bundle", "")).setH(bidJson.optInt("h", bidRequest.device.height)).setW(bidJson.optInt("w", bidRequest.device.width)).build());
                                        }
                                    }
                                }
                                respBuilder.addSeatbid(seatBidBuilder.build());
                            }
                        }
                    }
                    // onSuccess is called inside the try, so an exception thrown from it is also
                    // reported through onFail.
                    requestListener.onSuccess(respBuilder.build());
                    return;
                } catch (Exception e) {
                    requestListener.onFail(e.getMessage());
                    return;
                }
            }
            case 1: {
                PhoneLoginPresenter phoneLoginPresenter = (PhoneLoginPresenter) firstArg;
                String phone = (String) secondArg;
                ISmsVerifyProvider.Callback callback = (ISmsVerifyProvider.Callback) listener;
                JSONObject result = (JSONObject) obj;
                // A null presenter throws NullPointerException here, before any binding or storage
                // happens.
                Objects.requireNonNull(phoneLoginPresenter);
                FunctionInnerBuy innerBuy = YGSdk.innerBuy();
                // Binding runs only when innerBuy is available, yet the phone is stored and
                // success reported either way.
                if (innerBuy != null) {
                    innerBuy.bindPhoneToGlobalUser(phone, new PhoneBindSuccessCallback(phoneLoginPresenter), new PhoneBindFailCallback(phoneLoginPresenter));
                }
                MMKVUtils.mmkvWithID("USER")
                        .encode("SMS_LOGIN_PHONE", phone);
                if (callback != null) {
                    callback.onResult(true, "0", "成功", result);
                }
                phoneLoginPresenter.onLoginResult(true);
                return;
            }
            default: {
                BlackPkgManager blackPkgManager = (BlackPkgManager) secondArg;
                Context context = (Context) firstArg;
                BlackPkgNetController blackPkgNetController = (BlackPkgNetController) listener;
                String json = (String) obj;
                Objects.requireNonNull(blackPkgManager);
                BlackPkgBean bean = BlackPkgParser.parse(json);
                // An unparseable body and one with no package lists take the same path, ending the
                // check with a null result and an empty JSON object in the cache.
                if (bean == null || (bean.pkgNames == null && bean.pkgNamesTest == null && bean.pkgNamesStore == null)) {
                    blackPkgManager.checkDone.set(true);
                    blackPkgManager.notifyResult(null);
                    AttributionCacheUtils.setPkgStr("{}");
                    return;
                }
                // Otherwise the installed-package check starts first and the raw JSON body is
                // cached afterwards.
                blackPkgManager.checkInstalledPkgs(context, bean, blackPkgNetController);
                AttributionCacheUtils.setPkgStr(json);
                return;
            }
        }
    }

    public ResponseHandler(PhoneLoginPresenter phoneLoginPresenter, String phone, ISmsVerifyProvider.Callback callback) {
        this.kind = 1;
        firstArg = phoneLoginPresenter;
        secondArg = phone;
        listener = callback;
    }

    /**
     * Context goes into firstArg and the manager into secondArg, mirroring the casts in the
     * default branch.
     */
    public ResponseHandler(BlackPkgManager blackPkgManager, Context context, BlackPkgNetController blackPkgNetController) {
        this.kind = 2;
        secondArg = blackPkgManager;
        firstArg = context;
        listener = blackPkgNetController;
    }

    /**
     * The tag sits in secondArg and the BidRequest in firstArg, matching case 0.
     */
    public ResponseHandler(String requestTag, BidRequest bidRequest, ICommonRequestListener requestListener) {
        this.kind = 0;
        secondArg = requestTag;
        firstArg = bidRequest;
        listener = requestListener;
    }
}
