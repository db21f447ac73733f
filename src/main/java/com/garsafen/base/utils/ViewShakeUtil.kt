/*
 * Double-click guard whose state lives in file-level fields shared by every caller.
 */
package com.garsafen.base.utils

private const val DEFAULT_INTERVAL = 1000L

private var lastClickId = 0
private var lastClickTime = 0L

/**
 * Guards against double clicks: true when the same id was clicked less than interval ms ago, and
 * the click should be ignored. A click on another id always passes.
 */
@JvmOverloads
fun checkAntiShake(id: Int, interval: Long = DEFAULT_INTERVAL): Boolean {
    val now = System.currentTimeMillis()
    // With interval 1000, id 5 passes at t=1000, is blocked at t=1500, and passes at t=2100,
    // because a blocked click doesn't move lastClickTime.
    val tooFast = id == lastClickId && now - lastClickTime < interval
    if (!tooFast) {
        lastClickId = id
        lastClickTime = now
    }
    return tooFast
}

@JvmName("intCheckAntiShake")
fun Int.checkAntiShake(interval: Long = DEFAULT_INTERVAL): Boolean = checkAntiShake(this, interval)
