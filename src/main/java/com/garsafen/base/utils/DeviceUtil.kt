/*
 * App and device queries that read the application from ContextHolder; clearAllCache uses the
 * context passed to it instead.
 */
package com.garsafen.base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.File

/**
 * The !! throws a NullPointerException when ContextHolder.application is unset, so it must be
 * assigned before any function here runs.
 */
private fun application() = ContextHolder.application!!

fun getPackageName(): String = application().packageName

@Suppress("DEPRECATION")
fun getAppVersionCode(): Int = application().packageManager.getPackageInfo(getPackageName(), 0).versionCode

fun getAppVersionName(): String = application().packageManager.getPackageInfo(getPackageName(), 0).versionName ?: ""

fun isNetworkAvailable(): Boolean {
    val manager = application().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no capabilities reported, the answer is false; otherwise only the declared internet
    // capability is checked, not whether the connection was validated.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/**
 * Deletes the app's cache folders (internal and external).
 */
fun clearAllCache(context: Context) {
    deleteChildren(context.cacheDir)
    deleteChildren(context.externalCacheDir)
}

/**
 * Empties the folder but keeps the folder itself; a null folder, which externalCacheDir can
 * return, is skipped.
 */
private fun deleteChildren(dir: File?) {
    dir?.listFiles()?.forEach { it.deleteRecursively() }
}
