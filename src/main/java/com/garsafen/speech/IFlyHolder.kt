/*
 * Builds the SDK's key=value parameter string from SpeechConstant.APPID and APP_ID and passes it,
 * together with the application, to SpeechUtility.createUtility. Each call to init calls
 * createUtility again.
 */
package com.garsafen.speech

import android.app.Application
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechUtility

/**
 * 讯飞语音初始化
 * Sets up the iFlytek SDK with the app's id once the user has agreed to the terms; speech input
 * and speaking need it.
 */
class IFlyHolder {

    fun init(application: Application) {
        SpeechUtility.createUtility(application, SpeechConstant.APPID + "=" + APP_ID)
    }

    companion object {
        private const val APP_ID = "YOUR_APP_ID"
    }
}
