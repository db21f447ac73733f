/* Stand-in for the GDT ad SDK (see GDTAdSdk): a load error. */
package com.qq.e.comm.util;

public final class AdError {

    /** The stand-in's only answer to a load. */
    public static final AdError NO_AD = new AdError(404, "no ad");

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
