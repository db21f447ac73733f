/*
 * Builds server-to-server bid requests for a GDT placement and sends them on one of two paths
 * chosen by AdConfigCenter.isBidByClient(). The client path fills a BidRequest with app, device
 * and screen data, serializes it with fastjson and posts it as JSON through the shared Volley
 * queue. The other path builds the same data as protobuf GDTS2SBiddingBean messages and posts them
 * to the commerce service. Both paths report to the same ICommonRequestListener through adapter
 * objects and share the helpers for network type, app name, WeChat install state and OpenSDK
 * version, and a single instance is created lazily through the holder class.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.tencent.mm.opensdk.constants.Build;
import com.talratra.guang.adcore.ad.loader.config.AdConfigCenter;
import com.talratra.guang.adcore.ad.statistics.StatisticsHelp;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;
import com.talratra.guang.base.net.BaseNetController;
import com.talratra.guang.base.net.ICommonRequestListener;
import com.talratra.guang.base.net.NetSeverUtils;
import com.talratra.guang.base.net.NetWorker;
import com.talratra.guang.base.net.proto.ProtobufNetRequest;
import com.talratra.guang.base.utils.ProtobufUtils;
import com.talratra.guang.base.utils.device.Machine;
import com.talratra.guang.base.utils.device.Md5Utils;
import com.talratra.guang.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.ConfigErrorListener;
import unnamed.ConfigResponseListener;
import unnamed.RequestErrorListener;
import unnamed.ResponseHandler;

public final class GdtBiddingController extends BaseNetController {
    /**
     * Binds the controller to the SDK application; the protobuf path later uses the inherited
     * mContext.
     */
    public GdtBiddingController() {
        super(YGSdk.getApplication());
    }

    /**
     * The JVM initializes InstanceHolder on first access, so the instance is created once, lazily,
     * without explicit locking.
     */
    public static GdtBiddingController getInstance() {
        return GdtBiddingController.InstanceHolder.instance;
    }

    /**
     * Queues one request per call and reports asynchronously through listener; a failure while
     * building or queuing the JSON request instead calls onFail synchronously.
     */
    public void requestBidding(final String appId, final String posId, final String buyerId, final String ip, final ICommonRequestListener<GDTS2SBiddingBean.Resp> listener) {
        if (AdConfigCenter.getInstance().isBidByClient()) {
            // Client-side bidding: post a JSON bid request directly to GDT
            final String url = "https://mi.gdt.qq.com/server_bidding";
            final BidRequest request = new BidRequest();
            request.requestId = StatisticsHelp.randomSessionId();
            final BidRequest.Imp imp = new BidRequest.Imp();
            imp.id = StatisticsHelp.randomSessionId();
            imp.bidFloorCurrency = "CNY";
            final BidRequest.Imp.Video video = new BidRequest.Imp.Video();
            // The impression video uses app screen height and width, while the device below uses
            // full screen height with app screen width; the protobuf path uses the same mix.
            video.height = ScreenUtils.getAppScreenHeight();
            video.width = ScreenUtils.getAppScreenWidth();
            imp.video = video;
            imp.tagId = posId;
            final List<BidRequest.Imp> imps = new ArrayList<>();
            imps.add(imp);
            request.imps = imps;
            final BidRequest.App app = new BidRequest.App();
            app.id = appId;
            app.bundle = AppUtils.getAppPackageName();
            app.name = getAppName(YGSdk.getApplication());
            request.app = app;
            final BidRequest.Device device = new BidRequest.Device();
            device.userAgent = Machine.getUserAgentWeb();
            device.height = ScreenUtils.getScreenHeight();
            device.width = ScreenUtils.getAppScreenWidth();
            device.connectionType = getNetworkTypeCode();
            // One IMEI read feeds both ifa and its MD5 form in didMd5.
            final String imei = Machine.getIMEI(YGSdk.getApplication());
            device.ifa = imei;
            device.didMd5 = Md5Utils.MD5Encode(imei);
            device.ip = ip;
            final BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
            // Country, language, device type and OS are fixed values rather than read from the
            // device.
            geo.country = "CN";
            device.geo = geo;
            device.make = android.os.Build.MANUFACTURER;
            device.model = android.os.Build.MODEL;
            device.os = "Android";
            device.osVersion = android.os.Build.VERSION.RELEASE;
            device.deviceType = "1";
            device.language = "zh";
            final BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
            deviceExt.oaid = YGSdk.getMdidInfo().getOaid();
            deviceExt.androidId = NetSeverUtils.getAndroidId(YGSdk.getApplication());
            device.ext = deviceExt;
            request.device = device;
            final BidRequest.BidExt ext = new BidRequest.BidExt();
            ext.buyerId = buyerId;
            ext.wxInstalled = isWxInstalled();
            ext.opensdkVer = getSdkVersionName();
            // SDK info is requested for this specific placement id.
            ext.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(posId);
            request.ext = ext;
            try {
                // Round-trips through a fastjson string into an org.json JSONObject, because
                // Volley's JsonObjectRequest takes an org.json body.
                final JSONObject jsonObject = new JSONObject(JSON.toJSONString(request));
                LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                LogUtils.logi("ygsdk_NET_REQUEST", "发起请求：" + url);
                LogUtils.logi("ygsdk_NET_REQUEST", "请求参数：" + jsonObject.toString());
                LogUtils.logv("ygsdk_NET_REQUEST", "============================");
                final RequestQueue queue = NetWorker.getRequestQueue(YGSdk.getApplication());
                // ResponseHandler receives the built request along with the listener, and the
                // error adapter is given the value 0.
                queue.add(new JsonObjectRequest(Request.Method.POST,
                        url, jsonObject, new ResponseHandler(url, request, listener), new RequestErrorListener(url, listener, 0)));
            } catch (Exception e) {
                // Covers a JSONException from building the body or any failure adding to the
                // queue; getMessage may be null.
                listener.onFail(e.getMessage());
            }
        } else {
            // Protobuf setters throw NullPointerException on null, so every value that may be null
            // goes through ProtobufUtils.toNonNullString.
            final int netType = getNetworkTypeCode();
            final GDTS2SBiddingBean.Ext mExt = GDTS2SBiddingBean.Ext.newBuilder()
                    .setBuyerId(ProtobufUtils.toNonNullString(buyerId))
                    .setWxInstalled(isWxInstalled())
                    .setOpensdkVer(getSdkVersionName())
                    .setSdkInfo(GDTAdSdk.getGDTAdManger().getSDKInfo(posId)).build();
            final GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                    .setId(ProtobufUtils.toNonNullString(appId))
                    .setBundle(ProtobufUtils.toNonNullString(AppUtils.getAppPackageName()))
                    .setName(ProtobufUtils.toNonNullString(getAppName(YGSdk.getApplication()))).build();
            // Unlike the JSON path, no impression id or request id is set in these messages.
            final GDTS2SBiddingBean.Imp mImp = GDTS2SBiddingBean.Imp.newBuilder()
                    .setBidfloorcur("CNY")
                    .setTagid(ProtobufUtils.toNonNullString(posId))
                    .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                            .setH(ScreenUtils.getAppScreenHeight())
                            .setW(ScreenUtils.getAppScreenWidth()).build())
                    .build();
            final GDTS2SBiddingBean.Device mDevice = GDTS2SBiddingBean.Device.newBuilder()
                    .setUa(ProtobufUtils.toNonNullString(Machine.getUserAgentWeb()))
                    .setH(ScreenUtils.getScreenHeight())
                    .setW(ScreenUtils.getAppScreenWidth())
                    .setConnectiontype(netType)
                    .setIfa(ProtobufUtils.toNonNullString(Machine.getIMEI(YGSdk.getApplication())))
                    .setMake(ProtobufUtils.toNonNullString(android.os.Build.MANUFACTURER))
                    .setModel(ProtobufUtils.toNonNullString(android.os.Build.MODEL))
                    .setOsv(ProtobufUtils.toNonNullString(android.os.Build.VERSION.RELEASE))
                    .setOs("Android")
                    .setDevicetype("1")
                    .setLanguage("zh")
                    .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                            .setCountry("CN").build()).setExt(
                            GDTS2SBiddingBean.DeviceExt.newBuilder()
                                    .setOaid(ProtobufUtils.toNonNullString(YGSdk.getMdidInfo().getOaid()))
                                    .setAndroidId(ProtobufUtils.toNonNullString(NetSeverUtils.getAndroidId(YGSdk.getApplication()))).build()
                    ).build();
            // Sends a single request holding one impression by POST to the /api/pb/gdt path of the
            // commerce_xmustang_service on host3; the success and failure adapters are given 6 and
            // 7.
            ProtobufNetRequest.requestBuilder(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance()).RequestProtobuf(
                    GDTS2SBiddingBean.Req.newBuilder().setExt(mExt).setApp(app).addImp(mImp).setDevice(mDevice).build()
            ).Url(NetSeverUtils.getUrl(NetSeverUtils.getHost3(), "commerce_xmustang_service", "/api/pb/gdt")
            ).Method(Request.Method.POST).Success(new ConfigResponseListener(listener, 6)).Fail(new ConfigErrorListener(listener, 7)).build().request();
        }
    }

    @Override
    public String getFunName() {
        // Returns null; both request paths here build their URLs directly.
        return null;
    }

    /**
     * Maps NetworkUtils types to integer codes: ethernet 1, wifi 2, 2G 4, 3G 5, 4G 6; any other
     * type, or a thrown exception, gives 0. E.g. a phone on 4G sends 6.
     */
    public final int getNetworkTypeCode() {
        int result = 0;
        try {
            final NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                result = 1;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                result = 2;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
                result = 4;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
                result = 5;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                result = 6;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Tries AppUtils first, then the ApplicationInfo label when that result is empty or null;
     * failures are swallowed, so if AppUtils returns null and the label lookup throws, null is
     * returned.
     */
    public final String getAppName(final Context context) {
        String appName = "";
        try {
            appName = AppUtils.getAppName();
        } catch (Exception ignored) {
        }
        try {
            if (TextUtils.isEmpty(appName)) {
                appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            }
        } catch (Exception ignored) {
        }
        return appName;
    }

    // Reads the WeChat OpenSDK version reflectively, empty if unavailable
    public static String getSdkVersionName() {
        String result = "";
        try {
            // Reading by reflection returns the value held in the loaded class, whereas a direct
            // reference to a compile-time constant would be inlined when this class is compiled;
            // catching Throwable also covers NoClassDefFoundError when the OpenSDK class is
            // absent, yielding an empty string.
            final Field f = Build.class.getDeclaredField("SDK_VERSION_NAME");
            f.setAccessible(true);
            // The field is static, so the argument to get is ignored.
            final Object value = f.get(Build.class);
            if (null != value) {
                result = (String) value;
            }
        } catch (Throwable ex) {
        }
        return result;
    }

    public static boolean isWxInstalled() {
        return isPackageInstalled("com.tencent.mm");
    }

    /**
     * An empty name returns false without a lookup; getPackageInfo throws for an absent package,
     * which the catch turns into false. The flags value 256 is passed through unchanged.
     */
    public static boolean isPackageInstalled(final String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        boolean result = false;
        try {
            final PackageInfo info = YGSdk.getApplication().getPackageManager().getPackageInfo(pkgName, 256);
            if (null != info) {
                result = true;
            }
        } catch (Throwable ex) {
        }
        return result;
    }

    public static class InstanceHolder {
        public static final GdtBiddingController instance = new GdtBiddingController();
    }
}
