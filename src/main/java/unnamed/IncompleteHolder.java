/*
 * Wraps one kotlinx Incomplete state in a final field exposed directly to Java through JvmField.
 */
package unnamed;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.Incomplete;

import org.jetbrains.annotations.NotNull;

public final class IncompleteHolder {
    @NotNull
    @JvmField
    public final Incomplete incomplete;

    public IncompleteHolder(@NotNull Incomplete incomplete) {
        this.incomplete = incomplete;
    }
}
