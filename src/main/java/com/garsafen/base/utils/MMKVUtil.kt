/*
 * Every read and write goes through Java serialization, with one value kept as bytes per key.
 */
package com.garsafen.base.utils

import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The app's key-value store. Every value (text, numbers, flags, beans, lists) is kept serialized,
 * so it reads back as the type it was stored with, whatever default the caller passes.
 */
object MMKVUtil {

    /**
     * The instance is fetched on each access, so MMKV must already be initialized before the first
     * call here.
     */
    private val mmkv get() = MMKV.defaultMMKV()

    /**
     * The stored value, or default when the key holds none (or a value that no longer reads back).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getInformation(key: String, default: T): T {
        val bytes = mmkv.decodeBytes(key) ?: return default
        return try {
            // The cast to T is unchecked, so a stored type that differs from T is not caught here
            // but where the caller uses the result.
            ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() as T }
        } catch (e: Exception) {
            logE(e)
            default
        }
    }

    /**
     * Stores the value; null removes the key. The value must be Serializable.
     */
    fun setInformation(key: String, value: Any?) {
        if (value == null) {
            mmkv.removeValueForKey(key)
            return
        }
        val out = ByteArrayOutputStream()
        // use closes the stream, which flushes its buffered bytes, so toByteArray must come after
        // it; a value that is not Serializable throws here.
        ObjectOutputStream(out).use { it.writeObject(value) }
        mmkv.encode(key, out.toByteArray())
    }

    /**
     * A stored 42 gives 42L and a stored "17" gives 17; "abc" or a missing key gives default.
     */
    fun getLongInformation(key: String, default: Long): Long =
        when (val value = getInformation<Any?>(key, null)) {
            is Number -> value.toLong()
            is String -> value.toLongOrNull() ?: default
            else -> default
        }
}
