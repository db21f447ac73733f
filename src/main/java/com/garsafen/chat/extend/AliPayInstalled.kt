package com.garsafen.chat.extend

import android.content.Context

/**
 * 是否安装了支付宝
 */
fun Context.checkAliPayInstalled(): Boolean = checkAppInstalled("com.eg.android.AlipayGphone")
