/*
 * Models the JSON body of a client-side bid request, with fastjson mapping each Java field to a
 * short wire key through @JSONField. GdtBiddingController fills one request with a single
 * impression, app and device data, and an extension block, then serializes it with
 * JSON.toJSONString. Fields marked @Nullable may be left unset; fastjson skips null fields by
 * default, while primitive int fields are always written, as 0 if never assigned.
 */
package com.talratra.guang.adsource.gdtsource;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {
    @JSONField(name = "id")
    public String requestId;
    @JSONField(name = "imp")
    public List<Imp> imps;
    @JSONField(name = "app")
    public App app;
    @JSONField(name = "device")
    public Device device;
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;
    @JSONField(name = "ext")
    public BidExt ext;

    /**
     * One ad slot being bid on: tagId carries the placement id, and bidFloorCurrency is set to CNY
     * by the caller.
     */
    public static class Imp {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;
        @JSONField(name = "video")
        @Nullable
        public Video video;
        @JSONField(name = "tagid")
        public String tagId;

        /**
         * The caller sizes this from the app screen dimensions and leaves both durations null.
         */
        public static class Video {
            @JSONField(name = "w")
            public int width;
            @JSONField(name = "h")
            public int height;
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;
            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;
        }
    }

    public static class App {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "bundle")
        public String bundle;
        @JSONField(name = "name")
        @Nullable
        public String name;
    }

    /**
     * The caller derives ifa and didMd5 from the same IMEI string, the latter passed through
     * Md5Utils.MD5Encode.
     */
    public static class Device {
        @JSONField(name = "ua")
        public String userAgent;
        @JSONField(name = "ip")
        public String ip;
        @JSONField(name = "ipv6")
        public String ipv6;
        @JSONField(name = "w")
        public int width;
        @JSONField(name = "h")
        public int height;
        /**
         * Holds the integer code from GdtBiddingController.getNetworkTypeCode, 0 when the network
         * type is unmatched.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;
        @JSONField(name = "ifa")
        public String ifa;
        @JSONField(name = "geo")
        @Nullable
        public Geo geo;
        @JSONField(name = "make")
        @Nullable
        public String make;
        @JSONField(name = "model")
        @Nullable
        public String model;
        /**
         * Defaults to "Android", so the key is present even if a caller never assigns it.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = "Android";
        @JSONField(name = "osv")
        @Nullable
        public String osVersion;
        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;
        @JSONField(name = "language")
        @Nullable
        public String language;
        @JSONField(name = "didmd5")
        public String didMd5;
        @JSONField(name = "ext")
        public DeviceExt ext;

        public static class Geo {
            @JSONField(name = "country")
            public String country;
            /**
             * Named lon because long is a Java keyword; the wire key stays "long", and coordinates
             * travel as strings.
             */
            @JSONField(name = "long")
            public String lon;
            @JSONField(name = "lat")
            public String lat;
        }

        public static class DeviceExt {
            @JSONField(name = "oaid")
            public String oaid;
            @JSONField(name = "android_id")
            public String androidId;
            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }
    }

    /**
     * Request-level extension: the buyer id passed in by the caller, WeChat install state, OpenSDK
     * version and the GDT SDK info for the placement.
     */
    public static class BidExt {
        @JSONField(name = "buyer_id")
        public String buyerId;
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String opensdkVer;
        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;
        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;
        @JSONField(name = "sdk_info")
        @Nullable
        public String sdkInfo;
    }
}
