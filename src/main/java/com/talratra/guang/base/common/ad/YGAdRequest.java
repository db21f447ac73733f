/*
 * Holds one ad product id in a final field; both getters return it and toString puts it in front
 * of Object's default text.
 */
package com.talratra.guang.base.common.ad;

import androidx.annotation.NonNull;

/**
 * 广告请求
 *
 */
public class YGAdRequest {

    public YGAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    /** 广告产品id**/
    public final String adProductId;

    public String getAdProductId() {
        return adProductId;
    }

    /**
     * Returns the same string as getAdProductId; nothing is parsed.
     */
    public String getSceneAdIdInt() {
        return adProductId;
    }

    @NonNull
    @Override
    public String toString() {
        return "adProductId：" + adProductId +
                ", " + super.toString();
    }
}
