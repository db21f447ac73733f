/*
 * Returns the given cause unchanged, or a new JobCancellationException tied to the job when the
 * cause is null.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobCancellationException;

public final class CoroutineUtilsKt {
    public static final Throwable ensureCancellation(Throwable cause, Job job) {
        return cause == null ? new JobCancellationException("Job was cancelled", null, job) : cause;
    }
}
