/*
 * An immutable snapshot of a cached ad's position type, price and remaining valid time; all three
 * fields are final and set only by the constructor, and the getters return them unchanged.
 */
package com.talratra.guang.adcore.core.bean;

public class ValidCacheInfo {

    public final int adPositionType;

    public final double ecpm;

    public final long validTimeLeft;

    public ValidCacheInfo(int adPositionType, double ecpm, long validTimeLeft) {
        this.adPositionType = adPositionType;
        this.ecpm = ecpm;
        this.validTimeLeft = validTimeLeft;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public double getEcpm() {
        return ecpm;
    }

    public long getValidTimeLeft() {
        return validTimeLeft;
    }
}
