/*
 * @JvmField lets Java read the field directly; both the field and getApplication return null until
 * it is assigned.
 */
package com.garsafen.base.utils

import android.app.Application

/**
 * Holds the application, set once when the app starts.
 */
object ContextHolder {

    @JvmField
    var application: Application? = null

    fun getApplication(): Application? = application
}
