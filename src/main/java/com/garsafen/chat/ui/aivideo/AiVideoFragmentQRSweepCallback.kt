/*
 * Implements a no-argument function type, so the fragment can hand it on as a plain callback;
 * calling it only sends the camera permission request through the host fragment.
 */
package com.garsafen.chat.ui.aivideo

import android.Manifest

/**
 * Runs when the camera notice of the scan entry is confirmed: asks for the camera permission with
 * request code 101, whose grant opens the scanner (AiVideoFragment.onRequestPermissionsResult).
 */
class AiVideoFragmentQRSweepCallback(val host: AiVideoFragment) : () -> Unit {
    override fun invoke() {
        host.requestPermissions(arrayOf(Manifest.permission.CAMERA), 101)
    }
}
