/*
 * getPackageInfo throws NameNotFoundException for a package it can't find, and that is turned into
 * false.
 */
package com.garsafen.chat.extend

import android.content.Context
import android.content.pm.PackageManager

/**
 * 是否安装了包名为 packageName 的应用
 */
fun Context.checkAppInstalled(packageName: String): Boolean {
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
