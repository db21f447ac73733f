/*
 * Read-only view over another StateFlow: the value, the replay cache and collection all delegate
 * to the wrapped flow, and the class offers no way to set a value.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReadOnlyStateFlow<T> implements StateFlow<T>, CancellableFlow<T>, FusibleFlow<T> {
    public final StateFlow<? extends T> flow;

    public ReadOnlyStateFlow(@NotNull StateFlow<? extends T> flow) {
        this.flow = flow;
    }

    @NotNull
    @Override
    public Flow<T> fuse(@NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow) {
        // Passes this wrapper, not the inner flow, to fuseStateFlow together with the requested
        // context, capacity and overflow policy.
        return StateFlowKt.fuseStateFlow(this, context, capacity, onBufferOverflow);
    }

    @Override
    @InternalCoroutinesApi
    @Nullable
    public Object collect(@NotNull FlowCollector<? super T> flowCollector, @NotNull Continuation<? super Unit> continuation) {
        return this.flow.collect(flowCollector, continuation);
    }

    @NotNull
    @Override
    public List<T> getReplayCache() {
        // Unchecked cast: the inner list holds values of some subtype of T, which are read here as
        // T.
        return (List<T>) flow.getReplayCache();
    }

    @Override
    public T getValue() {
        return this.flow.getValue();
    }
}
