/*
 * toByteArray defaults to UTF-8, and %02x turns each byte, negative ones too, into two hex digits.
 */
package com.garsafen.base.utils.glide

import java.security.MessageDigest

object MD5 {

    /**
     * Lower-case hex MD5 of the text's UTF-8 bytes.
     */
    fun encode(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
}
