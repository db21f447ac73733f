/*
 * Runs a producer block as a coroutine that feeds a broadcast channel. The block is wrapped into a
 * continuation when the object is built, with this object as both receiver and completion, but it
 * does not run then. It runs only when the coroutine is started.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.intrinsics.CancellableKt;

import org.jetbrains.annotations.NotNull;

public final class BroadcastProducerCoroutine<E> extends BroadcastCoroutineBase<E> {
    public final Continuation<Unit> producerContinuation;

    public BroadcastProducerCoroutine(@NotNull CoroutineContext parentContext, @NotNull BroadcastChannel<E> _channel, @NotNull Function2<? super ProducerScope<? super E>, ? super Continuation<? super Unit>, ? extends Object> block) {
        super(parentContext, _channel, false);
        // Creating the coroutine unintercepted does not run it; onStart later resumes it
        // cancellably.
        this.producerContinuation = IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public void onStart() {
        CancellableKt.startCoroutineCancellable(this.producerContinuation, this);
    }

    // The producer is started lazily once the first subscription is opened.
    @Override
    @NotNull
    public ReceiveChannel<E> openSubscription() {
        // The subscription is opened before starting, so it already exists when the producer
        // begins sending; start() begins a job only once, so later calls just return a new
        // subscription.
        ReceiveChannel<E> subscription = broadcastChannel.openSubscription();
        start();
        return subscription;
    }
}
