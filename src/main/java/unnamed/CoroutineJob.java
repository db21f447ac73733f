/*
 * Minimal coroutine job that completes with Unit and forwards its uncaught exceptions to the
 * coroutine context's exception handling.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import org.jetbrains.annotations.NotNull;

public class CoroutineJob extends AbstractCoroutine<Unit> {

    public CoroutineJob(@NotNull CoroutineContext coroutineContext, boolean active) {
        super(coroutineContext, active);
    }

    @Override
    public boolean handleJobException(@NotNull Throwable e) {
        // Returning true tells the coroutine machinery that the exception was handled here.
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), e);
        return true;
    }
}
