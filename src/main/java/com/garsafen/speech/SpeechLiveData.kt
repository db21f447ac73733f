package com.garsafen.speech

import androidx.lifecycle.MutableLiveData

/**
 * 语音输入结果
 * The text of the last speech input; the chat screens put it into their input box. A screen
 * clears it when it opens, so a result meant for another screen is not taken over.
 */
val speechContentAssistLiveData = MutableLiveData<String>()
