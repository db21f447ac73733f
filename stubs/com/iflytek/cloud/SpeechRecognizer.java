/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served): the speech recognizer.
 * There is no microphone and no speech service: what the user says is handed in as text by a
 * test or the start run (hear), and the recognizer turns it into the listener's callbacks, on
 * the main thread, as the real one does with what it heard: the start of speech and the voice
 * level while listening, then the end of speech and the text when listening stops, or "no
 * speech" when nothing was said.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String heard = "";

    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerListener listener;
    private boolean listening;

    private SpeechRecognizer() {
    }

    /** What the user says into the microphone during the next listening. */
    public static synchronized void hear(String text) {
        heard = text == null ? "" : text;
    }

    private static synchronized String takeHeard() {
        String text = heard;
        heard = "";
        return text;
    }

    private static synchronized String peekHeard() {
        return heard;
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            int code = SpeechUtility.getUtility() == null ? ErrorCode.ERROR_ENGINE_INIT_FAIL : ErrorCode.SUCCESS;
            MAIN.post(() -> initListener.onInit(code));
        }
        return recognizer;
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

    /**
     * Unlike the SDK, nothing is recorded and listening never ends on its own: parameters such as
     * VAD_EOS are stored but ignored, and only stopListening ends it and delivers the text given
     * to hear. The voice level is sent only once, at the start; for example, five characters give
     * 15.
     */
    public int startListening(RecognizerListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return ErrorCode.ERROR_ENGINE_INIT_FAIL;
        }
        this.listener = listener;
        listening = true;
        // The level follows how much is being said: 3 per character, at most 30.
        int volume = Math.min(30, peekHeard().length() * 3);
        MAIN.post(() -> {
            listener.onBeginOfSpeech();
            listener.onVolumeChanged(volume, new byte[0]);
        });
        return ErrorCode.SUCCESS;
    }

    /** Ends the listening: the text heard comes as the last result. */
    public void stopListening() {
        if (!listening) {
            return;
        }
        listening = false;
        RecognizerListener current = listener;
        String text = takeHeard();
        MAIN.post(() -> {
            current.onEndOfSpeech();
            if (text.trim().isEmpty()) {
                current.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA, "您好像没有说话哦"));
            } else {
                current.onResult(new RecognizerResult(text), true);
            }
        });
    }

    /** Ends the listening without a result. */
    public void cancel() {
        listening = false;
        takeHeard();
    }

    public boolean isListening() {
        return listening;
    }

    public boolean destroy() {
        cancel();
        return true;
    }
}
