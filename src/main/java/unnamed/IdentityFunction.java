/*
 * Function that returns its argument unchanged, including null.
 */
package unnamed;

import com.annimon.stream.function.Function;

public final class IdentityFunction implements Function<Object, Object> {
    @Override
    public Object apply(Object value) {
        return value;
    }
}
