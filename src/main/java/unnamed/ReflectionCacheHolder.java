/*
 * Holds a static, mutable slot for a group of three reflected Method objects, plus an EMPTY group
 * whose slots are all null.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReflectionCacheHolder {

    /**
     * Starts null, which differs from holding EMPTY, where the group exists but every method is
     * absent.
     */
    public static @Nullable ReflectMethods cachedMethods;
    public static final @NotNull ReflectMethods EMPTY = new ReflectMethods(null, null, null);

    public static final class ReflectMethods {
        @JvmField public final @Nullable Method firstMethod;
        @JvmField public final @Nullable Method secondMethod;
        @JvmField public final @Nullable Method thirdMethod;

        public ReflectMethods(@Nullable Method firstMethod, @Nullable Method secondMethod, @Nullable Method thirdMethod) {
            this.firstMethod = firstMethod;
            this.secondMethod = secondMethod;
            this.thirdMethod = thirdMethod;
        }
    }
}
