/*
 * A single flag decides whether a hot start may show the splash ad again.
 */
package com.garsafen.chat.sdk

/**
 * When a return to the app shows the splash ad again (hot start).
 */
object AdHotStartSplashManager {

    /** True until the main screen has opened once; a hot start before that shows no ad. */
    var firstEntrance = true

    fun isSatisfyShowAd(): Boolean = !firstEntrance
}
