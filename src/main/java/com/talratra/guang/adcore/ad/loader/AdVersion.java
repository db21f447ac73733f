/*
 * Lists ad source targets, each with an int code and a version string given to the constructor and
 * read through public final fields or getters. The two values are passed separately and neither is
 * computed from the other, so change them together.
 */
package com.talratra.guang.adcore.ad.loader;

/**
 * 各广告源组件的目标版本
 */
public enum AdVersion {
    CSJ(45000, "4.5.0.0"),
    GDT(230, "4.530.1400"),
    KuaiShou(30200, "3.2.0.0"),
    MOBVISTA(160000, "16.0.0"),
    BAIDU(9200, "9.2.0.0"),
    Sigmob(4000, "4.0.0"),
    Vloveplay(100, "1.0.0"),
    MUSTANG(100, "1.0.0"),
    CSJMediation(45000, "4.5.0.0"),
    TopOn(5900, "5.9.0"),
    Bingomobi(100, "1.0.0"),
    OPPO(5300, "5.3.0"),
    VIVO(5600, "5.6.0"),
    TANX(2000, "2.0.0"),
    ZJ(100, "1.0.0"),
    METEOR(100, "1.0.0");

    public final int targetCode;
    public final String targetName;

    AdVersion(int targetCode, String targetName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
