/*
 * Runnable that resumes a suspended coroutine with Unit when run. resumeUndispatched resumes on
 * the calling thread and skips a second dispatch when the continuation's dispatcher is the one
 * given. The cast only narrows the wildcard, because Unit is the only value passed.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public final class CoroutineResumer implements Runnable {

    public final CoroutineDispatcher dispatcher;
    public final CancellableContinuation<Unit> continuation;

    public CoroutineResumer(@NotNull CoroutineDispatcher coroutineDispatcher,
                            @NotNull CancellableContinuation<? super Unit> cancellableContinuation) {
        super();
        this.dispatcher = coroutineDispatcher;
        this.continuation = (CancellableContinuation<Unit>) cancellableContinuation;
    }

    @Override
    public void run() {
        continuation.resumeUndispatched(dispatcher, Unit.INSTANCE);
    }
}
