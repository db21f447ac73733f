@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref

object CoroutineObjectRefFactory {
    /**
     * On success the result is ignored, and the returned ref starts out holding null.
     */
    fun <T> createObjectRef(result: Any?): Ref.ObjectRef<T> {
        // rethrows the exception carried by a failed coroutine result
        Result<Any?>(result).throwOnFailure()
        return Ref.ObjectRef()
    }
}
