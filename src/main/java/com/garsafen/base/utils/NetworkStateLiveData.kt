/*
 * A single LiveData that listens to the system's default network only while something observes it;
 * it holds no value until the first callback arrives.
 */
package com.garsafen.base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * Network up (true) or down (false), as the system reports each change; the screens' bases
 * observe it to call networkStatusMonitor.
 */
object NetworkStateLiveData : LiveData<Boolean>() {

    private val callback = object : ConnectivityManager.NetworkCallback() {
        // Callbacks arrive off the main thread, so postValue hands the value over to the main
        // thread.
        override fun onAvailable(network: Network) = postValue(true)

        override fun onLost(network: Network) = postValue(false)
    }

    private fun connectivity() =
        ContextHolder.application?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    override fun onActive() {
        // With no application set yet, nothing is registered and the value never changes.
        connectivity()?.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivity()?.unregisterNetworkCallback(callback)
    }
}
