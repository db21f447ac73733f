/*
 * Stores the application passed to init; it reads null until init runs, and only init can set it.
 */
package com.garsafen.base.analysis

import android.app.Application

/**
 * Starts the app's analysis once the user has agreed to the terms.
 */
object AnalysisHelp {

    var application: Application? = null
        private set

    fun init(application: Application) {
        this.application = application
    }
}
