package unnamed

/**
 * Plain get() still returns null for missing keys; only getOrImplicitDefault applies defaultValue,
 * and the default is never stored.
 */
class DefaultingMap<K, out V>(
    override val map: MutableMap<K, @UnsafeVariance V>,
    private val defaultValue: (key: K) -> V
) : MutableMap<K, @UnsafeVariance V> by map, MapWithDefault<K, @UnsafeVariance V> {
    /**
     * Equality delegates to the wrapped map, so the wrapper equals that map.
     */
    override fun equals(other: Any?): Boolean = map.equals(other)
    override fun hashCode(): Int = map.hashCode()
    override fun toString(): String = map.toString()

    // A key stored with a null value counts as present; only missing keys fall back to the default
    @Suppress("UNCHECKED_CAST")
    override fun getOrImplicitDefault(key: K): V {
        val value = map[key]
        return if (value == null && !map.containsKey(key)) defaultValue(key) else value as V
    }
}
