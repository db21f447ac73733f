/*
 * Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
 */
package com.garsafen.base.utils

import android.content.res.Resources

fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmName("intDp2px")
fun Int.dp2px(): Int = dp2px(this)

fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
