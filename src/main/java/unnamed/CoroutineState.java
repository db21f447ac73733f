/*
 * Bundles a coroutine context with an Object array of parameterSize slots and a mutable index that
 * starts at zero.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class CoroutineState {
    @NotNull
    public final CoroutineContext context;
    public int index;
    public Object[] slots;

    public CoroutineState(@NotNull CoroutineContext context, int parameterSize) {
        super();
        this.context = context;
        this.slots = new Object[parameterSize];
    }
}
