/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served): the members the app's
 * speech module calls.
 */
package com.iflytek.cloud;

public final class ErrorCode {
    public static final int SUCCESS = 0;
    /** No speech was heard while listening. */
    public static final int MSP_ERROR_NO_DATA = 10118;
    /** The engine was not set up (no SpeechUtility). */
    public static final int ERROR_ENGINE_INIT_FAIL = 21003;

    private ErrorCode() {
    }
}
