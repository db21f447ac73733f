/*
 * Throws if a map has a null key or value, otherwise returns a read-only view that still reflects
 * later changes to the original map.
 */
package unnamed;

import com.annimon.stream.Objects;
import com.annimon.stream.function.UnaryOperator;

import java.util.Collections;
import java.util.Map;

public final class UnmodifiableMapOperator implements UnaryOperator {
    @Override
    public Object apply(Object value) {
        Map map = (Map) value;
        Objects.requireNonNullElements(map.keySet());
        Objects.requireNonNullElements(map.values());
        return Collections.unmodifiableMap(map);
    }
}
