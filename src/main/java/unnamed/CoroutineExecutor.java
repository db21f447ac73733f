/*
 * Adapts a CoroutineDispatcher to java.util.concurrent.Executor. Each execute call hands the
 * Runnable to dispatch with EmptyCoroutineContext, so where and when it runs is up to the
 * dispatcher, and toString shows the dispatcher's text.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmField;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public final class CoroutineExecutor implements Executor {
    @JvmField public final @NotNull CoroutineDispatcher dispatcher;

    public CoroutineExecutor(@NotNull CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void execute(@NotNull Runnable block) {
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, block);
    }

    @Override
    public @NotNull String toString() {
        return dispatcher.toString();
    }
}
