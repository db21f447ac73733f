/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served): the speech synthesizer.
 * No sound is made: speaking a text reports, on the main thread, its beginning, its progress
 * (one step per piece of up to ten characters, 200 ms apart) and its end, as the real one does
 * while it plays.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int PIECE = 10;
    private static final long STEP_MS = 200;

    private final Map<String, String> parameters = new HashMap<>();
    private final Object token = new Object();
    private boolean speaking;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (initListener != null) {
            int code = SpeechUtility.getUtility() == null ? ErrorCode.ERROR_ENGINE_INIT_FAIL : ErrorCode.SUCCESS;
            MAIN.post(() -> initListener.onInit(code));
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    /** Speaks text, stopping what was being spoken. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return ErrorCode.ERROR_ENGINE_INIT_FAIL;
        }
        stopSpeaking();
        speaking = true;
        String words = text == null ? "" : text;
        MAIN.postAtTime(listener::onSpeakBegin, token, android.os.SystemClock.uptimeMillis());
        // Unlike the SDK, no audio plays, onBufferProgress is never called, and parameters such as
        // SPEED do not change the timing. For example, 25 characters give 3 steps at 200, 400 and
        // 600 ms, with 33, 66 and 100 percent, and completion at 600 ms.
        int steps = Math.max(1, (words.length() + PIECE - 1) / PIECE);
        for (int step = 1; step <= steps; step++) {
            int begin = (step - 1) * PIECE;
            int end = Math.min(words.length(), step * PIECE);
            int percent = step * 100 / steps;
            MAIN.postAtTime(() -> listener.onSpeakProgress(percent, begin, end), token,
                    android.os.SystemClock.uptimeMillis() + step * STEP_MS);
        }
        MAIN.postAtTime(() -> {
            speaking = false;
            listener.onCompleted(null);
        }, token, android.os.SystemClock.uptimeMillis() + steps * STEP_MS);
        return ErrorCode.SUCCESS;
    }

    /** Stops speaking; the listener hears nothing more of that text. */
    public void stopSpeaking() {
        MAIN.removeCallbacksAndMessages(token);
        speaking = false;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
