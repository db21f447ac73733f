/*
 * Shares one Gson instance; jsonToObject takes a Type so that generic targets such as List<T>
 * parse fully.
 */
package com.garsafen.base.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtil {

    @JvmField
    val gson: Gson = Gson()

    fun getGson(): Gson = gson

    fun toJson(any: Any?): String = gson.toJson(any)

    fun jsonToObject(json: String, type: Type): Any? = gson.fromJson(json, type)
}
