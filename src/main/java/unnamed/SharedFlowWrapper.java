/*
 * Exposes an upstream SharedFlow under a read-only SharedFlow type. Collection and the replay
 * cache come straight from upstream, and fusion goes through fuseSharedFlow with this wrapper as
 * the source. Implementing CancellableFlow lets the kotlinx cancellable operator return this flow
 * as it is.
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
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unchecked")
public final class SharedFlowWrapper<T> implements SharedFlow<T>, CancellableFlow<T>, FusibleFlow<T> {
    public final SharedFlow<? extends T> upstream;

    public SharedFlowWrapper(@NotNull SharedFlow<? extends T> upstream) {
        this.upstream = upstream;
    }

    @NotNull
    @Override
    public Flow<T> fuse(@NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow) {
        return SharedFlowKt.fuseSharedFlow(this, context, capacity, onBufferOverflow);
    }

    @InternalCoroutinesApi
    @Override
    @Nullable
    public Object collect(@NotNull FlowCollector<? super T> collector, @NotNull Continuation<? super Unit> continuation) {
        return upstream.collect(collector, continuation);
    }

    @NotNull
    @Override
    public List<T> getReplayCache() {
        // The unchecked cast only widens the element type: upstream yields values of T or a
        // subtype, so reading them as T holds.
        return (List<T>) upstream.getReplayCache();
    }
}
