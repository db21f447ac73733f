/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served): the parameter names the
 * app's speech module sets.
 */
package com.iflytek.cloud;

public final class SpeechConstant {
    public static final String APPID = "appid";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_CLOUD = "cloud";
    public static final String RESULT_TYPE = "result_type";
    public static final String LANGUAGE = "language";
    public static final String ACCENT = "accent";
    public static final String VAD_BOS = "vad_bos";
    public static final String VAD_EOS = "vad_eos";
    public static final String ASR_PTT = "asr_ptt";
    public static final String VOICE_NAME = "voice_name";
    public static final String SPEED = "speed";
    public static final String PITCH = "pitch";
    public static final String VOLUME = "volume";

    private SpeechConstant() {
    }
}
