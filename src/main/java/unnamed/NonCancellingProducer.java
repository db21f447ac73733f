/*
 * A producer coroutine that treats a child failing with ChildCancelledException as handled, so the
 * producer keeps running; any other cause cancels the producer through cancelImpl.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ProducerCoroutine;
import kotlinx.coroutines.flow.internal.ChildCancelledException;

import org.jetbrains.annotations.NotNull;

public final class NonCancellingProducer<T> extends ProducerCoroutine<T> {

    public NonCancellingProducer(@NotNull CoroutineContext parentContext, @NotNull Channel<T> channel) {
        super(parentContext, channel);
    }

    @Override
    public boolean childCancelled(@NotNull Throwable cause) {
        if (cause instanceof ChildCancelledException) {
            // Returning true reports the child's cancellation as handled, so it does not spread to
            // this producer.
            return true;
        }
        return cancelImpl$kotlinx_coroutines_core(cause);
    }
}
