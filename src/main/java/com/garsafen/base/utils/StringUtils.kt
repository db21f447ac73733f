/*
 * String helpers that accept null: emptiness checks, a mobile-number pattern, MD5 through
 * MD5.encode, and the end of today in milliseconds in the device's time zone.
 */
package com.garsafen.base.utils

import com.garsafen.base.utils.glide.MD5
import java.util.Calendar

/**
 * A string of spaces is not empty here; only null or length 0 counts.
 */
fun isNullOrEmpty(s: String?): Boolean = s == null || s.isEmpty()

fun isEmpty(s: String?): Boolean = isNullOrEmpty(s)

/**
 * A mainland mobile number: 11 digits, starting with 1 and then 3 to 9.
 */
fun verifyMobile(s: String?): Boolean = s != null && Regex("^1[3-9]\\d{9}$").matches(s)

/**
 * Lower-case hex MD5 of the text; "" for null.
 */
fun string2MD5(s: String?): String = if (s == null) "" else MD5.encode(s)

fun String?.getStringMD5(): String = string2MD5(this)

/**
 * The last second of today (23:59:59.000), in milliseconds.
 */
fun getTodayLatestTime(): Long = Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis
