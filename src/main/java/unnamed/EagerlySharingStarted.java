/*
 * Its command flow ignores subscriptionCount and emits START exactly once, with no STOP
 * afterwards; toString returns the label SharingStarted.Eagerly.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

/**
 * Sharing is started immediately and never stops.
 */
public final class EagerlySharingStarted implements SharingStarted {
    @NotNull
    @Override
    public Flow<SharingCommand> command(@NotNull StateFlow<Integer> subscriptionCount) {
        return FlowKt.flowOf(SharingCommand.START);
    }

    @NotNull
    @Override
    public String toString() {
        return "SharingStarted.Eagerly";
    }
}
