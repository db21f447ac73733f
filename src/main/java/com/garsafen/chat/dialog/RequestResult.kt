/*
 * Success leaves onError null, so testing onError alone tells the two cases apart.
 */
package com.garsafen.chat.dialog

/**
 * 请求结果：成功带回数据，失败带回异常（onError）
 */
sealed class RequestResult<out T> {

    open val onError: Exception? = null

    class Success<T>(val data: T) : RequestResult<T>()

    class Error(override val onError: Exception) : RequestResult<Nothing>()
}
