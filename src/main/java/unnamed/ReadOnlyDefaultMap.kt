/*
 * Wraps a read-only map and computes a fallback value for missing keys without ever storing it, so
 * every miss calls default again. All Map members and equals, hashCode and toString delegate to
 * the wrapped map.
 */
package unnamed

/**
 * 只读 Map 的包装，键不存在时由 default 计算默认值
 */
class ReadOnlyDefaultMap<K, out V>(
    private val map: Map<K, V>, private val default: (K) -> V
) : DefaultValueMap<K, V> {
    override fun getMap(): Map<K, V> = map

    /**
     * A plain lookup that never uses the default.
     */
    override fun get(key: K): V? = map[key]

    override fun getOrImplicitDefault(key: K): V {
        val value = map[key]
        @Suppress("UNCHECKED_CAST")
        return if (value == null && !map.containsKey(key)) default(key) else value as V
    }

    override val size: Int get() = map.size
    override val keys: Set<K> get() = map.keys
    override val values: Collection<V> get() = map.values
    override val entries: Set<Map.Entry<K, V>> get() = map.entries
    override fun containsKey(key: K) = map.containsKey(key)
    override fun containsValue(value: @UnsafeVariance V) = map.containsValue(value)
    override fun isEmpty() = map.isEmpty()

    override fun equals(other: Any?): Boolean = map.equals(other)
    override fun hashCode(): Int = map.hashCode()
    override fun toString(): String = map.toString()
}
