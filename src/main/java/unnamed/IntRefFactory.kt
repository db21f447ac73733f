package unnamed

import kotlin.Result
import kotlin.jvm.internal.Ref

object IntRefFactory {
  // Rethrows the carried exception when the raw result value is a failure
  @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
  @JvmStatic
  fun createIntRef(result: Any?): Ref.IntRef {
    // Only a failure value throws; anything else returns a fresh IntRef holding 0.
    Result<Any?>(result).throwOnFailure()
    return Ref.IntRef()
  }
}
