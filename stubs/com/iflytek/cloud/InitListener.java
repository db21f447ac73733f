/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served): the members the app's
 * speech module calls. Nothing is recorded or sent to a speech service.
 */
package com.iflytek.cloud;

/** Told once whether a recognizer or synthesizer could be set up; 0 is success. */
public interface InitListener {
    void onInit(int code);
}
