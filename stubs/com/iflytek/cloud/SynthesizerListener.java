/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served): what a synthesizer tells
 * while it speaks.
 */
package com.iflytek.cloud;

import android.os.Bundle;

public interface SynthesizerListener {
    void onSpeakBegin();

    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    void onSpeakPaused();

    void onSpeakResumed();

    /** percent of the text spoken so far; beginPos and endPos mark the part being spoken. */
    void onSpeakProgress(int percent, int beginPos, int endPos);

    /** error is null when the whole text was spoken. */
    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
