package com.garsafen.speech.bean

import com.garsafen.base.bean.BaseBean

/**
 * The speakers of the app config ("voices"), handed to SpeakerManager. No caller reads a member
 * of it yet.
 */
class SpeaksBean : BaseBean()
